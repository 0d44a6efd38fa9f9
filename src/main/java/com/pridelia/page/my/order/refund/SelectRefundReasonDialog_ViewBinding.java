/*
 * Finds the dialog's cancel button and reason list in the given source view and stores them on the
 * dialog; unbind clears both and may run only once per binding.
 */
package com.pridelia.page.my.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of SelectRefundReasonDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SelectRefundReasonDialog_ViewBinding implements Unbinder {
  private SelectRefundReasonDialog target;

  @UiThread
  public SelectRefundReasonDialog_ViewBinding(final SelectRefundReasonDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRefundReasonDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.recyclerView = null;
  }
}
