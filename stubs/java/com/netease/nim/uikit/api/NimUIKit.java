// Stand-in for com.netease.nim.uikit.api.NimUIKit (NetEase IM UIKit, on an IM service that is not
// reachable here): login, logout and opening a chat.
//
// The IM service's part is kept in memory (MsgStore): a login with an account and a token
// succeeds, answered on the main thread after the call has returned (as the real service
// answers); one without fails. The chat screen is a plain page (P2PMessageActivity).
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgStore;

public class NimUIKit {

    /**
     * The IM service's response code for a wrong account or token.
     */
    private static final int CODE_WRONG_TOKEN = 302;

    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loginInfo == null || TextUtils.isEmpty(loginInfo.getAccount()) || TextUtils.isEmpty(loginInfo.getToken())) {
                    callback.onFailed(CODE_WRONG_TOKEN);
                    return;
                }
                MsgStore.get().setAccount(loginInfo.getAccount());
                callback.onSuccess(loginInfo);
            }
        });
    }

    public static void logout() {
        MsgStore.get().setAccount(null);
    }

    /**
     * Opens the one-to-one chat with the IM account account.
     */
    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
