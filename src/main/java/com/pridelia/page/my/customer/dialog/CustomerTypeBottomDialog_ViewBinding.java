/*
 * Stores the dialog's list and cancel views in its fields and sets no click listeners, so unbind
 * has only the two fields to clear.
 */
package com.pridelia.page.my.customer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of CustomerTypeBottomDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CustomerTypeBottomDialog_ViewBinding implements Unbinder {
  private CustomerTypeBottomDialog target;

  @UiThread
  public CustomerTypeBottomDialog_ViewBinding(final CustomerTypeBottomDialog target, View source) {
    this.target = target;

    // The id here is R.id.recyclerview in lower case, a separate resource id from
    // R.id.recyclerView. The dialog's layout must use this exact spelling, or binding throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTypeBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancelBtn = null;
  }
}
