/*
 * Finds BindingPhonePage's views in a source view, stores them in the page's fields and routes
 * three clicks to one handler, then releases all of it in unbind. The one-argument constructor
 * uses the window's decor view as the source, so the page's content must be set first. The
 * send-code and next buttons are both fields and click sources. The back view only takes clicks
 * and is kept here so unbind can detach its listener.
 */
package com.pridelia.page.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.VerifyCodeInputView;

/**
 * Binds BindingPhonePage's fields and sends the back, send-code and next clicks to
 * target.onViewClicked; unbind must run once, and a second call throws.
 */
public class BindingPhonePage_ViewBinding implements Unbinder {
    private BindingPhonePage target;
    private View rlBackView;
    private View btnSendVerifyCodeView;
    private View btnNextView;

    @UiThread
    public BindingPhonePage_ViewBinding(BindingPhonePage target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingPhonePage_ViewBinding(final BindingPhonePage target, View source) {
        this.target = target;

        View view;
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.widgetVerifyCode = Utils.findRequiredViewAsType(source, R.id.widget_verify_code, "field 'widgetVerifyCode'", VerifyCodeInputView.class);
        // One lookup serves both the field and the listener; castView then checks that the view is
        // a Button and throws otherwise.
        view = Utils.findRequiredView(source, R.id.btn_send_verify_code, "field 'btnSendVerifyCode' and method 'onViewClicked'");
        target.btnSendVerifyCode = Utils.castView(view, R.id.btn_send_verify_code, "field 'btnSendVerifyCode'", Button.class);
        btnSendVerifyCodeView = view;
        // Each listener captures target, which is why unbind removes them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingPhonePage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws rather than running on views already nulled.
        this.target = null;

        target.etUsername = null;
        target.widgetVerifyCode = null;
        target.btnSendVerifyCode = null;
        target.btnNext = null;

        // Removing the listeners lets these views drop their reference to the page once it is
        // unbound.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btnSendVerifyCodeView.setOnClickListener(null);
        btnSendVerifyCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
