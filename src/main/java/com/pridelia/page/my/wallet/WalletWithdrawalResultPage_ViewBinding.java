/*
 * Sends taps on the service contact row and on the close icon of WalletWithdrawalResultPage to its
 * onViewClicked, passing the tapped view. No view is stored in the page, so unbind only detaches
 * the two listeners, and it throws if the bindings are already cleared.
 */
package com.pridelia.page.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of WalletWithdrawalResultPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class WalletWithdrawalResultPage_ViewBinding implements Unbinder {
  private WalletWithdrawalResultPage target;

  /**
   * Held so that unbind can remove the listener; the page keeps no reference to this view.
   */
  private View ll_call_wallet_serviceView;

  private View iv_closeView;

  @UiThread
  public WalletWithdrawalResultPage_ViewBinding(WalletWithdrawalResultPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawalResultPage_ViewBinding(final WalletWithdrawalResultPage target, View source) {
    this.target = target;

    View view;
    // Both views are required, so a layout missing either one makes the binding throw at once.
    view = Utils.findRequiredView(source, R.id.ll_call_wallet_service, "method 'onViewClicked'");
    ll_call_wallet_serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    iv_closeView = view;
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
    WalletWithdrawalResultPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listeners removes the only link from these views back to the page.
    ll_call_wallet_serviceView.setOnClickListener(null);
    ll_call_wallet_serviceView = null;
    iv_closeView.setOnClickListener(null);
    iv_closeView = null;
  }
}
