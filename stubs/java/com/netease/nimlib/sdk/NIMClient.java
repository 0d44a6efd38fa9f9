// Stand-in for com.netease.nimlib.sdk.NIMClient (NetEase IM SDK, an IM service that is not
// reachable here): only the members the app calls.
//
// getService hands out stand-in services: a message sent is answered, on the main thread and
// after the call has returned (as the real service answers), with
// RequestCallback.onFailed(CODE_SERVICE_UNREACHABLE), as NimUIKit.login is; the local copy of the
// users' profiles, which the IM service fills, holds none.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final String TAG = "NIMClient";

    /**
     * The IM service's response code for a network problem on the client side (the service could
     * not be reached).
     */
    private static final int CODE_SERVICE_UNREACHABLE = 415;

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(MsgService.class, new UnreachableMsgService());
        services.put(UserService.class, new EmptyUserService());
    }

    /**
     * Switches the status-bar notices for new IM messages on or off. No IM message arrives here,
     * so there is never a notice to show and nothing to switch.
     */
    public static void toggleNotification(boolean on) {
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    private static class UnreachableMsgService implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            Log.d(TAG, "sendMessage to " + message.getSessionId() + ": the IM service is not reachable");
            return new UnreachableFuture<>();
        }
    }

    private static class EmptyUserService implements UserService {
        @Override
        public NimUserInfo getUserInfo(String account) {
            return null;
        }
    }

    /**
     * Answers with a failure once the caller has had the chance to set its callback; with no
     * callback set, the answer goes nowhere (as in the SDK).
     */
    private static class UnreachableFuture<T> implements InvocationFuture<T> {
        private RequestCallback<T> callback;

        UnreachableFuture() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailed(CODE_SERVICE_UNREACHABLE);
                    }
                }
            });
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
        }
    }
}
