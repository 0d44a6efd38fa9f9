/*
 * Describes one page of a seller's order list, filtered by subject, time period and UI status. The
 * nested Builder collects these values and its build() passes them as separate arguments to the
 * service's getSellerOrderList, returning a Retrofit Call that is not sent until it is executed or
 * enqueued.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class OrderListForSellerRequest {
    private List<String> subject;
    private String timePeriod;
    private String uiStatus;
    /**
     * Pages are counted from 0, so an untouched builder asks for the first page with 10 entries.
     */
    private long pageNum = 0;//页码
    private long pageSize = 10;//每页的数量

    private OrderListForSellerRequest(Builder builder) {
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
        private long pageNum = 0;
        private long pageSize = 10;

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
         * Takes an int that widens into the long field, so pageSize(20) stores 20L.
         */
        public Builder pageSize(int val) {
            pageSize = val;
            return this;
        }

        /**
         * Arguments go in the order subject, timePeriod, uiStatus, pageNum, pageSize; an unset
         * String or list goes as null, and unset paging goes as 0 and 10.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().getSellerOrderList(subject, timePeriod, uiStatus, pageNum, pageSize);
        }
    }
}
