// Stand-in for com.netease.nimlib.sdk.msg.constant.SessionTypeEnum (NetEase IM SDK, an IM service
// that is not reachable here): the kind of conversation. Only the one-to-one chat the app uses.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
