/*
 * Formats millisecond or second timestamps and Dates with a pattern, turning null input into an
 * empty string instead of throwing.
 */
package com.pridelia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
    public static String formatMS(String pattern, Long millisecond) {
        if (millisecond == null) {
            return "";
        }
        return format(pattern, new Date(millisecond));
    }

    public static String formatS(String pattern, Long second) {
        if (second == null) {
            return "";
        }
        // Seconds are scaled to milliseconds first, e.g. 1500 s becomes 1500000 ms.
        return formatMS(pattern, second * 1000L);
    }

    public static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        // A fresh SimpleDateFormat per call, so calls on different threads never share one
        // formatter instance.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    public static String getStandardDate(long timeStr) {
        // The value is handed to TimeUtils as its decimal string.
        return TimeUtils.getStandardDate(timeStr + "");
    }
}
