/*
 * Wraps a LoadingDialog built for one activity, showing it with optional text and dismissing it.
 */
package com.pridelia.page.login.model.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.pridelia.page.login.view.IDialogView;
import com.pridelia.utils.dialog.LoadingDialog;

public class DialogImplement implements IDialogView {
    LoadingDialog loadingDialog;

    public DialogImplement(Activity activity) {
        loadingDialog = new LoadingDialog(activity);
    }

    @Override
    public boolean isShowLoading() {
        return loadingDialog.isShowLoading();
    }

    @Override
    public void showLoading(String text) {
        // Empty or null text keeps the dialog's current label instead of clearing it.
        if (!TextUtils.isEmpty(text)) {
            loadingDialog.setLoadText(text);
        }
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
