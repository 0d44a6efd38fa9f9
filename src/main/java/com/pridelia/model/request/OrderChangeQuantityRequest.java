package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.eshop.Order;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Orders a moment again with a new count: the order (momentId, count and its single product
 * backup) is posted to eShop/orders, which answers with the new order.
 */
public class OrderChangeQuantityRequest {

    Order order;

    private OrderChangeQuantityRequest(Builder builder) {
        order = builder.order;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private Order order;

        private Builder() {
        }

        public Builder order(Order val) {
            order = val;
            return this;
        }

        /**
         * Returns the call without starting it; the caller enqueues it.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().createOrder(order);
        }
    }
}
