package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * One page (0-based) of the seller's customers: order_engine is the sort (see CustomerSort), type
 * the customer type code ("0" all), keyWord and filters (already URL-encoded JSON) are left out
 * when null.
 */
public class GetCustomerListRequest {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String keyWord;
        private String type;
        private String order_engine;
        private String filters;
        private String pageNum = "0";
        private String pageSize = "10";

        private Builder() {
        }

        public Builder keyWord(String val) {
            keyWord = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder order_engine(String val) {
            order_engine = val;
            return this;
        }

        public Builder filters(String val) {
            filters = val;
            return this;
        }

        public Builder pageNum(String val) {
            pageNum = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().getCustomerList(order_engine, type, keyWord, filters, pageNum, pageSize);
        }
    }
}
