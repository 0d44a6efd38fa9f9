/*
 * Builds a Retrofit `getFavorites` call for one page of favourites filtered by a subject list and
 * a keyword. `build()` passes the builder values directly in the order subject, keyWord, pageSize,
 * pageNum, so size comes before page number here, the reverse of `MyBuyRequest`.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyFavoriteRequest {


    List<String> subject;
    String keyWord;
    /**
     * The constructor overwrites these initialisers with the builder's values, which default to
     * the same 0 and 10.
     */
    long pageNum = 0L;
    long pageSize = 10L;

    private MyFavoriteRequest(Builder builder) {
        subject = builder.subject;
        pageNum = builder.pageNum;
        pageSize = builder.pageSize;
        keyWord = builder.keyWord;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private List<String> subject;
        /**
         * Page 0 and size 10 apply when `pageNum()` or `pageSize()` is not called; subject and
         * keyword stay null unless set.
         */
        private long pageNum = 0L;
        private long pageSize = 10L;
        private String keyWord;

        public Builder subject(List<String> val) {
            subject = val;
            return this;
        }

        public Builder pageNum(long val) {
            pageNum = val;
            return this;
        }

        public Builder pageSize(long val) {
            pageSize = val;
            return this;
        }

        public Builder keyWord(String val) {
            keyWord = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().getFavorites(subject, keyWord, pageSize, pageNum);
        }
    }
}
