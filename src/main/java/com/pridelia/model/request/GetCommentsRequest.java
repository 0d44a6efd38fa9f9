package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * One page of the comments on a moment. goodsId is the moment id, sent as originObjectId.
 */
public class GetCommentsRequest {

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Defaults are page 0 and 10 per page; goodsId stays null unless set.
     */
    public static final class Builder {
        private String goodsId;
        private int pageNum = 0;
        private int pageSize = 10;

        private Builder() {
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder pageNum(int val) {
            pageNum = val;
            return this;
        }

        /**
         * Returns an unexecuted Call. Argument order is originObjectId, pageNum, pageSize.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().getComments(goodsId, pageNum, pageSize);
        }
    }
}
