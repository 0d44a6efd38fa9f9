/*
 * Connects the operation dialog to its views: the constructor finds the operation-content layout
 * and the cancel text view by id and stores them on the dialog, and unbind nulls both fields.
 */
package com.pridelia.page.my.order.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class CommonOperationDialog_ViewBinding implements Unbinder {
  private CommonOperationDialog target;

  @UiThread
  public CommonOperationDialog_ViewBinding(CommonOperationDialog target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_operation_content, "field 'linearLayout'", LinearLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonOperationDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.cancelBtn = null;
  }
}
