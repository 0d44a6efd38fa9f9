// Stand-in for com.netease.nimlib.sdk.msg.MsgService (NetEase IM SDK, an IM service that is not
// reachable here): sending messages and the recent-conversation list. Got from
// NIMClient.getService(MsgService.class); the messages are kept in memory (MsgStore).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /**
     * Sends message (resend is true when a failed message is sent again); the future's callback
     * gets the IM service's answer.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * The signed-in account's conversations, the latest first.
     */
    InvocationFuture<List<RecentContact>> queryRecentContacts();
}
