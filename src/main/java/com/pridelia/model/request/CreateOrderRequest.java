/*
 * Builds a Retrofit `createOrder` call from an order model, a `tid` string and an int code, passed
 * as three separate arguments. `build()` does not create a `CreateOrderRequest`. The builder
 * declares no constructor, so it can be instantiated directly as well as through `newBuilder()`.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.eshop.OrderCreateModel;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CreateOrderRequest {

    OrderCreateModel orderCreateModel;
    String tid;
    int code;

    private CreateOrderRequest(Builder builder) {
        orderCreateModel = builder.orderCreateModel;
        tid = builder.tid;
        code = builder.code;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {


        private OrderCreateModel orderCreateModel;
        private String tid;
        /**
         * Stays 0 when `code()` is not called, and that 0 is sent.
         */
        private int code;


        public Builder orderCreateModel(OrderCreateModel val) {
            orderCreateModel = val;
            return this;
        }

        public Builder tid(String val) {
            tid = val;
            return this;
        }

        public Builder code(int val) {
            code = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().createOrder(orderCreateModel,tid,code);
        }
    }
}
