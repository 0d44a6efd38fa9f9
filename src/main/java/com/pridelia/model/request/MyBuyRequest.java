/*
 * Builds a Retrofit `getMyBuyList` call for one page of results filtered by owner, resource type
 * and keyword. `build()` passes the five builder values as separate arguments in the order
 * keyWord, owner, resourceType, pageNum, pageSize, without constructing a `MyBuyRequest`.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyBuyRequest {

    String owner;
    String resourceType;
    long pageNum;
    long pageSize;
    String keyWord;

    private MyBuyRequest(Builder builder) {
        owner = builder.owner;
        resourceType = builder.resourceType;
        pageNum = builder.pageNum;
        pageSize = builder.pageSize;
        keyWord = builder.keyWord;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Declares no constructor, so it is publicly instantiable besides `newBuilder()`.
     */
    public static final class Builder {
        private String owner;
        /**
         * With these defaults, `newBuilder().owner(x).build()` requests page 0, size 10 of
         * `"video_course"` entries, with a null keyword.
         */
        private String resourceType = "video_course";
        private long pageNum = 0L;
        private long pageSize = 10L;
        private String keyWord;

        public Builder owner(String owner) {
            this.owner = owner;
            return this;
        }

        public Builder resourceType(String val) {
            resourceType = val;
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
            return ApiManager.getService().getMyBuyList(keyWord, owner, resourceType, pageNum, pageSize);
        }
    }
}
