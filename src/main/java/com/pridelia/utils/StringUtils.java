package com.pridelia.utils;

import java.text.DecimalFormat;

import com.pridelia.MyApp;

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
}
