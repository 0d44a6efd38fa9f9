// Stand-in for com.netease.nimlib.sdk.msg.MsgService (NetEase IM SDK, an IM service that is not
// reachable here): sending messages. Got from NIMClient.getService(MsgService.class), which says
// how the stand-in answers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {

    /**
     * Sends message (resend is true when a failed message is sent again); the future's callback
     * gets the IM service's answer.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
}
