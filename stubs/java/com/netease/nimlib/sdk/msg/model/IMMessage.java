// Stand-in for com.netease.nimlib.sdk.msg.model.IMMessage (NetEase IM SDK, an IM service that is
// not reachable here): a message built by MessageBuilder: whom it goes to, who sent it, when, and
// its text or payload. Serializable, as the SDK's notification intents carry it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {

    /**
     * The conversation's id: for a P2P message, the other side's IM account.
     */
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    /**
     * The sender's IM account; set when the message is sent.
     */
    String getFromAccount();

    /**
     * The text of a text message.
     */
    String getContent();

    /**
     * When the message was built or sent (milliseconds).
     */
    long getTime();

    MsgAttachment getAttachment();
}
