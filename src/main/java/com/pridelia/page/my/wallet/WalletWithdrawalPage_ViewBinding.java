/*
 * Binds WalletWithdrawalPage's balance text, the Alipay account and name fields, the amount field
 * and the submit button. Taps on the submit button and on allWithdrawBtn go to the page's
 * onViewClicked with the tapped view. unbind releases all of this and throws if it is called
 * twice.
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
 * Binds the views of WalletWithdrawalPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class WalletWithdrawalPage_ViewBinding implements Unbinder {
  private WalletWithdrawalPage target;

  /**
   * allWithdrawBtn has no field on the page; this reference is the only one, and unbind uses it.
   */
  private View allWithdrawBtnView;

  private View btn_submitView;

  @UiThread
  public WalletWithdrawalPage_ViewBinding(WalletWithdrawalPage target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawalPage_ViewBinding(final WalletWithdrawalPage target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.etAlipayUsername = Utils.findRequiredViewAsType(source, R.id.et_alipay_username, "field 'etAlipayUsername'", EditText.class);
    target.etWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'", EditText.class);
    // The submit button is stored in btnSubmit and also given a listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btn_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; a layout missing allWithdrawBtn still makes binding throw.
    view = Utils.findRequiredView(source, R.id.allWithdrawBtn, "method 'onViewClicked'");
    allWithdrawBtnView = view;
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
    WalletWithdrawalPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind throw rather than null the fields again.
    this.target = null;

    target.tvBalance = null;
    target.etAlipayAccount = null;
    target.etAlipayUsername = null;
    target.etWithdrawalAmount = null;
    target.btnSubmit = null;

    // The listeners are detached here because these views are held by this class, not by the page.
    allWithdrawBtnView.setOnClickListener(null);
    allWithdrawBtnView = null;
    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
  }
}
