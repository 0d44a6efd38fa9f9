/*
 * Carries the state of one payment attempt: order id and code, seller phone, a numeric pay method,
 * an order string and a paid flag. The string fields never read back as null, because setters
 * store null as `""` and getters return `""` for a field that was never set. The int fields
 * default to 0.
 */
package com.pridelia.model.pingxx;

public class PingPayModel {

    private String orderId;
    private String sellerPhone;
    private int payMethod;
    private String pingPayOrder;
    private String orderCode;
    private int payed;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public String getSellerPhone() {
        return sellerPhone == null ? "" : sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone == null ? "" : sellerPhone;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getPingPayOrder() {
        return pingPayOrder == null ? "" : pingPayOrder;
    }

    public void setPingPayOrder(String pingPayOrder) {
        this.pingPayOrder = pingPayOrder == null ? "" : pingPayOrder;
    }

    public String getOrderCode() {
        return orderCode == null ? "" : orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode == null ? "" : orderCode;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    /**
     * Only `payed == 1` counts as paid; 0, which is the default of a fresh instance, and every
     * other value give false.
     */
    public boolean isPayed() {
        return getPayed() == 1;
    }
}
