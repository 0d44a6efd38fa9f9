// Stand-in for com.netease.nimlib.sdk.msg.constant.MsgStatusEnum (NetEase IM SDK, an IM service
// that is not reachable here): a message's state.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail, read, unread
}
