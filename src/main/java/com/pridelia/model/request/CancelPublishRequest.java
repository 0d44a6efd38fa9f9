/*
 * Builds a Retrofit `cancelPublish` call. The builder records a goods id, and `build()` wraps it
 * in a `CancelPublishRequest` that is passed as the payload object.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CancelPublishRequest {


    long goodsId;

    private CancelPublishRequest(Builder builder) {
        setGoodsId(builder.goodsId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public static final class Builder {
        /**
         * Stays 0 when `goodsId()` is not called, and `build()` sends that 0 without complaint.
         */
        private long goodsId;

        private Builder() {
        }

        public Builder goodsId(long goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().cancelPublish(new CancelPublishRequest(this));
        }
    }
}
