/*
 * Finds the CommonDataView with id cdv in the inflated view and puts it into the page's cdv field;
 * unbind clears that field and the target, and a second unbind throws IllegalStateException.
 */
package com.pridelia.page.my.order.sellerOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class OrderDataPage_ViewBinding implements Unbinder {
  private OrderDataPage target;

  @UiThread
  public OrderDataPage_ViewBinding(OrderDataPage target, View source) {
    this.target = target;

    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDataPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
