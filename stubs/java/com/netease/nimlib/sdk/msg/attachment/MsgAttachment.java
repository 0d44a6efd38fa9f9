// Stand-in for com.netease.nimlib.sdk.msg.attachment.MsgAttachment (NetEase IM SDK, an IM service
// that is not reachable here): the payload of a custom IM message, sent as the JSON text toJson
// gives.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {

    /**
     * The attachment as JSON text; send is true when it is packed for sending.
     */
    String toJson(boolean send);
}
