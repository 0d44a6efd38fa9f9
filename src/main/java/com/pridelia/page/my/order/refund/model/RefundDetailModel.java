/*
 * Holds one refund record as JsonUtil parses it in RefundUtil.requestDetail; orderBackup comes
 * from RefundRespModel. Every String getter turns null into "", so RefundRecordPage can set texts
 * without null checks, while getImageUrls returns the stored list as it is, null included. The
 * number fields stay 0 unless set.
 */
package com.pridelia.page.my.order.refund.model;

import java.util.List;

/**
 * One refund record (eShop/orderRefunds/{id}): what the buyer asked for, the amounts, the seller's
 * answer, and the order as it stands now in orderBackup. status is refunding, refunded or rejected
 * (the OrderEntity status constants). Times are epoch milliseconds.
 */
public class RefundDetailModel extends RefundRespModel {
    String id;
    String orderId;
    String status;
    String refundReasonId;
    /**
     * Shown as the reason text in RefundRecordPage.
     */
    String refundReason;
    /**
     * The buyer's own words; RefundRecordPage shows a fallback text when this is empty.
     */
    String refundDescription;
    /**
     * May be null; there is no fallback in the getter.
     */
    List<String> imageUrls;
    String rejectDescription;
    /**
     * The three amounts are doubles and are formatted with priceFormat only when shown.
     */
    double payAmount;
    double userFee;
    double refundAmount;
    long createTime;
    long updateTime;

    public String getId() {
        // A record without an id gives "" here, never null.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefundReasonId() {
        return refundReasonId == null ? "" : refundReasonId;
    }

    public void setRefundReasonId(String refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getRefundReason() {
        return refundReason == null ? "" : refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundDescription() {
        return refundDescription == null ? "" : refundDescription;
    }

    public void setRefundDescription(String refundDescription) {
        this.refundDescription = refundDescription;
    }

    public List<String> getImageUrls() {
        // The list itself is returned, so changes made through it change this record.
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getRejectDescription() {
        return rejectDescription == null ? "" : rejectDescription;
    }

    public void setRejectDescription(String rejectDescription) {
        this.rejectDescription = rejectDescription;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getUserFee() {
        return userFee;
    }

    public void setUserFee(double userFee) {
        this.userFee = userFee;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
