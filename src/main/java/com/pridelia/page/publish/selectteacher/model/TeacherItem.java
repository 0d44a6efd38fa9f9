/*
 * Plain holder of a teacher's id and title, made either empty and filled through setters or
 * through the Builder. The Builder copies its id and title into a new item on each build call.
 */
package com.pridelia.page.publish.selectteacher.model;

/**
 * The teacher (tag group "teacher") chosen for a learn video.
 */
public class TeacherItem {
    private String id;
    private String title;

    public TeacherItem() {
    }

    private TeacherItem(Builder builder) {
        setId(builder.id);
        setTitle(builder.title);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unset values stay null, and the builder can be reused for several items.
     */
    public static final class Builder {
        private String id;
        private String title;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public TeacherItem build() {
            return new TeacherItem(this);
        }
    }
}
