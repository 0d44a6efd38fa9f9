/*
 * Event that carries a single OrderEntity. It is made through newBuilder, whose private
 * constructor leaves that as the only way in, and build copies the builder's order into the event.
 * The setter stays public, so a receiver can replace the order.
 */
package com.pridelia.page.my.order.event;

import com.pridelia.model.OrderEntity;

public class EventFinishRequestRefund {
    OrderEntity orderEntity;

    private EventFinishRequestRefund(Builder builder) {
        setOrderEntity(builder.orderEntity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public OrderEntity getOrderEntity() {
        return orderEntity;
    }

    public void setOrderEntity(OrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }

    public static final class Builder {
        private OrderEntity orderEntity;

        private Builder() {
        }

        public Builder orderEntity(OrderEntity val) {
            orderEntity = val;
            return this;
        }

        public EventFinishRequestRefund build() {
            return new EventFinishRequestRefund(this);
        }
    }
}
