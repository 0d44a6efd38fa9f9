package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The seller's goods with money still to come, a page at a time. Paging goes as strings, as the
 * service takes it; the first page is "0", ten per page.
 */
public class GetWaitReceviceMoneyListRequest {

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

        public Builder pageSize(String val) {
            pageSize = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().myWaitPayCount(pageNum, pageSize);
        }
    }
}
