package com.pridelia.base.eventbus;

/**
 * Posted when the learn video filter of the merchandise management page changed. Has no fields; the
 * page reloads its list.
 */
public class EventMMLearnVideoFilter {

    public EventMMLearnVideoFilter() {
    }

    private EventMMLearnVideoFilter(Builder builder) {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public EventMMLearnVideoFilter build() {
            return new EventMMLearnVideoFilter(this);
        }
    }
}
