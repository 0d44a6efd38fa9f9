/*
 * Binds WalletSetPwdPage1's next button, hint text and password input from the layout, and wires
 * the button's click handler. The button view is kept in tvNextView so unbind can remove its
 * listener after clearing the page's fields. Unbind may run only once.
 */
package com.pridelia.page.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.PayPwdEditText;

public class WalletSetPwdPage1_ViewBinding implements Unbinder {
  private WalletSetPwdPage1 target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View tvNextView;

  @UiThread
  public WalletSetPwdPage1_ViewBinding(WalletSetPwdPage1 target) {
    // Uses the window decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSetPwdPage1_ViewBinding(final WalletSetPwdPage1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvFinish', method 'onViewClicked'"
            + ", and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_next, "field 'tvFinish'", TextView.class);
    tvNextView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both onViewClicked overloads run on each click, the View version first.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvSetpwdHint = Utils.findRequiredViewAsType(source, R.id.tv_setpwd_hint, "field 'tvSetpwdHint'", TextView.class);
    target.payPwdEdittext = Utils.findRequiredViewAsType(source, R.id.pay_pwd_edittext, "field 'payPwdEdittext'", PayPwdEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSetPwdPage1 target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.tvSetpwdHint = null;
    target.payPwdEdittext = null;

    // Removing the listener stops the view from keeping a reference to the page after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
