package com.vondear.rxtools;

import android.util.Base64;

/**
 * Stand-in for RxTools' RxEncodeTool (not served by a registry): Base64 as the app calls it.
 */
public class RxEncodeTool {

    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
