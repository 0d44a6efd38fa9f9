/*
 * Builds a Retrofit `deleteGoods` call whose payload is a `DeleteGoodsRequest` holding two boxed
 * Long ids, `goodsId` and `id`. A caller may set either or both. Because the ids are boxed, an
 * unset id is null rather than 0 in the payload.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DeleteGoodsRequest {

    Long goodsId;
    Long id;

    private DeleteGoodsRequest(Builder builder) {
        setGoodsId(builder.goodsId);
        setId(builder.id);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public static final class Builder {
        /**
         * These explicit null initialisers match the default for object fields, so `build()` with
         * neither setter called sends both ids as null.
         */
        private Long goodsId = null;
        private Long id = null;

        private Builder() {
        }

        public Builder goodsId(Long val) {
            goodsId = val;
            return this;
        }

        public Builder id(Long val) {
            id = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().deleteGoods(new DeleteGoodsRequest(this));
        }
    }
}
