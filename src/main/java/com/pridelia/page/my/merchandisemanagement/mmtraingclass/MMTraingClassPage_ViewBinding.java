/*
 * Connects MMTraingClassPage to its layout by looking up R.id.cdv in the given view and storing it
 * in the page's cdv field; unbind() sets that field back to null and drops the page reference.
 */
package com.pridelia.page.my.merchandisemanagement.mmtraingclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LocalServerCommonDataView;

public class MMTraingClassPage_ViewBinding implements Unbinder {
  private MMTraingClassPage target;

  @UiThread
  public MMTraingClassPage_ViewBinding(MMTraingClassPage target, View source) {
    this.target = target;

    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", LocalServerCommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMTraingClassPage target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
