/*
 * Searches one category of a seller's orders by keyword, one page at a time. The Builder holds the
 * keyword, a status set string and paging, with page 0 and size 10 by default. build() passes them
 * to getSellerOrders in the order keyWord, statusSet, pageNum, pageSize.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * DES:模糊查询，查询订单中的一类，可分页
 */

public class SearchSellerOrdersOneTypeRequest {
    private long pageNum = 0;
    private long pageSize = 10;
    String keyWord;
    private String statusSet;

    private SearchSellerOrdersOneTypeRequest(Builder builder) {
        keyWord = builder.keyWord;
        pageSize = builder.pageSize;
        pageNum = builder.pageNum;
        statusSet = builder.statusSet;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String keyWord;
        private String statusSet;
        /**
         * These defaults match the outer fields, so an untouched builder asks for the first page
         * of 10.
         */
        private long pageSize = 10;
        private long pageNum = 0;

        private Builder() {
        }

        public Builder keyWord(String val) {
            keyWord = val;
            return this;
        }

        public Builder pageSize(long val) {
            pageSize = val;
            return this;
        }

        public Builder pageNum(long val) {
            pageNum = val;
            return this;
        }


        public Builder statusSet(String val) {
            statusSet = val;
            return this;
        }


        /**
         * Unset keyWord and statusSet go as null.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().getSellerOrders(keyWord, statusSet, pageNum, pageSize);
        }
    }
}
