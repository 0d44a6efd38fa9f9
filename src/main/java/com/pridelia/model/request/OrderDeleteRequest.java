/*
 * Builds a Retrofit `deleteOrder` call whose payload is an `OrderDeleteRequest` holding a single
 * order code string.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class OrderDeleteRequest {
    String code;

    private OrderDeleteRequest(Builder builder) {
        code = builder.code;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        /**
         * Null if `code()` is never called; `build()` still creates and sends the request with
         * that null code.
         */
        private String code;

        private Builder() {
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().deleteOrder(new OrderDeleteRequest(this));
        }
    }
}
