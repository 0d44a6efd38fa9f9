/*
 * Builds a Retrofit `favourite` call that sets or clears the favourite on one goods item, sending
 * a `FavouriteRequest` with the goods id and a type flag as payload. `favourite()` sets the type
 * to 1 and `dontFavourite()` sets it to 0; whichever runs last wins.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class FavouriteRequest {
    int goodsId;
    //1为收藏；0为取消收藏
    int type;

    private FavouriteRequest(Builder builder) {
        setGoodsId(builder.goodsId);
        setType(builder.type);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final class Builder {
        /**
         * Held as an int, so ids are limited to the int range, unlike the long goods ids used by
         * other requests here.
         */
        private int goodsId;
        /**
         * Defaults to 0, so calling `build()` without `favourite()` or `dontFavourite()` sends
         * type 0.
         */
        private int type;

        private Builder() {
        }

        public Builder goodsId(int val) {
            goodsId = val;
            return this;
        }

        public Builder favourite() {
            type = 1;
            return this;
        }

        public Builder dontFavourite() {
            type = 0;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().favourite(new FavouriteRequest(this));
        }
    }
}
