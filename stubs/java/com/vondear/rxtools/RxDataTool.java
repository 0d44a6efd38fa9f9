package com.vondear.rxtools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for RxTools' RxDataTool (not served by a registry): the string helpers the app calls.
 */
public class RxDataTool {

    /** True for null, "" and text made of white space only. */
    public static boolean isNullString(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Reads the whole stream as text in the given charset; null when it cannot be read. */
    public static String inputStream2String(InputStream is, String charsetName) {
        if (is == null) return null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) out.write(buffer, 0, n);
            return new String(out.toByteArray(), charsetName);
        } catch (IOException e) {
            return null;
        }
    }

    /** A byte count in the largest fitting unit with three decimals, e.g. 1536 gives "1.500KB";
     *  a negative count gives "shouldn't be less than zero!". */
    public static String byte2FitSize(long byteNum) {
        if (byteNum < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            return String.format(java.util.Locale.getDefault(), "%.3fB", (double) byteNum);
        } else if (byteNum < 1048576) {
            return String.format(java.util.Locale.getDefault(), "%.3fKB", (double) byteNum / 1024);
        } else if (byteNum < 1073741824) {
            return String.format(java.util.Locale.getDefault(), "%.3fMB", (double) byteNum / 1048576);
        } else {
            return String.format(java.util.Locale.getDefault(), "%.3fGB", (double) byteNum / 1073741824);
        }
    }
}
