/*
 * Wraps a local system notification category as a RecentContact so it can sit in a recent-contact
 * list beside real conversations. Instances are made through Builder, whose build() routes each
 * value through the model's setters, so a null title or content is stored as an empty string. The
 * interface methods map onto the model's own fields: the title doubles as the contact id, the
 * unread count and notify time feed getUnreadCount and getTime, and the remaining SDK fields
 * return fixed values or ignore writes.
 */
package com.pridelia.im.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public class SystemMessageModel implements RecentContact {
    /**
     * Drawable resource id for the entry's icon, read only through getHeadResId.
     */
    private int headResId;
    private String title;
    /**
     * Meant to hold one of the type_* constants below; nothing here checks the value.
     */
    private int type;
    private String sysMsgContentValue;
    private int sysMsgUnreadCount;
    private long notifyTime;

    public static final int type_system = 1;
    public static final int type_interaction = 2;
    public static final int type_order = 3;

    private SystemMessageModel(Builder builder) {
        setType(builder.type);
        setTitle(builder.title);
        setSysMsgContentValue(builder.sysMsgContentValue);
        setHeadResId(builder.headResId);
        setSysMsgUnreadCount(builder.sysMsgUnreadCount);
        setNotifyTime(builder.notifyTime);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSysMsgContentValue() {
        return sysMsgContentValue == null ? "暂无新消息" : sysMsgContentValue;
    }

    public void setSysMsgContentValue(String sysMsgContentValue) {
        // Null is stored as an empty string, so a Builder given null content ends up with empty
        // text rather than the Builder's default placeholder.
        this.sysMsgContentValue = sysMsgContentValue == null ? "" : sysMsgContentValue;
    }

    public int getSysMsgUnreadCount() {
        return sysMsgUnreadCount;
    }

    public void setSysMsgUnreadCount(int sysMsgUnreadCount) {
        this.sysMsgUnreadCount = sysMsgUnreadCount;
    }

    @Override
    public String getContactId() {
        // The title serves as the contact id, so two entries with the same title report the same
        // id.
        return getTitle();
    }

    @Override
    public String getFromAccount() {
        // Fixed account value; no real sender exists for this entry.
        return "FromAccount";
    }

    @Override
    public String getFromNick() {
        return "";
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.System;
    }

    @Override
    public String getRecentMessageId() {
        return "";
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return MsgTypeEnum.custom;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        // Status is fixed at unread and setMsgStatus discards its argument, so the entry cannot be
        // marked read through the interface; the unread badge count comes from sysMsgUnreadCount
        // instead.
        return MsgStatusEnum.unread;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum msgStatusEnum) {

    }

    @Override
    public int getUnreadCount() {
        return getSysMsgUnreadCount();
    }

    @Override
    public String getContent() {
        return getSysMsgContentValue();
    }

    @Override
    public long getTime() {
        return getNotifyTime();
    }

    @Override
    public MsgAttachment getAttachment() {
        // No attachment, tag or extension is kept; callers must handle the null returned here and
        // by getExtension.
        return null;
    }

    @Override
    public void setTag(long l) {

    }

    @Override
    public long getTag() {
        return 0;
    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }

    @Override
    public void setExtension(Map<String, Object> map) {

    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public int getHeadResId() {
        return headResId;
    }

    public void setHeadResId(int headResId) {
        this.headResId = headResId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(long notifyTime) {
        this.notifyTime = notifyTime;
    }

    public static final class Builder {
        private int headResId;
        private String title;
        private int type;
        /**
         * Placeholder content kept when sysMsgContentValue is never called on the builder.
         */
        private String sysMsgContentValue = "暂无新消息";
        private int sysMsgUnreadCount;
        private long notifyTime;

        private Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder sysMsgContentValue(String val) {
            sysMsgContentValue = val;
            return this;
        }

        public Builder headResId(int val) {
            headResId = val;
            return this;
        }

        public Builder sysMsgUnreadCount(int val) {
            sysMsgUnreadCount = val;
            return this;
        }

        public Builder notifyTime(long val) {
            notifyTime = val;
            return this;
        }

        /**
         * Values pass through the model's setters, which turn a null title or content into an
         * empty string.
         */
        public SystemMessageModel build() {
            return new SystemMessageModel(this);
        }

        public Builder type(int val) {
            type = val;
            return this;
        }
    }
}
