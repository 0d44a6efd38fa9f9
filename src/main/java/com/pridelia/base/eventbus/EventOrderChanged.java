package com.pridelia.base.eventbus;

import com.pridelia.model.OrderEntity;

/**
 * Posted after an order changed (cancelled, deleted, class confirmed). orderEntity is the order
 * as it is now; status -1 means it was deleted. Order lists replace or drop their row for it.
 */
public class EventOrderChanged {
    private OrderEntity orderEntity;

    private EventOrderChanged(Builder builder) {
        orderEntity = builder.orderEntity;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public OrderEntity getOrderEntity() {
        return orderEntity;
    }

    public static final class Builder {
        private OrderEntity orderEntity;

        private Builder() {
        }

        public Builder orderEntity(OrderEntity val) {
            orderEntity = val;
            return this;
        }

        public EventOrderChanged build() {
            return new EventOrderChanged(this);
        }
    }
}
