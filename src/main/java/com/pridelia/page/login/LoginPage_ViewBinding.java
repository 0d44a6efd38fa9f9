/*
 * Looks each view up under one root View and hands LoginPage four of them as fields: the two text
 * inputs, the show-password icon and the login button. Nine views get their own debounced
 * listener, and each listener forwards to the same target.onViewClicked, which tells the views
 * apart by id. Each clicked view is also kept in a field of this object, and those fields exist
 * only so unbind can later detach the listeners. Constructing this object does all the binding,
 * and unbind undoes it.
 */
package com.pridelia.page.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds LoginPage's fields and sends the clicks of its buttons, links and sign-in icons to
 * target.onViewClicked; unbind must run once, and a second call throws.
 */
public class LoginPage_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null here means unbind has already
     * run.
     */
    private LoginPage target;
    /**
     * This field and the ones below keep each click target only so unbind can remove its listener.
     * They stay set until unbind.
     */
    private View rlBackView;
    private View btnLoginView;
    private View rlPasswordVisibleView;
    private View ivPasswordVisibleView;
    private View tvRegisterView;
    private View tvFindPasswordView;
    private View ivLoginWechatView;
    private View ivLoginQqView;
    private View ivLoginBlogView;

    @UiThread
    public LoginPage_ViewBinding(LoginPage target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        // Otherwise every required lookup below fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPage_ViewBinding(final LoginPage target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, when source has no et_username. A layout missing it therefore fails here at
        // bind time, not later at first use.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
        // A view that is both a field and a click target is found once as a plain View. It is then
        // cast for the page's field and kept uncast in this object for unbind.
        view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
        target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
        ivPasswordVisibleView = view;
        // DebouncingOnClickListener ignores a click that comes before the reset from the previous
        // click has been posted back. So a quick double tap calls onViewClicked once, with p0 the
        // tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click targets only. LoginPage has no field for them, so just
        // the listener and this object's reference exist.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_password_visible, "method 'onViewClicked'");
        rlPasswordVisibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find_password, "method 'onViewClicked'");
        tvFindPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three sign-in icons get separate listeners, but all three call the same
        // onViewClicked. Any new icon id must be handled there as well.
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
        ivLoginWechatView = view;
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
        view = Utils.findRequiredView(source, R.id.iv_login_blog, "method 'onViewClicked'");
        ivLoginBlogView = view;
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
        // Copying target to a local and nulling the field first makes a second call throw here.
        // Without that check, a second call would reach the already-null view fields and fail on
        // them.
        LoginPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four fields set in the constructor are cleared. Views that were click targets
        // only never became fields of LoginPage.
        target.etUsername = null;
        target.etLoginPassword = null;
        target.ivPasswordVisible = null;
        target.btnLogin = null;

        // Each anonymous listener holds target, so removing it stops a view that outlives the page
        // from keeping the page reachable or forwarding clicks to it.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        rlPasswordVisibleView.setOnClickListener(null);
        rlPasswordVisibleView = null;
        ivPasswordVisibleView.setOnClickListener(null);
        ivPasswordVisibleView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvFindPasswordView.setOnClickListener(null);
        tvFindPasswordView = null;
        ivLoginWechatView.setOnClickListener(null);
        ivLoginWechatView = null;
        ivLoginQqView.setOnClickListener(null);
        ivLoginQqView = null;
        ivLoginBlogView.setOnClickListener(null);
        ivLoginBlogView = null;
    }
}
