/*
 * Connects the eight TextView fields of CustomerOrderRecordListAdapter.MyHolder to views in an
 * order record row. The constructor finds each view by id in the given root and assigns it to the
 * holder, and unbind sets them all back to null. unbind can succeed only once per instance.
 */
package com.pridelia.page.my.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class CustomerOrderRecordListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder is kept until unbind; null afterwards marks the bindings as released.
   */
  private CustomerOrderRecordListAdapter.MyHolder target;

  @UiThread
  public CustomerOrderRecordListAdapter$MyHolder_ViewBinding(
      CustomerOrderRecordListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is not a TextView, so a
    // layout mismatch fails when the holder is created.
    target.tvOrderIdValue = Utils.findRequiredViewAsType(source, R.id.tv_order_id_valye, "field 'tvOrderIdValue'", TextView.class);
    target.tvOrderNameValue = Utils.findRequiredViewAsType(source, R.id.tv_order_name_value, "field 'tvOrderNameValue'", TextView.class);
    target.tvOrderTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_order_type_value, "field 'tvOrderTypeValue'", TextView.class);
    target.tvPayModelValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_model_value, "field 'tvPayModelValue'", TextView.class);
    target.tvOrderStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_order_status_value, "field 'tvOrderStatusValue'", TextView.class);
    target.tvPayTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_value, "field 'tvPayTimeValue'", TextView.class);
    target.tvAmountReceivableValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_receivable_value, "field 'tvAmountReceivableValue'", TextView.class);
    target.tvAmountCollectedValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_collected_value, "field 'tvAmountCollectedValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOrderRecordListAdapter.MyHolder target = this.target;
    // This rejects a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views so they can be
    // collected.
    target.tvOrderIdValue = null;
    target.tvOrderNameValue = null;
    target.tvOrderTypeValue = null;
    target.tvPayModelValue = null;
    target.tvOrderStatusValue = null;
    target.tvPayTimeValue = null;
    target.tvAmountReceivableValue = null;
    target.tvAmountCollectedValue = null;
  }
}
