/*
 * Holds the display data for one like-notification row: who liked, when, which item was liked and,
 * for comment likes, the user's own name and comment. LikeMessagePage fills it through the nested
 * Builder, and LikeMessageAdapter reads it through the getters when binding a row. The setters and
 * the public no-argument constructor also allow filling it one field at a time.
 */
package com.pridelia.page.my.message.notifymessage.likemessage.model;

public class LikeMessage {

    /**
     * Id of the user who sent the like; the page passes it as userId when the avatar or name is
     * tapped.
     */
    String otherId;
    /**
     * Set from the liked moment's id; the shown page and adapter never read it back.
     */
    String goodsId;
    String otherName;
    String otherAvatar;
    String cover;
    /**
     * Creation time of the like message, shown through DateFormatUtil.getStandardDate.
     */
    long otherTime;
    String mediaTitle;
    /**
     * Creation time of the liked moment, shown as yyyy-MM-dd.
     */
    long mediaReleaseDate;
    /**
     * As mapped in LikeMessagePage: 1 video, 2 photo, 3 article, 4 special topic, 5 comment or
     * unknown subject, 7 video course, 8 major course, 9 private course, 10 training course. 6 is
     * never produced there.
     */
    int targetType;
    /**
     * Shown by the adapter only for type 5, and empty when the like was not on a comment.
     */
    String myComment;
    String myName;
    /**
     * Route string of the liked moment, passed to Router.start when the row is tapped.
     */
    String router;

    public LikeMessage() {

    }

    /**
     * Copies every builder field through the setters. A field never set on the builder keeps the
     * Java default: null for strings, 0 for the times and 0 for the type.
     */
    private LikeMessage(Builder builder) {
        setOtherId(builder.otherId);
        setGoodsId(builder.goodsId);
        setOtherName(builder.otherName);
        setOtherAvatar(builder.otherAvatar);
        setCover(builder.cover);
        setOtherTime(builder.otherTime);
        setMediaTitle(builder.mediaTitle);
        setMediaReleaseDate(builder.mediaReleaseDate);
        setTargetType(builder.targetType);
        setMyComment(builder.myComment);
        setMyName(builder.myName);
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

    public String getMyComment() {
        return myComment;
    }

    public void setMyComment(String myComment) {
        this.myComment = myComment;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    /**
     * Collects values through chained calls that each return the same builder; build then makes a
     * LikeMessage from them. Calling one setter twice keeps the last value.
     */
    public static final class Builder {
        private String otherId;
        private String goodsId;
        private String otherName;
        private String otherAvatar;
        private String cover;
        private long otherTime;
        private String mediaTitle;
        private long mediaReleaseDate;
        private int targetType;
        private String myComment;
        private String myName;
        private String router;


        /**
         * Private, so builders can only be obtained from newBuilder.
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

        public Builder myComment(String val) {
            myComment = val;
            return this;
        }

        public Builder myName(String val) {
            myName = val;
            return this;
        }

        public Builder router(String val) {
            router = val;
            return this;
        }

        /**
         * Each call returns a new LikeMessage, so one builder can produce several separate rows
         * from the same values.
         */
        public LikeMessage build() {
            return new LikeMessage(this);
        }
    }
}
