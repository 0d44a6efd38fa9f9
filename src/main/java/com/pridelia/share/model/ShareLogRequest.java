/*
 * Records one share event as data: which object was shared (objectId plus objectType), where it
 * went (destination), and when (createTime). An instance can be filled with the empty constructor
 * and setters, or built with newBuilder() chained setters and build(), which copies the values in
 * through the setters. No field is validated, so an unset String stays null and createTime stays
 * 0.
 */
package com.pridelia.share.model;

public class ShareLogRequest {
    String objectId;
    String objectType;
    String destination;
    long createTime;

    /**
     * setDestination takes any string; these constants give the fixed destination values.
     */
    public static final String DESTINATION_WEIBO = "weibo";
    public static final String DESTINATION_WEIXIN = "weixin";
    public static final String DESTINATION_QQ = "qq";
    public static final String DESTINATION_EIG_APP = "eig_app";
    public static final String DESTINATION_WEIXIN_MOMENTS = "weixin_moments";

    /**
     * These are the constants for objectType, describing what kind of object objectId refers to.
     */
    public static final String OBJECT_TYPE_MOMENT = "moment";
    public static final String OBJECT_TYPE_USER = "user";
    public static final String OBJECT_TYPE_APP = "app";

    public ShareLogRequest() {
    }

    /**
     * Copying through the setters keeps builder-made requests the same as ones filled by hand.
     */
    private ShareLogRequest(Builder builder) {
        setObjectId(builder.objectId);
        setObjectType(builder.objectType);
        setDestination(builder.destination);
        setCreateTime(builder.createTime);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public static final class Builder {
        private String objectId;
        private String objectType;
        private String destination;
        private long createTime;

        /**
         * The constructor is private, so within the shown code newBuilder() is the only way to
         * obtain a Builder.
         */
        private Builder() {
        }

        public Builder objectId(String val) {
            objectId = val;
            return this;
        }

        public Builder objectType(String val) {
            objectType = val;
            return this;
        }

        public Builder destination(String val) {
            destination = val;
            return this;
        }

        public Builder createTime(long val) {
            createTime = val;
            return this;
        }

        /**
         * Each call creates a separate request from the builder's current values. For example,
         * calling destination("qq"), then build(), then destination("weibo"), then build() yields
         * two requests that differ only in destination.
         */
        public ShareLogRequest build() {
            return new ShareLogRequest(this);
        }
    }
}
