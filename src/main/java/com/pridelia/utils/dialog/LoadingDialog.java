/*
 * Wraps a Dialog whose layout holds a loading message text. Both constructors go through init,
 * which builds the dialog with its defaults: touching outside does not cancel it, but the back key
 * does. The Builder creates the LoadingDialog in with(), so with() must come first in a chain,
 * because every other Builder method acts on that instance. showLoading only shows the dialog
 * while the owning activity is still running.
 */
package com.pridelia.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.pridelia.R;

public class LoadingDialog {
    Context context;
    private Dialog dialog;
    private TextView loadText;

    public LoadingDialog(Context context) {
        init(context);
    }

    /**
     * 新建一个loadingdialog
     *
     * @param context
     *            上下文context
     * @param loading
     *            正在loading文字
     */
    public LoadingDialog(Context context, String loading) {
        init(context);
        // The text is set after init, because loadText is only found inside init.
        loadText.setText(loading);
    }

    private void init(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.loading_dialog_style);
        dialog.setContentView(R.layout.dialog_loading);
        loadText = (TextView) dialog.findViewById(R.id.loading_tv);
        // Defaults: a touch outside the dialog never cancels it, while back cancels until
        // setCancelable(false) is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
    }

    /**
     * 点击返回是否是dialog取消
     *
     * @param flag
     */
    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setLoadText(String txt) {
        loadText.setText(txt);
    }
    public void setLoadText(int resId) {
        loadText.setText(resId);
    }

    public void showLoading() {
       // The context is cast to Activity here, so this class needs an Activity context, and the
       // dialog is skipped once that activity is finishing.
       if(context != null && !((Activity)context).isFinishing()) {
           dialog.show();
       }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        // Calling this while the dialog is hidden does nothing, so repeated dismiss calls are
        // harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 判断此对话框是否正在显示
     *
     * @return true 显示，false 隐藏
     */
    public boolean isShowLoading() {
        return dialog.isShowing();
    }

    /**
     * 对话框取消时回调
     *
     * @param listener
     */
    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    // ==== Builder =======================================================
    public static final class Builder {
        /**
         * Created only by with(), so the other Builder methods need with() to run first.
         */
        LoadingDialog loadingDialog;

        public Builder with(Context context) {
            loadingDialog = new LoadingDialog(context);
            return this;
        }

        public Builder message(int resId) {
            loadingDialog.setLoadText(resId);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            loadingDialog.setCancelable(cancelable);
            return this;
        }

        public Builder message(String message) {
            loadingDialog.setLoadText(message);
            return this;
        }

        public Builder listener(DialogInterface.OnCancelListener listener) {
            loadingDialog.setCancelListener(listener);
            // Adding a listener also turns cancel back on, so cancelable(false) only sticks if it
            // comes after listener() in the chain.
            loadingDialog.setCancelable(true);
            return this;
        }

        /**
         * build returns the dialog without showing it, while show() shows it and returns it.
         */
        public LoadingDialog build() {
            return loadingDialog;
        }

        public LoadingDialog show() {
            loadingDialog.showLoading();
            return loadingDialog;
        }
    }
}
