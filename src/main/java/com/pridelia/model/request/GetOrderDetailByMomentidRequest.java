/*
 * Builds a Retrofit `orderVerify` call from a moment id string and an int version, passed as two
 * separate arguments. `build()` does not construct a `GetOrderDetailByMomentidRequest`; its fields
 * are filled only by its private constructor.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GetOrderDetailByMomentidRequest {

    String momentId;
    int version;

    private GetOrderDetailByMomentidRequest(Builder builder) {
        momentId = builder.momentId;
        version = builder.version;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private String momentId;
        /**
         * Defaults to 0 when `version()` is not called, and that 0 is sent.
         */
        private int version;

        private Builder() {
        }

        public Builder momentId(String val) {
            momentId = val;
            return this;
        }

        public Builder version(int val) {
            version = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().orderVerify(momentId,version);
        }
    }
}
