package com.pridelia.track;

import android.text.TextUtils;
import android.text.format.DateUtils;

import android.content.Context;

import com.pridelia.utils.VideoUtil;
import com.luck.picture.lib.recordvideo.util.Config;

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

    /**
     * How long ago a time (ms) was, as the bucket that the "time_distance" events report; empty
     * when there is no time.
     */
    public static String getHowLong(Long time) {
        if (time == null || time <= 0) {
            return "";
        }
        long days = (System.currentTimeMillis() - time) / DateUtils.DAY_IN_MILLIS;
        if (days < 1) {
            return "1天内";
        } else if (days < 7) {
            return "1周内";
        } else if (days < 30) {
            return "1月内";
        }
        return "1月以上";
    }

    /**
     * Where a picked media file came from, for the events that report it:
     * "MEDIA_SOURCE_DEFAULT" for no file, "MEDIA_SOURCE_SUB_VIDEO_COVER" for a frame that
     * VideoUtil saved from one of the post's videos, "MEDIA_SOURCE_CAMERA_SHOT" for a file the
     * app's recorder wrote, and "MEDIA_SOURCE_ALBUM" for any other file (one from the gallery).
     */
    public static String detectMediaSource(String path) {
        if (TextUtils.isEmpty(path)) {
            return "MEDIA_SOURCE_DEFAULT";
        }
        if (path.startsWith(VideoUtil.COVER_DIR)) {
            return "MEDIA_SOURCE_SUB_VIDEO_COVER";
        }
        if (path.startsWith(Config.VIDEO_STORAGE_DIR)) {
            return "MEDIA_SOURCE_CAMERA_SHOT";
        }
        return "MEDIA_SOURCE_ALBUM";
    }
}
