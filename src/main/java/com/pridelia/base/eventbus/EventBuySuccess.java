package com.pridelia.base.eventbus;

/**
 * Posted after an order has been paid (PayResultPage with a paid result): the bought moment and
 * the order. Receivers reload the bought moment.
 */
public class EventBuySuccess {
    private String goodsId;
    private String orderId;

    public EventBuySuccess() {
    }

    private EventBuySuccess(Builder builder) {
        goodsId = builder.goodsId;
        orderId = builder.orderId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public static final class Builder {
        private String goodsId;
        private String orderId;

        private Builder() {
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public EventBuySuccess build() {
            return new EventBuySuccess(this);
        }
    }
}
