/*
 * Builds an unexecuted Retrofit call that applies a named action to one order; the caller must
 * still execute or enqueue it. `build()` passes the builder's id and action name straight to
 * `changeOrder` without constructing a `BuyerOrderActionRequest`.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.eshop.Order;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BuyerOrderActionRequest {

    /**
     * 订单ID
     */
    private String id;
    /**
     * 操作名称
     */
    private String action_engine;


    private BuyerOrderActionRequest(Builder builder) {
        id = builder.id;
        action_engine = builder.action_engine;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private String id;
        private String action_engine;

        private Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder action_engine(String action_engine) {
            this.action_engine = action_engine;
            return this;
        }

        public Call<ResponseBody> build() {
            // A fresh, empty `Order` goes with the id and action as the third argument; nothing
            // from the builder is copied into it.
            Order order = new Order();
            return ApiManager.getService().changeOrder( id ,action_engine ,order);
        }
    }
}
