/*
 * Holds the data of one refund request: order id, reason id and text, description, image URLs and
 * an Order kept as orderBackup. It can be created empty through the public constructor and filled
 * by setters, or assembled through newBuilder. In that case build passes every builder field
 * through the matching setter.
 */
package com.pridelia.page.my.order.model;

import com.pridelia.model.eshop.Order;

import java.util.List;

/**
 * The fields are package-private, so code in this package can read them without the getters.
 */
public class RequestRefund {
    String orderId;
    String refundReasonId;
    String refundReason;
    String refundDescription;
    List<String> imageUrls;
    Order orderBackup;

    /**
     * Leaves every field null until a setter runs.
     */
    public RequestRefund() {
    }

    private RequestRefund(Builder builder) {
        setOrderId(builder.orderId);
        setRefundReasonId(builder.refundReasonId);
        setRefundReason(builder.refundReason);
        setRefundDescription(builder.refundDescription);
        // The list reference is stored as given, so later changes to the caller's list show up in
        // this request.
        setImageUrls(builder.imageUrls);
        setOrderBackup(builder.orderBackup);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(String refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundDescription() {
        return refundDescription;
    }

    public void setRefundDescription(String refundDescription) {
        this.refundDescription = refundDescription;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public Order getOrderBackup() {
        return orderBackup;
    }

    public void setOrderBackup(Order orderBackup) {
        this.orderBackup = orderBackup;
    }

    /**
     * Builder fields start as null, so any step left out yields a null field. One builder can
     * build several requests that then share the same list and Order references.
     */
    public static final class Builder {
        private String orderId;
        private String refundReasonId;
        private String refundReason;
        private String refundDescription;
        private List<String> imageUrls;
        private Order orderBackup;

        private Builder() {
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder refundReasonId(String val) {
            refundReasonId = val;
            return this;
        }

        public Builder refundReason(String val) {
            refundReason = val;
            return this;
        }

        public Builder refundDescription(String val) {
            refundDescription = val;
            return this;
        }

        public Builder imageUrls(List<String> val) {
            imageUrls = val;
            return this;
        }

        public Builder orderBackup(Order val) {
            orderBackup = val;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values.
         */
        public RequestRefund build() {
            return new RequestRefund(this);
        }
    }
}
