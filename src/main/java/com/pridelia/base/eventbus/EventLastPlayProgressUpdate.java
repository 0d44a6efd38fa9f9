/*
 * The event is immutable, since the private constructor is reached only through Builder and there
 * are no setters.
 */
package com.pridelia.base.eventbus;

/**
 * Posted when the playback position of a resource changed: resourceId, the stage (part) being
 * played and the position in it in milliseconds.
 */
public class EventLastPlayProgressUpdate {
    private String resourceId;
    /**
     * Unset on the builder, stage and progress stay 0 and resourceId stays null.
     */
    private int stage;
    private long progress;

    private EventLastPlayProgressUpdate(Builder builder) {
        resourceId = builder.resourceId;
        stage = builder.stage;
        progress = builder.progress;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getStage() {
        return stage;
    }

    public long getProgress() {
        return progress;
    }

    public static final class Builder {
        private String resourceId;
        private int stage;
        private long progress;

        private Builder() {
        }

        public Builder resourceId(String val) {
            resourceId = val;
            return this;
        }

        public Builder stage(int val) {
            stage = val;
            return this;
        }

        public Builder progress(long val) {
            progress = val;
            return this;
        }

        /**
         * Each call copies the builder's current values into a new event, so one builder can
         * produce several events.
         */
        public EventLastPlayProgressUpdate build() {
            return new EventLastPlayProgressUpdate(this);
        }
    }
}
