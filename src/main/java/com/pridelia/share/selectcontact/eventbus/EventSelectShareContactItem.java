/*
 * Carries the contact chosen in the contact picker over EventBus. The picker builds it through
 * Builder and posts it sticky, and a subscriber reads it with getShareContactItem.
 */
package com.pridelia.share.selectcontact.eventbus;

import com.pridelia.share.model.ShareContactItem;

public class EventSelectShareContactItem {

    ShareContactItem shareContactItem;

    /**
     * The public no-arg constructor and setter allow an event to be built without Builder, leaving
     * the item null until it is set.
     */
    public EventSelectShareContactItem() {}

    private EventSelectShareContactItem(Builder builder) {
        setShareContactItem(builder.shareContactItem);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ShareContactItem getShareContactItem() {
        return shareContactItem;
    }

    public void setShareContactItem(ShareContactItem shareContactItem) {
        this.shareContactItem = shareContactItem;
    }

    public static final class Builder {
        private ShareContactItem shareContactItem;

        private Builder() {
        }

        public Builder shareContactItem(ShareContactItem val) {
            shareContactItem = val;
            return this;
        }

        public EventSelectShareContactItem build() {
            return new EventSelectShareContactItem(this);
        }
    }
}
