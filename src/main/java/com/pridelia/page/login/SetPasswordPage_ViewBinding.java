/*
 * Binds SetPasswordPage under a root View, giving it the same four fields and four click targets
 * as the reset-password binding: username label, password input, eye icon and finish button as
 * fields, with back, finish and both eye views wired. Every listener is debounced and forwards to
 * target.onViewClicked, so the page tells the clicks apart by id. The views are stored here so
 * unbind can remove those listeners and then clear the page's fields.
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

/**
 * Binds SetPasswordPage's fields and sends the back, finish and show-password clicks to
 * target.onViewClicked; unbind must run once, and a second call throws.
 */
public class SetPasswordPage_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. It doubles as the flag that blocks a second
     * unbind.
     */
    private SetPasswordPage target;
    /**
     * These four fields exist only for unbind. Back and the eye row are never page fields, so only
     * this object holds them.
     */
    private View rlBackView;
    private View btnFinishView;
    private View rlPasswordVisibleView;
    private View ivPasswordVisibleView;

    @UiThread
    public SetPasswordPage_ViewBinding(SetPasswordPage target) {
        // Requires setContentView to have run, since the decor view is the lookup root and stays
        // empty until then.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordPage_ViewBinding(final SetPasswordPage target, View source) {
        this.target = target;

        View view;
        // tvUserName is a field only, so it gets no listener. A missing tv_username fails here
        // with an IllegalStateException that names the field.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
        target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
        ivPasswordVisibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_finish is both cast to Button for the page and kept uncast here for unbind.
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        btnFinishView = view;
        // Debouncing drops a second click that comes before the reset is posted, so a quick double
        // tap on finish reaches onViewClicked once.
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
        view = Utils.findRequiredView(source, R.id.rl_password_visible, "method 'onViewClicked'");
        rlPasswordVisibleView = view;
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
        // A second unbind finds target null and throws here instead of calling setOnClickListener
        // on fields that are already null.
        SetPasswordPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.etLoginPassword = null;
        target.ivPasswordVisible = null;
        target.btnFinish = null;

        // Each listener held target. Removing it stops a view that outlives the page from keeping
        // the page reachable or calling into it.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        rlPasswordVisibleView.setOnClickListener(null);
        rlPasswordVisibleView = null;
        ivPasswordVisibleView.setOnClickListener(null);
        ivPasswordVisibleView = null;
    }
}
