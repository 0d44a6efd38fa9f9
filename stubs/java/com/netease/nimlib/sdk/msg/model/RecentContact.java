// Stand-in for com.netease.nimlib.sdk.msg.model.RecentContact (NetEase IM SDK, an IM service that
// is not reachable here): one entry of the recent-conversation list, as MsgService's
// queryRecentContacts gives it. The members the app reads or implements (SystemMessageModel).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface RecentContact {

    /**
     * The conversation's id: for a P2P conversation, the other side's IM account.
     */
    String getContactId();

    /**
     * The account that sent the conversation's last message.
     */
    String getFromAccount();

    String getFromNick();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    void setMsgStatus(MsgStatusEnum msgStatusEnum);

    /**
     * Messages received in the conversation and not yet read.
     */
    int getUnreadCount();

    /**
     * The last message's text.
     */
    String getContent();

    /**
     * The last message's time (milliseconds).
     */
    long getTime();

    MsgAttachment getAttachment();

    void setTag(long tag);

    long getTag();

    Map<String, Object> getExtension();

    void setExtension(Map<String, Object> extension);
}
