/*
 * Searches all of a buyer's orders by keyword. The Builder's build() passes the keyword straight
 * to getUserOrderZone as an unsent Retrofit Call.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * DES:模糊查询，查询全部订单
 */

public class SearchBuyerOrdersAllTypeRequest {
    String keyWord;

    private SearchBuyerOrdersAllTypeRequest(Builder builder) {
        keyWord = builder.keyWord;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String keyWord;

        private Builder() {
        }

        public Builder keyWord(String val) {
            keyWord = val;
            return this;
        }

        /**
         * A keyword never set is passed as null.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().getUserOrderZone(keyWord);
        }
    }
}
