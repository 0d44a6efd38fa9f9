/*
 * Sends a withdrawal. The Builder takes a WithdrawModel, and build() passes it to the service's
 * withdraw method as a Retrofit Call.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class WithdrawRequest {
    WithdrawModel withdrawModel;

    private WithdrawRequest(Builder builder) {
        withdrawModel = builder.withdrawModel;
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private WithdrawModel withdrawModel;

        private Builder() {
        }

        public Builder withdrawModel(WithdrawModel val) {
            withdrawModel = val;
            return this;
        }

        /**
         * The model goes as given, so an unset model is passed as null.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().withdraw(withdrawModel);
        }
    }
}
