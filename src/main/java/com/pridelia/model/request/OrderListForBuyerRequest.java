/*
 * Builds a Retrofit `getBuyerOrder` call for one page of orders, filtered by a subject list, a
 * time period and a UI status string. `build()` passes the builder's five values as separate
 * arguments in the order subject, timePeriod, uiStatus, pageNum, pageSize. It does not call the
 * private constructor, so no `OrderListForBuyerRequest` is created on that path.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class OrderListForBuyerRequest {


    private List<String> subject;
    private String timePeriod;
    private String uiStatus;
    /**
     * The constructor replaces these initialisers with the builder's values.
     */
    private long pageNum = 0L;
    private long pageSize = 10L;

    private OrderListForBuyerRequest(Builder builder) {
        subject = builder.subject;
        timePeriod = builder.timePeriod;
        uiStatus = builder.uiStatus;
        pageNum = builder.pageNum;
        pageSize = builder.pageSize;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private List<String> subject;
        private String timePeriod;
        private String uiStatus;
        /**
         * Defaults are page 0 and size 10; subject, timePeriod and uiStatus stay null and are
         * passed as null when unset.
         */
        private long pageNum = 0L;
        private long pageSize = 10L;

        private Builder() {
        }

        public Builder subject(List<String> val) {
            subject = val;
            return this;
        }

        public Builder timePeriod(String val) {
            timePeriod = val;
            return this;
        }

        public Builder uiStatus(String val) {
            uiStatus = val;
            return this;
        }

        public Builder pageNum(long val) {
            pageNum = val;
            return this;
        }

        /**
         * Takes an int and widens it into the long field, so `pageSize(20)` stores 20L, while
         * `pageNum()` takes a long directly.
         */
        public Builder pageSize(int val) {
            pageSize = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().getBuyerOrder(subject, timePeriod, uiStatus, pageNum, pageSize);
        }
    }
}
