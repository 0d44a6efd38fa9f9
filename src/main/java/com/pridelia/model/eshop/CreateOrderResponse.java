/*
 * Holds the result of creating an order: the new order's id and code, the seller's phone, payment
 * data as an appPay map and a PayUrl, and a payed flag that alreadyPayed reads.
 */
package com.pridelia.model.eshop;

import java.util.Map;

public class CreateOrderResponse {

    Map<String, Object> appPay;
    Integer payed;
    PayUrl payUrl;
    String orderId;
    String orderCode;
    String sellerPhone;

    public Map<String, Object> getAppPay() {
        return appPay;
    }

    public void setAppPay(Map<String, Object> appPay) {
        this.appPay = appPay;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    /**
     * True only when payed is non-null and equal to 1. The null check runs first so unboxing never
     * meets null, and 0, 2 or null all give false.
     */
    public boolean alreadyPayed() {
        return payed != null && payed == 1;
    }

    public PayUrl getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(PayUrl payUrl) {
        this.payUrl = payUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String tel) {
        sellerPhone = tel;
    }
}
