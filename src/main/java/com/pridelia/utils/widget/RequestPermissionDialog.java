/*
 * A DialogFragment that shows a title and a scrollable message and reports an OK click or a cancel
 * to an optional Listener. newInstance applies the CommonDialogTheme style and stores both strings
 * in fields. onCreateView binds the views with ButterKnife and copies the strings into them.
 * onResume sizes the window on every resume, and onDestroyView releases the binding that
 * onCreateView made.
 */
package com.pridelia.utils.widget;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.utils.UIHelper;

public class RequestPermissionDialog extends DialogFragment {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    Listener listner = null;
    Unbinder unbinder;
    String title;
    String message;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public Listener getListner() {
        return listner;
    }
    public void setListner(Listener listner) {
        this.listner = listner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(listner != null) {
            listner.onCancel();
        }
    }

    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public static RequestPermissionDialog newInstance(String title, String message){
        RequestPermissionDialog dialog = new RequestPermissionDialog();
        // setStyle must take effect before the dialog is created, which is why it is set in the
        // factory rather than later.
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogTheme);
        dialog.setTitle(title);
        dialog.setMessage(message);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.request_permission_dialog, container, false);
        // The Unbinder kept here is released in onDestroyView, so it must exist for as long as the
        // view does.
        unbinder = ButterKnife.bind(this, view);
        // title and message are read from the fields at this point, so setTitle and setMessage
        // only affect the text if called before the view is created.
        titleTv.setText(title);
        contentTv.setText(message);
        // ScrollingMovementMethod lets a long message scroll inside the TextView itself.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        if(dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
            // The width is the full screen width minus 50 converted by UIHelper.dip2px, and the
            // height wraps the content; because onResume runs on every resume, the size is applied
            // again each time.
            p.width = Resources.getSystem().getDisplayMetrics().widthPixels - UIHelper.dip2px(50);    // 设置宽度
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;   // 设置高度
            dialogWindow.setAttributes(p);     // 将属性设置给窗体
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.okBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.okBtn:
                if(listner != null) {
                    // The listener runs before dismiss, and dismiss does not trigger onCancel, so
                    // an OK click reports only onClickOk.
                    listner.onClickOk();
                }
                dismiss();
                break;
        }
    }
    public interface Listener{
        void onCancel();
        void onClickOk();
    }

}
