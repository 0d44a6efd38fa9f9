/*
 * Holds a single integer code naming a share target or action; the share adapters switch on
 * getType() to choose an icon and a label. An instance can be made with
 * newBuilder().type(n).build() or with the empty constructor followed by setType.
 */
package com.pridelia.share.model;

public class ShareThirdPlatformItem {
    int type;
    /**
     * setType accepts any int, and only values 1 to 6 match these constants. An item whose type is
     * never set has type 0, which the adapters draw with no icon or label change.
     */
    public static final int TYPE_FRIEND = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WEIBO = 3;
    public static final int TYPE_LINK = 4;
    public static final int TYPE_REPORT = 5;
    public static final int TYPE_WEIXIN = 6;

    public ShareThirdPlatformItem() {
    }

    private ShareThirdPlatformItem(Builder builder) {
        setType(builder.type);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final class Builder {
        private int type;

        private Builder() {
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public ShareThirdPlatformItem build() {
            return new ShareThirdPlatformItem(this);
        }
    }
}
