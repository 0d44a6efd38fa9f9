package com.pridelia.page.my.sell.model;

/**
 * One not yet settled order of a goods: who bought it, when, and the money still to come from it.
 * createTime is epoch milliseconds.
 */
public class WaitReceiveMoneyDetailModel {
    String orderId;
    String orderCode;
    String buyerName;
    long createTime;
    double waitPay;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode == null ? "" : orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getBuyerName() {
        return buyerName == null ? "" : buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(double waitPay) {
        this.waitPay = waitPay;
    }
}
