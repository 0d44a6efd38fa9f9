package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The wallet details page request: builds the ApiService call of one page (0-based) of
 * pageSize entries.
 */
public class GetWalletDetailsListRequest {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String pageNum = "0";
        private String pageSize = "10";

        private Builder() {
        }

        public Builder pageNum(String val) {
            pageNum = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().getWalletDetailList(pageNum, pageSize);
        }
    }
}
