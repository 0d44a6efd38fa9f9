/*
 * Binds the order-record fragment's cdv field to the view with id cdv found in the source view.
 * unbind clears that field so the fragment no longer holds the view.
 */
package com.pridelia.page.my.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class CustomerOrderRecordDataPage_ViewBinding implements Unbinder {
  private CustomerOrderRecordDataPage target;

  @UiThread
  public CustomerOrderRecordDataPage_ViewBinding(CustomerOrderRecordDataPage target, View source) {
    this.target = target;

    // Throws if source has no view with that id or if that view is not a CommonDataView.
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOrderRecordDataPage target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
