/*
 * Returns a cancelable AlertDialog builder preset with the reminder title and the cancel-edit
 * confirmation message; callers add buttons and show it.
 */
package com.pridelia.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.pridelia.R;

public class CancelEditDialogUtil {
    public static AlertDialog.Builder newbuilder(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.remind)
                .setMessage(R.string.confirm_cancel_edit)
                .setCancelable(true);
    }
}
