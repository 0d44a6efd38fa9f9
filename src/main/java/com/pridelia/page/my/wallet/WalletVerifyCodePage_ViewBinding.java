/*
 * Connects WalletVerifyCodePage to its layout. The code field, the mobile text and two buttons are
 * found and stored in the page. Both buttons call the page's single onViewClicked and pass the
 * tapped view, which is what lets the page tell them apart. unbind clears the fields and the
 * listeners and may be called only once.
 */
package com.pridelia.page.my.wallet;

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

/**
 * Binds the views of WalletVerifyCodePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class WalletVerifyCodePage_ViewBinding implements Unbinder {
  private WalletVerifyCodePage target;

  /**
   * Both button views are held here so that unbind can remove their listeners after the page's
   * fields are nulled.
   */
  private View tv_nextView;

  private View btn_sendView;

  @UiThread
  public WalletVerifyCodePage_ViewBinding(WalletVerifyCodePage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletVerifyCodePage_ViewBinding(final WalletVerifyCodePage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btn_sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tv_nextView = view;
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
    WalletVerifyCodePage target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerificationCode = null;
    target.tvMobile = null;
    target.btnSend = null;
    target.tvNext = null;

    // Removing the listeners drops their reference to the page, so these views no longer keep it
    // alive.
    tv_nextView.setOnClickListener(null);
    tv_nextView = null;
    btn_sendView.setOnClickListener(null);
    btn_sendView = null;
  }
}
