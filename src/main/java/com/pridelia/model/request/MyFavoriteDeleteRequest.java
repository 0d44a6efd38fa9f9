/*
 * Builds a Retrofit `delMyFavorite` call whose payload is a `MyFavoriteDeleteRequest` holding a
 * list of goods ids. The list is passed along by reference, not copied.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyFavoriteDeleteRequest {

    List<Long> goodsIds;

    private MyFavoriteDeleteRequest(Builder builder) {
        goodsIds = builder.goodsIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        /**
         * Null unless `goodsIds()` is called, in which case the payload's list is null.
         */
        private List<Long> goodsIds;

        private Builder() {
        }

        public Builder goodsIds(List<Long> val) {
            goodsIds = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().delMyFavorite(new MyFavoriteDeleteRequest(this));
        }
    }
}
