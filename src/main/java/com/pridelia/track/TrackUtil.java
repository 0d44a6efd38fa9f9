package com.pridelia.track;

import android.content.Context;

import timber.log.Timber;

/**
 * Stand-in for the Baidu Mobile Stats page tracking (StatService.onResume/onPause): it only logs
 * page starts and ends.
 */
public class TrackUtil {

    public static void onPageStart(Context context) {
        Timber.d("onPageStart: " + context.getClass().getSimpleName());
    }

    public static void onPageEnd(Context context) {
        Timber.d("onPageEnd: " + context.getClass().getSimpleName());
    }
}
