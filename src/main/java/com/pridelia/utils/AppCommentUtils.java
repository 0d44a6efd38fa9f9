package com.pridelia.utils;

import android.app.Activity;
import android.content.Intent;

import com.pridelia.MyApp;
import com.pridelia.page.detail.dialog.DialogAppComment;
import com.pridelia.utils.prefs.Prefs;

/**
 * Decides when to ask the user to rate the app. Every detail page shown counts one view; once
 * VIEWS_BEFORE_PROMPT views have been counted the prompt (DialogAppComment) is due and opens on
 * the next detail page shown. "Later" (setNeedShowAppComment(false)) starts the count again, while
 * rating or refusing (setShowAppCommentDisable()) stops the prompt for good. The state is kept in
 * the app-wide Prefs, so it survives restarts.
 */
public class AppCommentUtils {

    /**
     * Detail page views counted before the prompt is due.
     */
    public static final int VIEWS_BEFORE_PROMPT = 10;

    private static final String KEY_DISABLE = "appCommentDisable";
    private static final String KEY_NEED_SHOW = "appCommentNeedShow";
    private static final String KEY_VIEW_COUNT = "appCommentViewCount";

    private static AppCommentUtils mInstance = null;

    public static synchronized AppCommentUtils getInstance() {
        if (null == mInstance) {
            mInstance = new AppCommentUtils();
        }
        return mInstance;
    }

    private AppCommentUtils() {
    }

    private Prefs getPrefs() {
        return MyApp.getInstance().getPrefs();
    }

    /**
     * Counts one view and opens the prompt over the activity when it is due. Does nothing once the
     * prompt has been disabled.
     */
    public void showAppCommentDialog(Activity activity) {
        if (isShowAppCommentDisable()) {
            return;
        }
        if (!isNeedShowAppComment()) {
            long viewCount = getPrefs().getLong(KEY_VIEW_COUNT, 0) + 1;
            if (viewCount >= VIEWS_BEFORE_PROMPT) {
                setNeedShowAppComment(true);
            } else {
                getPrefs().putLong(KEY_VIEW_COUNT, viewCount);
            }
        }
        if (isNeedShowAppComment()) {
            activity.startActivity(new Intent(activity, DialogAppComment.class));
        }
    }

    private boolean isNeedShowAppComment() {
        return getPrefs().getBoolean(KEY_NEED_SHOW, false);
    }

    /**
     * Either way the view count starts again from 0.
     */
    public void setNeedShowAppComment(boolean needShowAppComment) {
        getPrefs().putBoolean(KEY_NEED_SHOW, needShowAppComment);
        getPrefs().putLong(KEY_VIEW_COUNT, 0);
    }

    private boolean isShowAppCommentDisable() {
        return getPrefs().getBoolean(KEY_DISABLE, false);
    }

    /**
     * The prompt never shows again.
     */
    public void setShowAppCommentDisable() {
        getPrefs().putBoolean(KEY_DISABLE, true);
        setNeedShowAppComment(false);
    }
}
