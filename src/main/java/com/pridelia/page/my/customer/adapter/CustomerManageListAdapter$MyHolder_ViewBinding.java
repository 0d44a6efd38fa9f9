/*
 * Connects the view fields of CustomerManageListAdapter.MyHolder to views in a customer list row.
 * The constructor looks up each view by id in the given root and stores it on the holder, and
 * unbind later releases all of them. The holder must be passed in before any lookups happen.
 * unbind can succeed only once per instance, after which the holder no longer references its
 * views.
 */
package com.pridelia.page.my.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class CustomerManageListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind, and unbind uses null to detect a second
   * call.
   */
  private CustomerManageListAdapter.MyHolder target;

  @UiThread
  public CustomerManageListAdapter$MyHolder_ViewBinding(CustomerManageListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is not an ImageView. A layout mismatch therefore fails while the holder
    // is built rather than as a later NullPointerException.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTransactionValue = Utils.findRequiredViewAsType(source, R.id.tv_transaction_value, "field 'tvTransactionValue'", TextView.class);
    target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
    target.tvLastFollowUpValue = Utils.findRequiredViewAsType(source, R.id.tv_last_follow_up_value, "field 'tvLastFollowUpValue'", TextView.class);
    target.tvNextFollowUpValue = Utils.findRequiredViewAsType(source, R.id.tv_next_follow_up_value, "field 'tvNextFollowUpValue'", TextView.class);
    target.rlItemSelection = Utils.findRequiredViewAsType(source, R.id.rl_item_selection, "field 'rlItemSelection'", RelativeLayout.class);
    target.tvAddFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_add_follow_up, "field 'tvAddFollowUp'", TextView.class);
    target.rlAddFollowUp = Utils.findRequiredViewAsType(source, R.id.rl_add_follow_up, "field 'rlAddFollowUp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManageListAdapter.MyHolder target = this.target;
    // A repeated unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be collected even while the holder object itself is still
    // referenced.
    target.ivHead = null;
    target.ivPhone = null;
    target.tvName = null;
    target.tvTransactionValue = null;
    target.tvClientType = null;
    target.tvLastFollowUpValue = null;
    target.tvNextFollowUpValue = null;
    target.rlItemSelection = null;
    target.tvAddFollowUp = null;
    target.rlAddFollowUp = null;
  }
}
