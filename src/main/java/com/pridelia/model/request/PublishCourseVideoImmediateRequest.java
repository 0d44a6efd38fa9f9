/*
 * Builds the body for publishing a course video at once: a goods id, a version and a list of
 * guarantee entries. The Builder starts with both ids at 0 and an empty list. build() creates the
 * request object from the builder and passes it to publishCourseVideoImmediate, which returns an
 * unsent Retrofit Call. The outer constructor copies values through the setters, so the request
 * holds the same list instance the builder held.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * DES:课程类型发布视频
 */

public class PublishCourseVideoImmediateRequest {
    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public List<Guarantee> getGuarantees() {
        return guarantees;
    }

    public void setGuarantees(List<Guarantee> guarantees) {
        this.guarantees = guarantees;
    }

    public long goodsId;
    public long version;
    public List<Guarantee> guarantees;

    /**
     * Plain entry of the guarantees list, with public fields that are set directly.
     */
    public static class Guarantee {
        public long configId;
        public long id;
        public boolean isSupply;
    }

    private PublishCourseVideoImmediateRequest(Builder builder) {
        setGoodsId(builder.goodsId);
        setVersion(builder.version);
        setGuarantees(builder.guarantees);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private long goodsId;
        private long version;
        private List<Guarantee> guarantees;

        private Builder() {
            goodsId = 0;
            version = 0;
            // Starts with an empty list rather than null, so a request built without calling
            // guarantees() carries an empty list.
            guarantees = new LinkedList<>();
        }

        public Builder goodsId(long val) {
            goodsId = val;
            return this;
        }

        public Builder version(long val) {
            version = val;
            return this;
        }

        /**
         * Replaces the default list with the caller's instance, including null if one is passed.
         */
        public Builder guarantees(List<Guarantee> val) {
            guarantees = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().publishCourseVideoImmediate(
                    new PublishCourseVideoImmediateRequest(this));
        }
    }
}
