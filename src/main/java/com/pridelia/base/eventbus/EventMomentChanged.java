package com.pridelia.base.eventbus;

/**
 * Posted when a moment's buy state or content may have changed (for example after an order was
 * created or canceled). Has no fields; receivers reload the moment.
 */
public class EventMomentChanged {

    public EventMomentChanged() {
    }

    private EventMomentChanged(Builder builder) {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public EventMomentChanged build() {
            return new EventMomentChanged(this);
        }
    }
}
