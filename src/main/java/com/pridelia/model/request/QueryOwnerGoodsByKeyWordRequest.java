/*
 * Wraps a keyword search over the owner's goods. The Builder stores the keyword, and build() wraps
 * it in a request object and passes that object to queryOwnerGoodsByKeyWord as a Retrofit Call.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class QueryOwnerGoodsByKeyWordRequest {
    String keyWord;

    private QueryOwnerGoodsByKeyWordRequest(Builder builder) {
        setKeyWord(builder.keyWord);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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
         * If keyWord() was never called, the request carries a null keyword.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().queryOwnerGoodsByKeyWord(new QueryOwnerGoodsByKeyWordRequest(this));
        }
    }
}
