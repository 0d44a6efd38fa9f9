// Stand-in for com.netease.nim.uikit.api.NimUIKit (NetEase IM UIKit, on an IM service that is not
// reachable here): login and logout.
//
// The IM service cannot be reached from here, so every login is answered, on the main thread and
// after the call has returned (as the real service answers), with
// RequestCallback.onFailed(CODE_SERVICE_UNREACHABLE). No login ever succeeds.
package com.netease.nim.uikit.api;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {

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
}
