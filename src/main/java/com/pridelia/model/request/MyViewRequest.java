/*
 * Builds the unsent Retrofit call for a page of view history, with int paging from page 0 and ten
 * entries per page.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * A page of the user's view history, filtered by a keyword (empty for all).
 */
public class MyViewRequest {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int pageNum = 0;
        private int pageSize = 10;
        private String keyWord;

        private Builder() {
        }

        public Builder pageNum(int val) {
            pageNum = val;
            return this;
        }

        public Builder keyWord(String val) {
            keyWord = val;
            return this;
        }

        /**
         * The service gets keyWord, then pageSize, then pageNum, an order that differs from the
         * other builders. keyWord is null unless set.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().myView(keyWord, pageSize, pageNum);
        }
    }
}
