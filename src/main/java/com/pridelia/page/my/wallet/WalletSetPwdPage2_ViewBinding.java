/*
 * Looks up the three views of WalletSetPwdPage2 in a source view, stores them in the page's fields
 * and sends taps on tv_next to onViewClicked. unbind undoes both, and a second unbind throws.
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

/**
 * Binds the views of WalletSetPwdPage2 and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class WalletSetPwdPage2_ViewBinding implements Unbinder {
  private WalletSetPwdPage2 target;

  /**
   * Kept only so that unbind can detach the click listener from the button.
   */
  private View tv_nextView;

  @UiThread
  public WalletSetPwdPage2_ViewBinding(WalletSetPwdPage2 target) {
    // An activity is searched from its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSetPwdPage2_ViewBinding(final WalletSetPwdPage2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_next, "field 'tvFinish'", TextView.class);
    tv_nextView = view;
    // The debouncing listener drops taps that follow too quickly, so rapid repeated taps do not
    // each run onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSetpwdHint = Utils.findRequiredViewAsType(source, R.id.tv_setpwd_hint, "field 'tvSetpwdHint'", TextView.class);
    target.payPwdEdittext = Utils.findRequiredViewAsType(source, R.id.pay_pwd_edittext, "field 'payPwdEdittext'", PayPwdEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSetPwdPage2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.tvSetpwdHint = null;
    target.payPwdEdittext = null;

    tv_nextView.setOnClickListener(null);
    tv_nextView = null;
  }
}
