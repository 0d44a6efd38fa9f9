/*
 * Applies a tag by its id. The Builder stores the id, and build() wraps it in a request object and
 * passes that object to useTag as a Retrofit Call.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * DES:标签
 */

public class UseTagRequest {
    /**
     * A boxed Long, so it can be null when tagId() was never called or was given null.
     */
    Long tagId;

    private UseTagRequest(Builder builder) {
        setTagId(builder.tagId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public static final class Builder {
        private Long tagId;

        private Builder() {
        }

        public Builder tagId(Long val) {
            tagId = val;
            return this;
        }

        /**
         * The whole request object goes to useTag, not the bare id.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().useTag(new UseTagRequest(this));
        }
    }
}
