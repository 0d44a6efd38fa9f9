/*
 * Binds RegisterPage to its layout under a given root View. Seven views become fields of the page:
 * the two country labels, the send-code and next buttons, the username input, the agreement icon
 * and the verify-code widget. Sixteen views get a debounced listener, and each forwards to the
 * single target.onViewClicked, which has to handle every one of those ids. The click targets are
 * kept in fields of this object so unbind can detach exactly the listeners it attached. Everything
 * happens in the constructor, and unbind reverses it and clears the page's fields.
 */
package com.pridelia.page.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.VerifyCodeInputView;

/**
 * Binds RegisterPage's fields and sends the clicks of all its buttons, links and country views to
 * target.onViewClicked; unbind must run once, and a second call throws.
 */
public class RegisterPage_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to refuse a second run.
     */
    private RegisterPage target;
    /**
     * This field and the fifteen below exist so that unbind can reach every view it set a listener
     * on. Each is written once in the constructor.
     */
    private View rlSelectCountyView;
    private View ivEarthView;
    private View tvCountyNameView;
    private View tvCountyNumberView;
    private View btnSendVerifyCodeView;
    private View btnNextView;
    private View ivLoginWechatView;
    private View ivAgreementView;
    private View tvAgreementView;
    private View tvLoginView;
    private View ivRightView;
    private View rlBackView;
    private View ivLoginQqView;
    private View tvCallServiceView;
    private View ivLoginBlogView;
    private View rlAgreementView;

    @UiThread
    public RegisterPage_ViewBinding(RegisterPage target) {
        // Takes the activity window's decor view as the lookup root, which is only filled after
        // setContentView. Binding earlier throws on the first required view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterPage_ViewBinding(final RegisterPage target, View source) {
        this.target = target;

        View view;
        // The country name label is both a page field and a click target. Together with the number
        // label, the select-county row and the earth icon, that makes four ids for the country
        // area that onViewClicked must tell apart.
        view = Utils.findRequiredView(source, R.id.tv_county_name, "field 'countryName' and method 'onViewClicked'");
        // castView throws IllegalStateException when the view with this id is not a TextView. A
        // layout change that turns it into another widget fails at bind time.
        target.countryName = Utils.castView(view, R.id.tv_county_name, "field 'countryName'", TextView.class);
        tvCountyNameView = view;
        // The debouncing listener lets one click through and drops others until its posted reset
        // runs, so a fast double tap reaches onViewClicked once.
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
        // The send-code button is kept as a field, which lets the page change it, for example to
        // enable or relabel it. Its clicks still go through onViewClicked like the rest.
        view = Utils.findRequiredView(source, R.id.btn_send_verify_code, "field 'btnSendVerifyCode' and method 'onViewClicked'");
        target.btnSendVerifyCode = Utils.castView(view, R.id.btn_send_verify_code, "field 'btnSendVerifyCode'", Button.class);
        btnSendVerifyCodeView = view;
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
        // The username input is a field only and gets no listener, so no reference to it is kept
        // here and unbind only nulls the page's field.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
        target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        ivAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required and typed as VerifyCodeInputView. If the layout puts any other class under
        // widget_verify_code, the cast fails here.
        target.widgetVerifyCode = Utils.findRequiredViewAsType(source, R.id.widget_verify_code, "field 'widgetVerifyCode'", VerifyCodeInputView.class);
        // The views from here down are listener-only. RegisterPage has no fields for them, so this
        // object is the only place they are held.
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
        // The sign-in icons for the three services are spread through the list but all land in
        // onViewClicked, the same way LoginPage's do.
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
        ivLoginWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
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
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
        ivLoginQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_service, "method 'onViewClicked'");
        tvCallServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_blog, "method 'onViewClicked'");
        ivLoginBlogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both the agreement row and the agreement icon and text above are wired, so a tap
        // anywhere in that area reaches onViewClicked under one of three ids.
        view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
        rlAgreementView = view;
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
        // Nulling target before anything else makes a repeat call throw right away. A repeat would
        // otherwise hit the view fields that the first call left null.
        RegisterPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven page fields set in the constructor are cleared. After this, page code that
        // reads them gets null.
        target.countryName = null;
        target.countryNumber = null;
        target.btnSendVerifyCode = null;
        target.btnNext = null;
        target.etUsername = null;
        target.ivAgreement = null;
        target.widgetVerifyCode = null;

        // The listeners are removed in a different order than they were added, but each of the
        // sixteen views is detached once. Each removed listener held target, which it kept
        // reachable through the view.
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
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ivLoginWechatView.setOnClickListener(null);
        ivLoginWechatView = null;
        ivAgreementView.setOnClickListener(null);
        ivAgreementView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        ivLoginQqView.setOnClickListener(null);
        ivLoginQqView = null;
        tvCallServiceView.setOnClickListener(null);
        tvCallServiceView = null;
        ivLoginBlogView.setOnClickListener(null);
        ivLoginBlogView = null;
        rlAgreementView.setOnClickListener(null);
        rlAgreementView = null;
    }
}
