// Stand-in for com.umeng.socialize.ShareAction (Umeng share SDK, a share service through
// WeChat/QQ/Weibo, none of which is installed or reachable here).
//
// share answers as a user who cancels the share: callback.onStart(platform) at once, then
// callback.onCancel(platform) on the main thread after the call has returned (the real share
// answers when the platform's page closes). onResult is never called, so nothing counts as
// shared. What would have been shared is written to the log.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.d(TAG, "share to " + platform + " from " + activity.getClass().getSimpleName() + ": " + web);
        if (callback == null) {
            return;
        }
        final SHARE_MEDIA sharedTo = platform;
        final UMShareListener listener = callback;
        listener.onStart(sharedTo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(sharedTo);
            }
        });
    }
}
