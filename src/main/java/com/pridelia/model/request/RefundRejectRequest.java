/*
 * Builds the call by which a seller rejects a buyer's after-sales application. The Builder holds
 * the refund id and a RefundRejectModel body, and build() passes both to the service's reject
 * method, which returns a Retrofit Call.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.RefundRejectModel;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * DES:驳回买家售后申请时的请求
 */

public class RefundRejectRequest {
    String id;
    RefundRejectModel refundRejectModel;

    private RefundRejectRequest(Builder builder) {
        setRefundRejectModel(builder.refundRejectModel);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Turns null into an empty string both when reading and when storing the id.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }


    public RefundRejectModel getRefundRejectModel() {
        return refundRejectModel;
    }

    public void setRefundRejectModel(RefundRejectModel refundRejectModel) {
        this.refundRejectModel = refundRejectModel;
    }

    public static final class Builder {
        private String id;
        private RefundRejectModel refundRejectModel;

        private Builder() {
        }

        /**
         * The id and the model go as separate arguments, so an unset id is passed as null.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().reject(id, refundRejectModel);
        }


        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder refundRejectModel(RefundRejectModel val) {
            refundRejectModel = val;
            return this;
        }
    }
}
