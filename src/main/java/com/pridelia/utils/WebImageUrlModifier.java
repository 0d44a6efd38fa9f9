/*
 * Appends an image-processing query to web image URLs, asking for a JPEG at quality 75 with a
 * width chosen from the requested size and the current connection. Each public method validates
 * the URL, then checks Wi-Fi, then 4G, then 3G. Anything else falls back to the smallest widths,
 * including no connection at all. Wi-Fi and 4G share the widths 600, 500 and 400, 3G uses 200, 150
 * and 100, and the fallback uses 100, 50 and 30.
 */
package com.pridelia.utils;

import android.text.TextUtils;
import android.util.Patterns;

import com.pridelia.MyApp;
import com.vondear.rxtools.RxNetTool;

public class WebImageUrlModifier {

    public static final String WIFI_BIG_IMAGE = "imageView2/2/format/jpg/q/75/w/600";
    public static final String WIFI_MEDIUM_IMAGE = "imageView2/2/format/jpg/q/75/w/500";
    public static final String WIFI_SMALL_IMAGE = "imageView2/2/format/jpg/q/75/w/400";

    public static final String CELLULAR_4G_BIG_IMAGE = "imageView2/2/format/jpg/q/75/w/600";
    public static final String CELLULAR_4G_MEDIUM_IMAGE = "imageView2/2/format/jpg/q/75/w/500";
    public static final String CELLULAR_4G_SMALL_IMAGE = "imageView2/2/format/jpg/q/75/w/400";

    public static final String CELLULAR_3G_BIG_IMAGE = "imageView2/2/format/jpg/q/75/w/200";
    public static final String CELLULAR_3G_MEDIUM_IMAGE = "imageView2/2/format/jpg/q/75/w/150";
    public static final String CELLULAR_3G_SMALL_IMAGE = "imageView2/2/format/jpg/q/75/w/100";

    public static final String CELLULAR_2G_BIG_IMAGE = "imageView2/2/format/jpg/q/75/w/100";
    public static final String CELLULAR_2G_MEDIUM_IMAGE = "imageView2/2/format/jpg/q/75/w/50";
    public static final String CELLULAR_2G_SMALL_IMAGE = "imageView2/2/format/jpg/q/75/w/30";

    /**
     * Example: a URL ending in a.jpg on Wi-Fi becomes that URL followed by
     * ?imageView2/2/format/jpg/q/75/w/600, and on 3G it ends in w/200 instead; the network type is
     * read again at each call.
     */
    public static String bigImage(String url) {
        if (checkWebImageUrl(url)) {
            if (RxNetTool.isWifi(MyApp.getAppContext())) {
                url = modify(url, WIFI_BIG_IMAGE);
            } else if (RxNetTool.is4G(MyApp.getAppContext())) {
                url = modify(url, CELLULAR_4G_BIG_IMAGE);
            } else if (RxNetTool.is3rd(MyApp.getAppContext())) {
                url = modify(url, CELLULAR_3G_BIG_IMAGE);
            } else {
                url = modify(url, CELLULAR_2G_BIG_IMAGE);
            }
        }
        return url;
    }

    public static String mediumImage(String url) {
        if (checkWebImageUrl(url)) {
            if (RxNetTool.isWifi(MyApp.getAppContext())) {
                url = modify(url, WIFI_MEDIUM_IMAGE);
            } else if (RxNetTool.is4G(MyApp.getAppContext())) {
                url = modify(url, CELLULAR_4G_MEDIUM_IMAGE);
            } else if (RxNetTool.is3rd(MyApp.getAppContext())) {
                url = modify(url, CELLULAR_3G_MEDIUM_IMAGE);
            } else {
                url = modify(url, CELLULAR_2G_MEDIUM_IMAGE);
            }
        }
        return url;
    }

    public static String smallImage(String url) {
        if (checkWebImageUrl(url)) {
            if (RxNetTool.isWifi(MyApp.getAppContext())) {
                url = modify(url, WIFI_SMALL_IMAGE);
            } else if (RxNetTool.is4G(MyApp.getAppContext())) {
                url = modify(url, CELLULAR_4G_SMALL_IMAGE);
            } else if (RxNetTool.is3rd(MyApp.getAppContext())) {
                url = modify(url, CELLULAR_3G_SMALL_IMAGE);
            } else {
                url = modify(url, CELLULAR_2G_SMALL_IMAGE);
            }
        }

        return url;


    }

    /**
     * A URL that already holds a "?" is returned unchanged, so calling any size method twice never
     * appends a second modifier and existing query parameters are kept.
     */
    private static String modify(String originalUrl, String modifier) {
        if (!originalUrl.contains("?")) {
            return originalUrl + "?" + modifier;
        } else {
            return originalUrl;
        }
    }

    /**
     * Null, empty or non-matching strings make the callers return their input as it was, so such
     * values pass through with no modifier.
     */
    private static boolean checkWebImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return Patterns.WEB_URL.matcher(url).matches();
    }
}
