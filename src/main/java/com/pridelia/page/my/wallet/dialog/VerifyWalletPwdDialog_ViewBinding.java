/*
 * Binds VerifyWalletPwdDialog to a view it is given. The password entry, the verifying layout and
 * the loading image go into the dialog's fields. Taps on the close icon and on the hint text go to
 * its onViewClicked with the tapped view. Only the source-taking constructor exists, so the caller
 * chooses which view is searched.
 */
package com.pridelia.page.my.wallet.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.PayPwdEditText;

/**
 * Binds the views of VerifyWalletPwdDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class VerifyWalletPwdDialog_ViewBinding implements Unbinder {
  private VerifyWalletPwdDialog target;

  private View iv_closeView;

  private View tv_setpwd_hintView;

  @UiThread
  public VerifyWalletPwdDialog_ViewBinding(final VerifyWalletPwdDialog target, View source) {
    this.target = target;

    View view;
    target.payPwdEdittext = Utils.findRequiredViewAsType(source, R.id.pay_pwd_edittext, "field 'payPwdEdittext'", PayPwdEditText.class);
    target.rlVerifying = Utils.findRequiredViewAsType(source, R.id.rl_verifying, "field 'rlVerifying'", RelativeLayout.class);
    // tvLoading is an ImageView bound to iv_loading; the lookup throws if the layout gives a
    // different type.
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'tvLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    iv_closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint text is clickable, yet it is bound for the click alone and has no field on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_setpwd_hint, "method 'onViewClicked'");
    tv_setpwd_hintView = view;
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
    VerifyWalletPwdDialog target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPwdEdittext = null;
    target.rlVerifying = null;
    target.tvLoading = null;

    // Clearing both listeners ends these views' references to the dialog.
    iv_closeView.setOnClickListener(null);
    iv_closeView = null;
    tv_setpwd_hintView.setOnClickListener(null);
    tv_setpwd_hintView = null;
  }
}
