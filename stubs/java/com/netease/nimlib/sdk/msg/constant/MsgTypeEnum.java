// Stand-in for com.netease.nimlib.sdk.msg.constant.MsgTypeEnum (NetEase IM SDK, an IM service that
// is not reachable here): a message's kind: text, the app's own (custom) payload, or none.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, custom
}
