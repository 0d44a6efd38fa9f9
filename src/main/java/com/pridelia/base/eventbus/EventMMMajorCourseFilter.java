package com.pridelia.base.eventbus;

/**
 * Posted when the major course filter of the merchandise management page changed. Has no fields;
 * the page reloads its list.
 */
public class EventMMMajorCourseFilter {

    public EventMMMajorCourseFilter() {
    }

    private EventMMMajorCourseFilter(Builder builder) {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public EventMMMajorCourseFilter build() {
            return new EventMMMajorCourseFilter(this);
        }
    }
}
