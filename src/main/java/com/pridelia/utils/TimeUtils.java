package com.pridelia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for list rows and course dates. Times are epoch milliseconds, shown in the
 * default time zone.
 */
public class TimeUtils {

    private static final long MINUTE_MS = 60L * 1000L;
    private static final long HOUR_MS = 60L * MINUTE_MS;
    private static final long DAY_MS = 24L * HOUR_MS;

    /**
     * Up to this many days a past time is told as "N天前"; older ones show their date.
     */
    private static final long MAX_RELATIVE_DAYS = 30L;

    /**
     * The date of a time as "yyyy-MM-dd", e.g. 2018-03-09.
     */
    public static String dateToYYYYMMDD(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millisecond));
    }

    /**
     * How long ago a time was, for "published ..." labels. timeStr is the time in milliseconds as
     * text (e.g. String.valueOf(onsellTime)); a non-number throws NumberFormatException. Less than a
     * minute ago, or in the future, gives "刚刚"; then "N分钟前", "N小时前" and "N天前" (whole units,
     * rounded down) up to 30 days; anything older gives its date as "yyyy-MM-dd".
     */
    public static String getStandardDate(String timeStr) {
        long time = Long.parseLong(timeStr);
        long passed = System.currentTimeMillis() - time;
        if (passed < MINUTE_MS) {
            return "刚刚";
        }
        if (passed < HOUR_MS) {
            return (passed / MINUTE_MS) + "分钟前";
        }
        if (passed < DAY_MS) {
            return (passed / HOUR_MS) + "小时前";
        }
        long days = passed / DAY_MS;
        if (days <= MAX_RELATIVE_DAYS) {
            return days + "天前";
        }
        return dateToYYYYMMDD(time);
    }

    /**
     * A time as "yyyy-MM-dd HH:mm", e.g. 2018-03-09 14:05.
     */
    public static String dateToYYYYMMDDHHMM(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millisecond));
    }

    /**
     * A time as "yyyy-MM-dd HH:mm:ss", e.g. 2018-03-09 14:05:09.
     */
    public static String dateToYYYYMMDDHHSS(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millisecond));
    }

    /**
     * A duration or play position given in milliseconds as a player shows it: "mm:ss" below one
     * hour ("03:25"), "h:mm:ss" from one hour on ("1:02:03"). Negative values count as 0.
     */
    public static String stringForTime(long timeMs) {
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * The length of a video or the player position, given in milliseconds; same text as
     * stringForTime.
     */
    public static String getDurationTime(long timeMs) {
        return stringForTime(timeMs);
    }

    /**
     * The length of a favorite video, given in milliseconds; same text as getDurationTime.
     */
    public static String getDurationTimeForFavorite(long timeMs) {
        return stringForTime(timeMs);
    }
}
