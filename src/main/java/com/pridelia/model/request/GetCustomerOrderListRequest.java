/*
 * Builds the Retrofit call for a page of a customer's orders and returns it unsent. Paging travels
 * as strings, starting at "0".
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * One page (0-based) of a customer's orders.
 */
public class GetCustomerOrderListRequest {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String customerId;
        private String pageNum = "0";
        private String pageSize = "10";

        private Builder() {
        }

        public Builder customerId(String val) {
            customerId = val;
            return this;
        }

        public Builder pageNum(String val) {
            pageNum = val;
            return this;
        }

        /**
         * The service gets customerId, then pageNum, then pageSize. An unset customerId is passed
         * as null, and the page size is always "10".
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().getCustomerOrderList(customerId, pageNum, pageSize);
        }
    }
}
