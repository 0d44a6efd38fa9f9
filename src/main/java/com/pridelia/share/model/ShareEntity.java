/*
 * Describes one share: the Moment or User being shared, a shareType code, and an optional target
 * contact. An instance can be filled field by field through the empty constructor and setters. It
 * can also be built with newBuilder(), whose Builder collects values that build() copies in
 * through the setters. Nothing here checks that shareType matches whether moment or user is set.
 */
package com.pridelia.share.model;

import com.pridelia.model.User;
import com.pridelia.model.moment.entity.Moment;

public class ShareEntity {
    Moment moment;
    User user;
    int shareType;
    ShareContactItem contact;

    /**
     * These are the codes for shareType. A builder that never calls shareType(...) leaves the
     * value at 0, which matches neither code.
     */
    public static final int SHARE_TYPE_MOMENT = 1;
    public static final int SHARE_TYPE_USER = 2;

    public ShareEntity() {
    }

    /**
     * The builder's values are copied through the setters, so this constructor behaves the same as
     * filling a new instance by hand.
     */
    private ShareEntity(Builder builder) {
        setMoment(builder.moment);
        setUser(builder.user);
        setShareType(builder.shareType);
        setContact(builder.contact);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public Moment getMoment() {
        return moment;
    }

    public void setMoment(Moment moment) {
        this.moment = moment;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public ShareContactItem getContact() {
        return contact;
    }

    public void setContact(ShareContactItem contact) {
        this.contact = contact;
    }


    public static final class Builder {
        private Moment moment;
        private User user;
        private int shareType;
        private ShareContactItem contact;

        private Builder() {
            // These nulls are the same as the fields' default values; shareType is left at 0.
            moment = null;
            user = null;
            contact = null;
        }

        public Builder moment(Moment val) {
            moment = val;
            return this;
        }

        public Builder user(User val) {
            user = val;
            return this;
        }

        public Builder shareType(int val) {
            shareType = val;
            return this;
        }

        public Builder contact(ShareContactItem val) {
            contact = val;
            return this;
        }

        /**
         * Each build() makes a new ShareEntity from the builder's current values. Later builder
         * calls do not change entities that were already built.
         */
        public ShareEntity build() {
            return new ShareEntity(this);
        }
    }
}
