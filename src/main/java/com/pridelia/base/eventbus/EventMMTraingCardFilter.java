package com.pridelia.base.eventbus;

/**
 * Posted when the training card filter of the merchandise management page changed. Has no
 * fields; the page reloads its list.
 */
public class EventMMTraingCardFilter {

    public EventMMTraingCardFilter() {
    }

    private EventMMTraingCardFilter(Builder builder) {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public EventMMTraingCardFilter build() {
            return new EventMMTraingCardFilter(this);
        }
    }
}
