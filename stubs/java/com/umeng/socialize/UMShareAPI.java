// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share/auth SDK, a sign-in service through
// WeChat/QQ/Weibo, none of which is installed or reachable here).
//
// getPlatformInfo answers as a user who cancels the sign-in: listener.onStart(platform) at once,
// then listener.onCancel(platform, ACTION_GET_PROFILE) on the main thread after the call has
// returned (the real sign-in answers when the platform's page closes). onComplete is never
// called, so no user data is ever handed out.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /**
     * The action value for "fetch the user's profile", the request getPlatformInfo makes.
     */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            }
        });
    }
}
