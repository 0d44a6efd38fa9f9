// Stand-in for com.netease.nimlib.sdk.msg.model.RecentContact (NetEase IM SDK, an IM service that
// is not reachable here): one entry of the recent-conversation list. Only the members the app reads
// so far; the project's RecentContactHelper keeps a list of them.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    /**
     * The conversation's id: for a P2P conversation, the other side's IM account.
     */
    String getContactId();

    SessionTypeEnum getSessionType();
}
