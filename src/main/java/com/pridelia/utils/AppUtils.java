package com.pridelia.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pridelia.MyApp;
import com.pridelia.page.my.settings.VersionUtil;

public class AppUtils {

    public static String getAppVersionName() {
        return VersionUtil.getCurrentVersion(MyApp.getAppContext());
    }

    /**
     * Opens this app's details page in the system settings; the result comes back to the
     * activity's onActivityResult with requestCode.
     */
    public static void gotoAppSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
