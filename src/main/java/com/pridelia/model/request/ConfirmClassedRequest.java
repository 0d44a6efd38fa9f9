/*
 * Builds a Retrofit `confirmClassed` call for one order. The builder keeps an order id and a body,
 * but `build()` passes the order id plus a freshly built `ConfirmClassedRequestBody` whose id is
 * that same order id, so the value given to `body()` does not reach the call.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.page.my.order.model.ConfirmClassedRequestBody;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ConfirmClassedRequest {
    private String orderId;
    private ConfirmClassedRequestBody body;

    private ConfirmClassedRequest(Builder builder) {
        setOrderId(builder.orderId);
        setBody(builder.body);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    /**
     * Null is stored as `""`, so `getOrderId()` never returns null once this setter has run.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public ConfirmClassedRequestBody getBody() {
        return body;
    }

    public void setBody(ConfirmClassedRequestBody body) {
        this.body = body;
    }

    public static final class Builder {
        private String orderId;
        private ConfirmClassedRequestBody body;

        private Builder() {
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder body(ConfirmClassedRequestBody val) {
            body = val;
            return this;
        }

        public Call<ResponseBody> build() {
            // The builder's `orderId` is not normalised here, so a null id reaches
            // `confirmClassed` unchanged, both as the first argument and as the body's id.
            return ApiManager.getService().confirmClassed(orderId, ConfirmClassedRequestBody.newBuilder().id(orderId).build());
        }
    }
}
