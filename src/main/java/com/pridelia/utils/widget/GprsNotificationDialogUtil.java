/*
 * Builds AlertDialog builders that share the notify title and differ only in their message; both
 * are cancelable, and the caller adds buttons and shows the dialog.
 */
package com.pridelia.utils.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.pridelia.R;

public class GprsNotificationDialogUtil {
    public static AlertDialog.Builder createDownloadBuilder(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.notify)
                .setMessage(R.string.not_wifi_download_notify)
                .setCancelable(true);
    }
    public static AlertDialog.Builder createPublishBuilder(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.notify)
                .setMessage(R.string.not_wifi_publish_notify)
                .setCancelable(true);
    }
}
