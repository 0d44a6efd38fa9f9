/*
 * ButterKnife binding that finds the CommonDataView with id cdv in the inflated view and assigns
 * it to the page's cdv field, failing if that view is missing or of another type. unbind sets the
 * field back to null and throws on a second call.
 */
package com.pridelia.page.my.order.myOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class MyOrdersDataPage_ViewBinding implements Unbinder {
  private MyOrdersDataPage target;

  @UiThread
  public MyOrdersDataPage_ViewBinding(MyOrdersDataPage target, View source) {
    this.target = target;

    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersDataPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
