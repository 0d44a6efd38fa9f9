/*
 * Holds an optional Dialog: the no-argument showLoading delegates to the message overload, and
 * dissmissLoading dismisses only when a dialog is held.
 */
package com.pridelia.base.baseDialog;

import android.app.Dialog;

public class LoadingDIalogPresenter {

    private Dialog mDialog;
    public void showLoading() {
        showLoading("");
    }


    public void showLoading(String message) {


    }

    public void dissmissLoading() {

        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
