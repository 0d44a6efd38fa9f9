package com.vondear.rxtools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for RxTools' RxEncodeTool (not served by a registry): Base64 as the app calls it.
 */
public class RxEncodeTool {

    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /**
     * URL-encodes input as UTF-8; gives input back unchanged if the charset is not supported.
     */
    public static String urlEncode(String input) {
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }
}
