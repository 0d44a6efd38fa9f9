/*
 * Holds the display data for one collection notification row. It is filled once through a Builder
 * and then read by the adapter and by the page's click handlers. newBuilder returns an empty
 * Builder, and each Builder setter stores one value and returns the same builder for chaining.
 * build copies all ten values into a new instance through the public setters. Fields left unset
 * keep Java defaults, null for strings and 0 for the times and targetType, and instances stay
 * mutable after building.
 */
package com.pridelia.page.my.message.notifymessage.collectionmessage.model;

public class CollectionMessage {

    /**
     * The fields are package-private, so other code in this package can change them without going
     * through the setters.
     */
    String otherId;
    String goodsId;
    String otherName;
    String otherAvatar;
    String cover;
    /**
     * In the page, otherTime is the notification message's creation time and mediaReleaseDate is
     * the moment's creation time, and the adapter formats the two differently.
     */
    long otherTime;
    String mediaTitle;
    long  mediaReleaseDate;
    /**
     * Set by the page from the moment subject to one of 1–5 or 7–10; the adapter reads it to
     * decide whether the play icon shows.
     */
    int targetType;
    /**
     * Passed to Router.start when the row is tapped.
     */
    String router;


    /**
     * Private, so instances only come from Builder.build. Every value is copied in, so later
     * changes to the builder leave an instance that was already built untouched.
     */
    private CollectionMessage(Builder builder) {
        setOtherId(builder.otherId);
        setGoodsId(builder.goodsId);
        setOtherName(builder.otherName);
        setOtherAvatar(builder.otherAvatar);
        setCover(builder.cover);
        setOtherTime(builder.otherTime);
        setMediaTitle(builder.mediaTitle);
        setMediaReleaseDate(builder.mediaReleaseDate);
        setTargetType(builder.targetType);
        setRouter(builder.router);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getOtherTime() {
        return otherTime;
    }

    public void setOtherTime(long otherTime) {
        this.otherTime = otherTime;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public long getMediaReleaseDate() {
        return mediaReleaseDate;
    }

    public void setMediaReleaseDate(long mediaReleaseDate) {
        this.mediaReleaseDate = mediaReleaseDate;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public static final class Builder {
        private String otherId;
        private String goodsId;
        private String otherName;
        private String otherAvatar;
        private String cover;
        private long otherTime;
        private String mediaTitle;
        private long  mediaReleaseDate;
        private int targetType;
        private String router;

        /**
         * Private, so newBuilder is the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder otherId(String val) {
            otherId = val;
            return this;
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder otherName(String val) {
            otherName = val;
            return this;
        }

        public Builder otherAvatar(String val) {
            otherAvatar = val;
            return this;
        }

        public Builder cover(String val) {
            cover = val;
            return this;
        }

        public Builder otherTime(long val) {
            otherTime = val;
            return this;
        }

        public Builder mediaTitle(String val) {
            mediaTitle = val;
            return this;
        }

        public Builder mediaReleaseDate(long val) {
            mediaReleaseDate = val;
            return this;
        }

        public Builder targetType(int val) {
            targetType = val;
            return this;
        }

        public Builder router(String val) {
            router = val;
            return this;
        }

        /**
         * Each call creates a new instance, so one builder can produce several rows that share the
         * values set so far.
         */
        public CollectionMessage build() {
            return new CollectionMessage(this);
        }
    }
}
