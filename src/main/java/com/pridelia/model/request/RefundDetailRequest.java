/*
 * Requests the details of an order's refund from the viewpoint of buyer or seller. The Builder
 * stores the order id, with orderId() and id() both setting it, and a buyer flag. build() calls
 * orderRefunds with the id and a role string derived from that flag.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RefundDetailRequest {
    private String id;
    private String role;


    private RefundDetailRequest(Builder builder) {
        setId(builder.id);
        setRole(builder.role);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Both getters and setters turn null into an empty string, so the fields never read back as
     * null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String orderId) {
        this.id = orderId == null ? "" : orderId;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    public void setRole(String role) {
        this.role = role == null ? "" : role;
    }

    public static final class Builder {
        private String id;
        private boolean isBuyer;
        private String role;

        private Builder() {
        }

        public Builder orderId(String val) {
            id = val;
            return this;
        }

        /**
         * Defaults to false, so a builder that never calls this asks for the seller view.
         */
        public Builder isBuyer(boolean val) {
            isBuyer = val;
            return this;
        }

        public Call<ResponseBody> build() {
            // The flag picks the role: isBuyer(true) sends "buyer", and false sends "seller".
            return ApiManager.getService().orderRefunds(id, isBuyer ? "buyer" : "seller");
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder role(String val) {
            role = val;
            return this;
        }
    }
}
