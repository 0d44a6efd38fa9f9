package com.pridelia.utils;

import android.content.Intent;
import android.net.Uri;

import com.pridelia.MyApp;

/**
 * Opens the phone's dialer with a number filled in. ACTION_DIAL places no call by itself, so no
 * call permission is needed.
 */
public class DialUtil {

    /**
     * Started from the application context, hence in a new task. A null or empty number opens the
     * dialer with no number.
     */
    public static void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + (phone == null ? "" : phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getAppContext().startActivity(intent);
    }
}
