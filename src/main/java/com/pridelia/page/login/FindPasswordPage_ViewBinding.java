/*
 * Connects FindPasswordPage to its layout. Six views become fields of the page, and eight views
 * send clicks to its single onViewClicked, which receives the clicked view and must tell them
 * apart by it. The country name and number text views, the send-code button and the finish button
 * are both fields and click sources. The country row, earth icon, right icon and back view only
 * take clicks and are held here. unbind undoes both halves and may run only once.
 */
package com.pridelia.page.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.VerifyCodeInputView;

/**
 * Binds FindPasswordPage's fields and sends the clicks of its buttons and country views to
 * target.onViewClicked; unbind must run once, and a second call throws.
 */
public class FindPasswordPage_ViewBinding implements Unbinder {
    private FindPasswordPage target;
    /**
     * Kept so unbind can remove the listeners; the four views that take clicks only have no field
     * in the page.
     */
    private View rlSelectCountyView;
    private View ivEarthView;
    private View tvCountyNameView;
    private View tvCountyNumberView;
    private View btnSendVerifyCodeView;
    private View btnFinishView;
    private View ivRightView;
    private View rlBackView;

    @UiThread
    public FindPasswordPage_ViewBinding(FindPasswordPage target) {
        // Uses the whole window as the source, so the page's content view must already be set or
        // every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPasswordPage_ViewBinding(final FindPasswordPage target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the method, so an error for a missing id
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_county_name, "field 'countryName' and method 'onViewClicked'");
        // castView throws if the view is not a TextView, so a change of widget type in the layout
        // fails at bind time.
        target.countryName = Utils.castView(view, R.id.tv_county_name, "field 'countryName'", TextView.class);
        tvCountyNameView = view;
        // Debouncing keeps a quick double tap on the country name from running onViewClicked twice
        // before the first click is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_county_number, "field 'countryNumber' and method 'onViewClicked'");
        target.countryNumber = Utils.castView(view, R.id.tv_county_number, "field 'countryNumber'", TextView.class);
        tvCountyNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_verify_code, "field 'btnSendVerifyCode' and method 'onViewClicked'");
        target.btnSendVerifyCode = Utils.castView(view, R.id.btn_send_verify_code, "field 'btnSendVerifyCode'", Button.class);
        btnSendVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields only, with no listener, so unbind just nulls them.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.widgetVerifyCode = Utils.findRequiredViewAsType(source, R.id.widget_verify_code, "field 'widgetVerifyCode'", VerifyCodeInputView.class);
        // All four country views forward to the same handler with their own view, so the handler
        // can see which one was tapped.
        view = Utils.findRequiredView(source, R.id.rl_select_county, "method 'onViewClicked'");
        rlSelectCountyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_earth, "method 'onViewClicked'");
        ivEarthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRightView = view;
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
        FindPasswordPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind throws rather than touching views
        // already nulled.
        this.target = null;

        target.countryName = null;
        target.countryNumber = null;
        target.btnSendVerifyCode = null;
        target.btnFinish = null;
        target.etUsername = null;
        target.widgetVerifyCode = null;

        // Eight listeners are removed, one for each click view set in the constructor, so no view
        // keeps the page reachable through its listener.
        rlSelectCountyView.setOnClickListener(null);
        rlSelectCountyView = null;
        ivEarthView.setOnClickListener(null);
        ivEarthView = null;
        tvCountyNameView.setOnClickListener(null);
        tvCountyNameView = null;
        tvCountyNumberView.setOnClickListener(null);
        tvCountyNumberView = null;
        btnSendVerifyCodeView.setOnClickListener(null);
        btnSendVerifyCodeView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
