/*
 * Binds the fragment page's head image and eight TextView value fields, then routes taps on the
 * rl_add_follow_up and tv_add_follow_up views to onViewClicked. The binding works against the view
 * tree passed as source. After unbind, all nine fields on the fragment are null, so any later read
 * of them gets null.
 */
package com.pridelia.page.my.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of CustomerBaseDataPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CustomerBaseDataPage_ViewBinding implements Unbinder {
  private CustomerBaseDataPage target;

  private View rl_add_follow_upView;

  private View tv_add_follow_upView;

  @UiThread
  public CustomerBaseDataPage_ViewBinding(final CustomerBaseDataPage target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the layout lacks the id or
    // holds another view type. All nine views must exist under source for binding to succeed.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClientTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_client_type_value, "field 'tvClientTypeValue'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneValue'", TextView.class);
    target.tvCustomerFromValue = Utils.findRequiredViewAsType(source, R.id.tv_customer_from_value, "field 'tvCustomerFromValue'", TextView.class);
    target.tvTransactionValue = Utils.findRequiredViewAsType(source, R.id.tv_transaction_value, "field 'tvTransactionValue'", TextView.class);
    target.tvLastFollowUpValue = Utils.findRequiredViewAsType(source, R.id.tv_last_follow_up_value, "field 'tvLastFollowUpValue'", TextView.class);
    target.tvNextFollowUpValue = Utils.findRequiredViewAsType(source, R.id.tv_next_follow_up_value, "field 'tvNextFollowUpValue'", TextView.class);
    target.tvRemarkValue = Utils.findRequiredViewAsType(source, R.id.tv_remark_value, "field 'tvRemarkValue'", TextView.class);
    // Two views send taps to the same onViewClicked. Neither is stored as a field on the fragment;
    // they are kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_add_follow_up, "method 'onViewClicked'");
    rl_add_follow_upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_follow_up, "method 'onViewClicked'");
    tv_add_follow_upView = view;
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
    CustomerBaseDataPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared means that even if a later step fails, the
    // binding is already marked as spent.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvClientTypeValue = null;
    target.tvPhoneValue = null;
    target.tvCustomerFromValue = null;
    target.tvTransactionValue = null;
    target.tvLastFollowUpValue = null;
    target.tvNextFollowUpValue = null;
    target.tvRemarkValue = null;

    rl_add_follow_upView.setOnClickListener(null);
    rl_add_follow_upView = null;
    tv_add_follow_upView.setOnClickListener(null);
    tv_add_follow_upView = null;
  }
}
