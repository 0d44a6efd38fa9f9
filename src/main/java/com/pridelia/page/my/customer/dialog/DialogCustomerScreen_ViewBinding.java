/*
 * Binds the dialog's three option views as TextView fields and routes taps on them, and on the
 * id_space view, to the dialog's onViewClick method. All four views share one handler, so
 * onViewClick has to branch on the clicked view's id. Each tappable view is also held here so
 * unbind can remove its listener.
 */
package com.pridelia.page.my.customer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of DialogCustomerScreen and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class DialogCustomerScreen_ViewBinding implements Unbinder {
  private DialogCustomerScreen target;

  private View tv_all_customerView;

  private View tv_transaction_customerView;

  private View tv_intention_customerView;

  /**
   * id_space gets a listener but no field on the dialog, so unbind only detaches its listener.
   */
  private View id_spaceView;

  @UiThread
  public DialogCustomerScreen_ViewBinding(final DialogCustomerScreen target, View source) {
    this.target = target;

    View view;
    // The handler here is onViewClick, not onViewClicked as in the other bindings, so the dialog's
    // method must carry this exact name.
    view = Utils.findRequiredView(source, R.id.tv_all_customer, "field 'tvAllCustomer' and method 'onViewClick'");
    target.tvAllCustomer = Utils.castView(view, R.id.tv_all_customer, "field 'tvAllCustomer'", TextView.class);
    tv_all_customerView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the dialog
    // reachable; unbind detaches it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views are bound in a different order from the one unbind uses, with intention before
    // transaction here. The two lists only need to cover the same views.
    view = Utils.findRequiredView(source, R.id.tv_intention_customer, "field 'tvIntentionCustomer' and method 'onViewClick'");
    target.tvIntentionCustomer = Utils.castView(view, R.id.tv_intention_customer, "field 'tvIntentionCustomer'", TextView.class);
    tv_intention_customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transaction_customer, "field 'tvTransactionCustomer' and method 'onViewClick'");
    target.tvTransactionCustomer = Utils.castView(view, R.id.tv_transaction_customer, "field 'tvTransactionCustomer'", TextView.class);
    tv_transaction_customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_space, "method 'onViewClick'");
    id_spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCustomerScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllCustomer = null;
    target.tvIntentionCustomer = null;
    target.tvTransactionCustomer = null;

    tv_all_customerView.setOnClickListener(null);
    tv_all_customerView = null;
    tv_transaction_customerView.setOnClickListener(null);
    tv_transaction_customerView = null;
    tv_intention_customerView.setOnClickListener(null);
    tv_intention_customerView = null;
    id_spaceView.setOnClickListener(null);
    id_spaceView = null;
  }
}
