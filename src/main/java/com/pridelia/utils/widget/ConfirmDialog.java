/*
 * A confirmation dialog with an optional title, a message and up to two buttons. Callers store
 * texts and click listeners through the setters, and onCreate reads those fields once to fill the
 * inflated dialog_layout. Every setter must therefore run before the dialog is first shown; later
 * calls change only the fields and not the views. A button appears only when both its text and its
 * listener are set. Clicks go straight to the caller's listener, so that listener must dismiss the
 * dialog if it should close.
 */
package com.pridelia.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridelia.R;

public class ConfirmDialog extends Dialog {
    private Context context;
    private TextView titleView;
    private TextView msgView;
    private Button okButton;
    private Button cancelButton;

    private String title;
    private String msg;
    private String okStr;
    private View.OnClickListener okListener;
    private String cancelStr;
    private View.OnClickListener cancelListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        // Touches outside the window do not close the dialog, but the back key still cancels it,
        // as for any Dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides Dialog.setTitle, so the window's own title is left alone; the resolved string
        // is only stored for the title view that onCreate fills.
        this.title = context.getString(titleId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(int msgId) {
        this.msg = context.getString(msgId);
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    public void setOkListener(String okStr, View.OnClickListener okListener) {
        this.okStr = okStr;
        this.okListener = okListener;
    }

    public void setCancelListener(String cancelStr, View.OnClickListener cancelListener) {
        this.cancelStr = cancelStr;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);

        titleView = (TextView) findViewById(R.id.title);
        msgView = (TextView) findViewById(R.id.msg);
        cancelButton = (Button) findViewById(R.id.cancel);
        okButton = (Button) findViewById(R.id.ok);

        // 设置 对话框title 提示
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // 提示内容
        if (!TextUtils.isEmpty(msg)) {
            msgView.setText(msg);
        }
        // 确定按钮
        if (!TextUtils.isEmpty(okStr) && okListener != null) {
            okButton.setText(okStr);
            okButton.setOnClickListener(okListener);
        } else {
            // btn_line is hidden when either button is missing, so it stays visible only when both
            // buttons are shown.
            findViewById(R.id.btn_line).setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
        }
        // 取消按钮
        if (!TextUtils.isEmpty(cancelStr) && cancelListener != null) {
            cancelButton.setText(cancelStr);
            cancelButton.setOnClickListener(cancelListener);
        } else {
            findViewById(R.id.btn_line).setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
    }
}
