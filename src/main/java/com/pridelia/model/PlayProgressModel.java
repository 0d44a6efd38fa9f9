/*
 * Holds the playback position of a resource: an id, a stage number and a progress value. Instances
 * come either from the no-argument constructor plus setters or from newBuilder(), whose build()
 * copies the builder's three values through the setters.
 */
package com.pridelia.model;

public class PlayProgressModel {
    String resourceId;
    int stage;
    long progress;

    public PlayProgressModel() {}

    private PlayProgressModel(Builder builder) {
        setResourceId(builder.resourceId);
        setStage(builder.stage);
        setProgress(builder.progress);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getResourceId() {
        // A missing id reads as an empty string while the field itself stays null.
        return resourceId == null ? "" : resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Values not given to the builder default to null, 0 and 0.
     */
    public static final class Builder {
        private String resourceId;
        private int stage;
        private long progress;

        private Builder() {
        }

        public Builder resourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder stage(int stage) {
            this.stage = stage;
            return this;
        }

        public Builder progress(long progress) {
            this.progress = progress;
            return this;
        }

        public PlayProgressModel build() {
            return new PlayProgressModel(this);
        }
    }
}
