// Stand-in for com.vondear.rxtools.RxDeviceTool (RxTools library, not served here): only the
// members the app calls.
package com.vondear.rxtools;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

public class RxDeviceTool {

    /**
     * Build.BRAND, e.g. "google".
     */
    public static String getBuildBrand() {
        return Build.BRAND;
    }

    /**
     * Build.MODEL, the end-user name of the device.
     */
    public static String getBuildBrandModel() {
        return Build.MODEL;
    }

    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    /**
     * Locks the activity to portrait.
     */
    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Build.SERIAL; newer Android versions report "unknown" to apps.
     */
    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return Build.SERIAL;
    }
}
