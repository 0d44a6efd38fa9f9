/*
 * Holds one follow-up record for a customer: who followed up, the products of interest, what was
 * said, the planned next step, and several timestamps kept as long values. Instances come from the
 * nested Builder or from the no-argument constructor followed by setters. String getters turn null
 * into "", while long fields default to 0 and are returned unchanged. getInterestProductValues
 * re-derives the interest text from the slash-separated interestProduct value.
 */
package com.pridelia.page.my.customer.model;

import android.text.TextUtils;

public class CustomerFollowupEntity {



    private String id;
    private String followuperId;
    private String customerId;
    private String interestProduct;
    private String followupContent;
    /**
     * All time fields are plain longs that default to 0 when unset; this class never converts or
     * compares them.
     */
    private long followupTime;
    private long nextFollowupTime;
    private long nearestFollowupTime;
    private long nearestNextFollowupTime;
    private String nextFollowupContent;
    private long createTime;
    private long update_time;

    /**
     * Every value, id included, goes through its setter; each setter touches only its own field,
     * so the order of the calls does not matter.
     */
    private CustomerFollowupEntity(Builder builder) {
        setFollowuperId(builder.followuperId);
        setCustomerId(builder.customerId);
        setInterestProduct(builder.interestProduct);
        setFollowupContent(builder.followupContent);
        setFollowupTime(builder.followupTime);
        setNextFollowupTime(builder.nextFollowupTime);
        setNextFollowupContent(builder.nextFollowupContent);
        setCreateTime(builder.createTime);
        setUpdate_time(builder.update_time);
        setId(builder.id);
        setNearestFollowupTime(builder.nearestFollowupTime);
        setNearestNextFollowupTime(builder.nearestNextFollowupTime);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getNearestFollowupTime() {
        return nearestFollowupTime;
    }

    /**
     * Leaves every field null or 0 until setters fill it in.
     */
    public CustomerFollowupEntity(){}

    /**
     * Empty or null gives "", and text without "/" is returned as is. Otherwise it splits on "/"
     * and rejoins the parts with "/". For example, "a/b/c" gives ["a","b","c"] and then "a/b/c"
     * again. A leading empty part is dropped because the result is still empty when the next part
     * arrives, so "/a" gives "a". String.split discards trailing empty parts, so "a/b/" gives
     * "a/b", and "/" alone gives an empty array, which the length check turns into "".
     */
    public String getInterestProductValues(){
        String productValues = "";
        if(!TextUtils.isEmpty(interestProduct)){
            if(interestProduct.contains("/")){
                String[] list = interestProduct.split("/");
                if(list.length > 0){
                    for (String subject:list){
                        if(TextUtils.isEmpty(productValues)){
                            productValues = subject;
                        }else {
                            productValues = productValues + "/" + subject;
                        }
                    }
                }
            }else {
                productValues = interestProduct;
            }
        }
        return productValues;
    }

    public String getFollowuperId() {
        return followuperId==null?"":followuperId;
    }

    public void setFollowuperId(String followuperId) {
        this.followuperId = followuperId;
    }

    public String getCustomerId() {
        return customerId==null?"":customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getInterestProduct() {
        return interestProduct==null?"":interestProduct;
    }

    public void setInterestProduct(String interestProduct) {
        this.interestProduct = interestProduct;
    }

    public String getFollowupContent() {
        return followupContent==null?"":followupContent;
    }

    public void setFollowupContent(String followupContent) {
        this.followupContent = followupContent;
    }

    public long getFollowupTime() {
        return followupTime;
    }

    public void setFollowupTime(long followupTime) {
        this.followupTime = followupTime;
    }

    public long getNextFollowupTime() {
        return nextFollowupTime;
    }

    public void setNextFollowupTime(long nextFollowupTime) {
        this.nextFollowupTime = nextFollowupTime;
    }

    public String getNextFollowupContent() {
        return nextFollowupContent==null?"":nextFollowupContent;
    }

    public void setNextFollowupContent(String nextFollowupContent) {
        this.nextFollowupContent = nextFollowupContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the raw update timestamp, which is 0 when never set.
     */
    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNearestFollowupTime(long nearestFollowupTime) {
        this.nearestFollowupTime = nearestFollowupTime;
    }

    public long getNearestNextFollowupTime() {
        return nearestNextFollowupTime;
    }

    public void setNearestNextFollowupTime(long nearestNextFollowupTime) {
        this.nearestNextFollowupTime = nearestNextFollowupTime;
    }

    /**
     * Collects values for the private constructor; any field not given stays null or 0 in the
     * built record.
     */
    public static final class Builder {
        private String id;
        private String followuperId;
        private String customerId;
        private String interestProduct;
        private String followupContent;
        private long followupTime;
        private long nextFollowupTime;
        private long nearestFollowupTime;
        private long nearestNextFollowupTime;
        private String nextFollowupContent;
        private long createTime;
        private long update_time;

        private Builder() {
        }

        public Builder followuperId(String val) {
            followuperId = val;
            return this;
        }

        public Builder customerId(String val) {
            customerId = val;
            return this;
        }

        public Builder interestProduct(String val) {
            interestProduct = val;
            return this;
        }

        public Builder followupContent(String val) {
            followupContent = val;
            return this;
        }

        public Builder followupTime(long val) {
            followupTime = val;
            return this;
        }

        public Builder nextFollowupTime(long val) {
            nextFollowupTime = val;
            return this;
        }

        public Builder nextFollowupContent(String val) {
            nextFollowupContent = val;
            return this;
        }

        public Builder createTime(long val) {
            createTime = val;
            return this;
        }

        public Builder update_time(long val) {
            update_time = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder nearestFollowupTime(long val) {
            nearestFollowupTime = val;
            return this;
        }

        public Builder nearestNextFollowupTime(long val) {
            nearestNextFollowupTime = val;
            return this;
        }

        /**
         * Each call makes a new record from the builder's current values.
         */
        public CustomerFollowupEntity build() {
            return new CustomerFollowupEntity(this);
        }
    }


}
