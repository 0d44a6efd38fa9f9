// Stand-in for com.netease.nimlib.sdk.NIMClient (NetEase IM SDK, an IM service that is not
// reachable here): only the members the app calls.
//
// getService hands out stand-in services working on the messages kept in memory (MsgStore): a
// message is sent when an IM account is signed in (NimUIKit.login), and answered, on the main
// thread and after the call has returned (as the real service answers), with success, or with
// RequestCallback.onFailed(CODE_UNAUTHORIZED) when no account is signed in. The local copy of the
// users' profiles, which the IM service fills, holds none; no FCM push reaches this device.
package com.netease.nimlib.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgStore;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {

    /**
     * The IM service's response code for a request made without a signed-in account.
     */
    private static final int CODE_UNAUTHORIZED = 302;

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(MsgService.class, new LocalMsgService());
        services.put(UserService.class, new EmptyUserService());
        services.put(MixPushService.class, new NoMixPushService());
    }

    /**
     * Switches the status-bar notices for new IM messages on or off. The stand-in shows no
     * status-bar notices, so there is nothing to switch.
     */
    public static void toggleNotification(boolean on) {
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    private static class LocalMsgService implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            boolean sent = MsgStore.get().send(message);
            return new Answer<>(sent, null);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return new Answer<>(true, MsgStore.get().recentContacts());
        }
    }

    private static class EmptyUserService implements UserService {
        @Override
        public NimUserInfo getUserInfo(String account) {
            return null;
        }
    }

    private static class NoMixPushService implements MixPushService {
        @Override
        public boolean isFCMIntent(Intent intent) {
            return false;
        }

        @Override
        public String parseFCMPayload(Intent intent) {
            return null;
        }
    }

    /**
     * Answers once the caller has had the chance to set its callback; with no callback set, the
     * answer goes nowhere (as in the SDK).
     */
    private static class Answer<T> implements InvocationFuture<T> {
        private RequestCallback<T> callback;

        Answer(final boolean success, final T result) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (success) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(CODE_UNAUTHORIZED);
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
