/*
 * Holds the data for one comment notification: identifiers of the commented item and of a comment,
 * two sets of name/avatar/comment text, media title, cover and release date, a time, a router
 * string and an int target type. An instance is filled either through the public no-arg
 * constructor and setters, or through newBuilder(), whose chained calls keep values in a Builder
 * until build() copies all sixteen of them into a new instance. No field is validated, so any
 * value not supplied keeps its Java default: null for the strings and 0 for the long and int
 * fields.
 */
package com.pridelia.page.my.message.notifymessage.commentmessage.model;

public class CommentMessage {
    /**
     * Fields have package access, so code in this package can read or write them directly,
     * skipping the setters the builder path goes through.
     */
    String otherCommentId;
    String otherId;
    String goodsId;
    String goodsType;
    String cover;
    String mediaTitle;
    /**
     * Stored as a raw long with no unit or conversion applied here, and 0 if never set.
     */
    long mediaReleaseDate;

    String otherComment;
    String otherAvatar;
    String otherName;
    /**
     * Plain long copied as given; the class imposes no clock or unit on it.
     */
    long otherTime;

    String myAvatar;
    String myName;
    String myComment;

    String router;

    /**
     * Any int is accepted without a range check; an instance whose target type is never set
     * reports 0.
     */
    int targetType;

    /**
     * Leaves every field at its default so the object can be filled afterwards through setters.
     */
    public CommentMessage() {
    }

    /**
     * Reachable only from Builder.build(), since the constructor is private. It assigns through
     * the setters instead of writing fields directly, so built instances and setter-filled
     * instances pass through the same assignment code.
     */
    private CommentMessage(Builder builder) {
        setOtherId(builder.otherId);
        setGoodsId(builder.goodsId);
        setGoodsType(builder.goodsType);
        setOtherCommentId(builder.otherCommentId);
        setOtherName(builder.otherName);
        setOtherAvatar(builder.otherAvatar);
        setOtherComment(builder.otherComment);
        setCover(builder.cover);
        setOtherTime(builder.otherTime);
        setMediaTitle(builder.mediaTitle);
        setMediaReleaseDate(builder.mediaReleaseDate);
        setTargetType(builder.targetType);
        setMyAvatar(builder.myAvatar);
        setMyComment(builder.myComment);
        setMyName(builder.myName);
        setRouter(builder.router);
    }

    /**
     * Returns a new, empty Builder on each call, so separate builds never share pending values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Accessors store and return values unchanged, with no copying, trimming or null checks.
     */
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getOtherCommentId() {
        return otherCommentId;
    }

    public void setOtherCommentId(String otherCommentId) {
        this.otherCommentId = otherCommentId;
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

    public String getOtherComment() {
        return otherComment;
    }

    public void setOtherComment(String otherComment) {
        this.otherComment = otherComment;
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

    public String getMyAvatar() {
        return myAvatar;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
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
     * A mutable staging object: each setter stores one value and returns the same Builder so calls
     * can be chained. Calling a setter twice keeps the last value, and the Builder is not
     * synchronized, so it should stay on one thread.
     */
    public static final class Builder {
        private String otherId;
        private String goodsId;
        private String goodsType;
        private String otherCommentId;
        private String otherName;
        private String otherAvatar;
        private String otherComment;
        private String cover;
        private long otherTime;
        private String mediaTitle;
        private long mediaReleaseDate;
        private int targetType;
        private String myAvatar;
        private String myComment;
        private String myName;
        private String router;

        /**
         * Private, so newBuilder() is the only way to get a Builder from outside this class.
         */
        private Builder() {
        }

        public Builder otherId(String otherId) {
            this.otherId = otherId;
            return this;
        }

        public Builder goodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder goodsType(String goodsType) {
            this.goodsType = goodsType;
            return this;
        }

        public Builder otherCommentId(String otherCommentId) {
            this.otherCommentId = otherCommentId;
            return this;
        }

        public Builder otherName(String otherName) {
            this.otherName = otherName;
            return this;
        }

        public Builder otherAvatar(String otherAvatar) {
            this.otherAvatar = otherAvatar;
            return this;
        }

        public Builder otherComment(String otherComment) {
            this.otherComment = otherComment;
            return this;
        }

        public Builder cover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder otherTime(long otherTime) {
            this.otherTime = otherTime;
            return this;
        }

        public Builder mediaTitle(String mediaTitle) {
            this.mediaTitle = mediaTitle;
            return this;
        }

        public Builder mediaReleaseDate(long mediaReleaseDate) {
            this.mediaReleaseDate = mediaReleaseDate;
            return this;
        }

        public Builder targetType(int targetType) {
            this.targetType = targetType;
            return this;
        }

        public Builder myAvatar(String myAvatar) {
            this.myAvatar = myAvatar;
            return this;
        }

        public Builder myComment(String myComment) {
            this.myComment = myComment;
            return this;
        }

        public Builder myName(String myName) {
            this.myName = myName;
            return this;
        }

        public Builder router(String router) {
            this.router = router;
            return this;
        }

        /**
         * Can be called more than once; each call makes a separate CommentMessage from the values
         * held at that moment. Later Builder changes do not affect messages already built, because
         * the strings are immutable and the numbers are primitives.
         */
        public CommentMessage build() {
            return new CommentMessage(this);
        }
    }
}
