// Stand-in for com.netease.nimlib.sdk.msg.model.IMMessage (NetEase IM SDK, an IM service that is
// not reachable here): a message built by MessageBuilder: whom it goes to and its payload.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface IMMessage {

    /**
     * The conversation's id: for a P2P message, the other side's IM account.
     */
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgAttachment getAttachment();
}
