/*
 * Prepares the call by which the seller agrees to a negotiated refund, identified by a single id.
 * The Builder passes that id to the service's agree method.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * DES:卖家同意协商指令请求
 */

public class RefundAgreeRequest {

    String id;

    private RefundAgreeRequest(Builder builder) {
        setId(builder.id);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns an empty string rather than null, so callers need not check for null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public static final class Builder {
        private String id;

        private Builder() {
        }

        /**
         * Sends the builder's raw id, so an id never set reaches agree as null and not as the
         * empty string the setter would store.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().agree(id);
        }


        public Builder id(String val) {
            id = val;
            return this;
        }
    }
}
