package com.pridelia.utils;

import android.text.TextUtils;

import com.pridelia.MyApp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtils {

    public static String getString(int resId) {
        return MyApp.getAppContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return MyApp.getAppContext().getString(resId, formatArgs);
    }

    /**
     * A count as shown under a moment: as it is below ten thousand, else in 万 with one decimal
     * (12345 gives "1.2万").
     */
    public static String formatNum(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return new DecimalFormat("0.#").format(num / 10000.0) + "万";
    }

    /** A price with two decimals, e.g. 12.5 gives "12.50". */
    public static String priceFormat(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    public static String escapeEmptyString(String s) {
        return s == null ? "" : s;
    }

    /** A text field as the models show it: "" for null, as escapeEmptyString. */
    public static String getTextString(String s) {
        return escapeEmptyString(s);
    }

    /**
     * defaultValue for null or "", else s itself.
     */
    public static String escapeEmptyStringWithDefault(String s, String defaultValue) {
        return TextUtils.isEmpty(s) ? defaultValue : s;
    }

    /**
     * Removes line breaks and tabs (\r, \n, \t), e.g. to put a pretty-printed JSON file on one line;
     * spaces are kept, so names such as "New Zealand" stay intact. Null gives "".
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\\t\\r\\n]", "");
    }

    /**
     * A price without redundant trailing zeros, at most two decimals: 12.50 gives "12.5", 12.0
     * gives "12" and 12.345 gives "12.35". The decimal point is always '.', so the text parses back
     * with Double.parseDouble.
     */
    public static String priceFormatEscapeRedundantTailZero(double price) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }

    /**
     * A platform dividend given in percent, formatted like priceFormatEscapeRedundantTailZero:
     * 0.15 * 100 (15.000000000000002) gives "15" and 12.5 gives "12.5".
     */
    public static String platformDividendFormat(double dividendPercent) {
        return priceFormatEscapeRedundantTailZero(dividendPercent);
    }

    /**
     * A media duration or play position given in milliseconds, as TimeUtils.stringForTime shows
     * it ("03:25", or "1:02:03" from one hour on).
     */
    public static String formatMediaDurationMS(long ms) {
        return TimeUtils.stringForTime(ms);
    }

    /**
     * A video length given in milliseconds as minutes and seconds, the minutes not rolled over
     * into hours: 205000 gives "03:25" and 4503000 gives "75:03". Negative values count as 0.
     */
    public static String formatMediaDurationMS2(long ms) {
        long totalSeconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Compares two dotted version names part by part as numbers ("1.10" is after "1.9", a missing
     * part counts as 0): negative when v1 is before v2, 0 when equal, positive when after.
     */
    public static int versionCompare(String v1, String v2) {
        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int n1 = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
            int n2 = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
            if (n1 != n2) {
                return n1 < n2 ? -1 : 1;
            }
        }
        return 0;
    }
}
