/*
 * Caches two Divide objects as JSON strings in preferences, one for learn videos and one for major
 * courses, and hands them back only while they are under a day old. Age is measured from the
 * timestamp stored inside the Divide, not from when it was written, so a stale Divide stays
 * expired even right after being saved.
 */
package com.pridelia.utils;

import com.pridelia.model.Divide;
import com.alibaba.fastjson.JSON;

public class DivideUtil {
    public static final String PREF_KEY_LEARN_VIDEO_DIVIDE = "com.pridelia.pref.PREF_KEY_LEARN_VIDEO_DIVIDE";
    public static final String PREF_KEY_MAJOR_COURSE_DIVIDE = "com.pridelia.pref.PREF_KEY_MAJOR_COURSE_DIVIDE";

    /**
     * 24 h expressed in ms: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    public static final long MAJOR_COURSE_DIVIDE_EXPIRE_TIME_MS = 24 * 60 * 60 * 1000L;
    public static final long LEARN_VIDEO_DIVIDE_EXPIRE_TIME_MS = 24 * 60 * 60 * 1000L;

    public static void putLearnVideoDivide(Divide divide) {
        // A null Divide leaves any previously cached value untouched.
        if (divide == null) {
            return;
        }
        PreferenceUtil.putString(PREF_KEY_LEARN_VIDEO_DIVIDE, JSON.toJSONString(divide));
    }

    public static void putMajorCourseDivide(Divide divide) {
        if (divide == null) {
            return;
        }
        PreferenceUtil.putString(PREF_KEY_MAJOR_COURSE_DIVIDE, JSON.toJSONString(divide));
    }

    public static Divide getLearnVideoDivide() {
        String json = PreferenceUtil.getString(PREF_KEY_LEARN_VIDEO_DIVIDE, "");
        try {
            // An empty or malformed string either throws or yields null, and a null Divide throws
            // on getTimestamp; the catch turns both cases into null.
            Divide divide = JSON.parseObject(json, Divide.class);

            // Example: a timestamp 86,400,001 ms old exceeds the limit and gives null, while
            // exactly 86,400,000 ms still counts as fresh.
            if (System.currentTimeMillis() - divide.getTimestamp() > LEARN_VIDEO_DIVIDE_EXPIRE_TIME_MS) {
                return null;
            }

            return divide;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same steps as getLearnVideoDivide, using the major-course key and expiry.
     */
    public static Divide getMajorCourseDivide() {
        String json = PreferenceUtil.getString(PREF_KEY_MAJOR_COURSE_DIVIDE, "");
        try {
            Divide divide = JSON.parseObject(json, Divide.class);
            if (System.currentTimeMillis() - divide.getTimestamp() > MAJOR_COURSE_DIVIDE_EXPIRE_TIME_MS) {
                return null;
            }
            return divide;
        } catch (Exception e) {
            return null;
        }
    }
}
