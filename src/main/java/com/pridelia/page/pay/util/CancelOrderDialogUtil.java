/*
 * Returns an AlertDialog.Builder preset with a reminder title and order-cancel confirmation
 * message, cancellable by back press; callers add buttons and show it.
 */
package com.pridelia.page.pay.util;

import android.app.AlertDialog;
import android.content.Context;

import com.pridelia.R;

public class CancelOrderDialogUtil {
    public static AlertDialog.Builder newbuilder(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.remind)
                .setMessage(R.string.confirm_cancel_order)
                .setCancelable(true)
                ;
    }
}
