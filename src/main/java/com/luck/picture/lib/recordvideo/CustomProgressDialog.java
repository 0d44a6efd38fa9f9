/*
 * Shows a horizontal progress dialog that takes progress as a fraction and resets it to zero
 * whenever it is closed.
 */
package com.luck.picture.lib.recordvideo;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog extends ProgressDialog {

    public static final int MAX = 10000;

    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("处理中...");
        setMax(MAX);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setProgressNumberFormat(null);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public void setProgress(float progress) {
        // Scales a 0..1 fraction to the 0..10000 range, so 0.25 becomes 2500; the cast drops any
        // remainder.
        super.setProgress((int) (progress * MAX));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setProgress(0);
    }

    @Override
    public void cancel() {
        super.cancel();
        setProgress(0);
    }
}
