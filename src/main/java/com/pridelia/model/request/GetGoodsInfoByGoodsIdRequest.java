/*
 * Builds a Retrofit `getGoodsInfoByGoodsId` call. The builder's goods id is copied through the
 * setter into a new `GetGoodsInfoByGoodsIdRequest`, and that object is passed as the payload.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GetGoodsInfoByGoodsIdRequest {

    long goodsId;

    private GetGoodsInfoByGoodsIdRequest(Builder builder) {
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
         * Stays 0 if `goodsId()` is never called, and `build()` sends that 0 rather than failing.
         */
        private long goodsId;

        private Builder() {
        }

        public Builder goodsId(long val) {
            goodsId = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().getGoodsInfoByGoodsId(new GetGoodsInfoByGoodsIdRequest(this));
        }
    }
}
