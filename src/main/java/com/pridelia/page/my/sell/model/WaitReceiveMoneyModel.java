package com.pridelia.page.my.sell.model;

/**
 * One goods of the seller with money still to come: the sum of its paid orders that are not yet
 * settled (waitPay) and how many orders that is.
 */
public class WaitReceiveMoneyModel {
    String momentId;
    String title;
    String cover;
    int orderCount;
    double waitPay;

    public String getMomentId() {
        return momentId == null ? "" : momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(double waitPay) {
        this.waitPay = waitPay;
    }
}
