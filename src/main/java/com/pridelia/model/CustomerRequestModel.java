package com.pridelia.model;

/**
 * JSON body of the customer edit call (PATCH crm/customers/{id}). After an edit it travels in
 * EventCustomerChanged so the customer pages can copy the values into their CustomerEntity; type is
 * the customer type, fromChannel the customer source, and the follow-up times are kept as strings
 * like CustomerEntity's.
 */
public class CustomerRequestModel {

    private String id;
    private String name;
    private String type;
    private String fromChannel;
    private String mobile;
    private String remark;
    private String sex;
    private String followupTime;
    private String nextFollowupTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
}
