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
}
