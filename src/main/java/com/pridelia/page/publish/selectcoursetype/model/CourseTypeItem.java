/*
 * Holds the id and title of a chosen course type; the no-argument constructor and the setters are
 * how both values get filled.
 */
package com.pridelia.page.publish.selectcoursetype.model;

/**
 * The course type (tag group "course_type") chosen for a learn video.
 */
public class CourseTypeItem {
    private String id;
    private String title;

    /**
     * Leaves id and title null until setId and setTitle are called.
     */
    public CourseTypeItem() {
    }

    private CourseTypeItem(Builder builder) {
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

    public static final class Builder {
        private String id;
        private String title;

        private Builder() {
        }

        public CourseTypeItem build() {
            return new CourseTypeItem(this);
        }
    }
}
