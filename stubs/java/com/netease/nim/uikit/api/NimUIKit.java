// Stand-in for com.netease.nim.uikit.api.NimUIKit (NetEase IM UIKit, on an IM service that is not
// reachable here): login, logout and opening a chat.
//
// The IM service cannot be reached from here, so every login is answered, on the main thread and
// after the call has returned (as the real service answers), with
// RequestCallback.onFailed(CODE_SERVICE_UNREACHABLE). No login ever succeeds. The chat screens
// are the IM service's too, so opening a chat is logged and shows nothing.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {

    private static final String TAG = "NimUIKit";

    /**
     * The IM service's response code for a network problem on the client side (the service could
     * not be reached).
     */
    private static final int CODE_SERVICE_UNREACHABLE = 415;

    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(CODE_SERVICE_UNREACHABLE);
            }
        });
    }

    /**
     * Nothing to undo: no login ever succeeds here.
     */
    public static void logout() {
    }

    /**
     * Opens the one-to-one chat with the IM account account.
     */
    public static void startP2PSession(Context context, String account) {
        Log.d(TAG, "startP2PSession " + account + " from " + context.getClass().getSimpleName()
                + ": the IM service is not reachable");
    }
}
