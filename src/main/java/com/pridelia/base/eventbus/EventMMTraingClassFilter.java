package com.pridelia.base.eventbus;

/**
 * Posted when the training class filter of the merchandise management page changed. Has no
 * fields; the page reloads its list.
 */
public class EventMMTraingClassFilter {

    public EventMMTraingClassFilter() {
    }

    private EventMMTraingClassFilter(Builder builder) {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public EventMMTraingClassFilter build() {
            return new EventMMTraingClassFilter(this);
        }
    }
}
