package com.pridelia.page.my.settings;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    /**
     * The installed versionName, or "" when the package info cannot be read.
     */
    public static String getCurrentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
