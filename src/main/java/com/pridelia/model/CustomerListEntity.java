/*
 * Holds one customer row as plain fields, with a getter and setter for each. No method checks,
 * converts or derives a value, so whatever a setter receives is what its getter returns later.
 */
package com.pridelia.model;

/**
 * One customer of the seller's customer list as the server sends it. type is the customer type
 * code (see CustomerType), fromChannel the source, dealCount the number of paid orders and
 * totalConsume their total; the follow-up times are millisecond values kept as strings.
 */
public class CustomerListEntity {
    private String id;
    private String buyerId;
    private String name;
    private String avatar;
    private String sex;
    private String mobile;
    private String type;
    private String fromChannel;
    private String remark;
    /**
     * Kept as text, so a caller must parse it to a long before any date arithmetic; nothing here
     * checks that it is numeric or non-null.
     */
    private String followupTime;
    private String nextFollowupTime;
    /**
     * A primitive, so it reads 0 when never set, which looks the same as a customer with no paid
     * orders.
     */
    private int dealCount;
    /**
     * A binary double, so sums can carry rounding: 0.1 + 0.2 gives 0.30000000000000004, and a
     * display should round to cents.
     */
    private double totalConsume;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFollowupTime() {
        return followupTime;
    }

    public void setFollowupTime(String followupTime) {
        this.followupTime = followupTime;
    }

    public String getNextFollowupTime() {
        return nextFollowupTime;
    }

    public void setNextFollowupTime(String nextFollowupTime) {
        this.nextFollowupTime = nextFollowupTime;
    }

    public int getDealCount() {
        return dealCount;
    }

    /**
     * Takes any int, including negatives, without a check.
     */
    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    public double getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(double totalConsume) {
        this.totalConsume = totalConsume;
    }
}
