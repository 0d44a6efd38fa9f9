// Stand-in for com.vondear.rxtools.RxTool (RxTools library, not served here): only the members the
// app calls.
package com.vondear.rxtools;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RxTool {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of str. A null or empty str is returned unchanged.
     */
    public static String Md5(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is always present on Android and the JVM.
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
