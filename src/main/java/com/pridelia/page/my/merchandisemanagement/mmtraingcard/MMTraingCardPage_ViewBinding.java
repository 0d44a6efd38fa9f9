/*
 * Binds the cdv field of MMTraingCardPage to the R.id.cdv view in the source view and clears it in
 * unbind.
 */
package com.pridelia.page.my.merchandisemanagement.mmtraingcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LocalServerCommonDataView;

public class MMTraingCardPage_ViewBinding implements Unbinder {
  private MMTraingCardPage target;

  @UiThread
  public MMTraingCardPage_ViewBinding(MMTraingCardPage target, View source) {
    this.target = target;

    // Throws if R.id.cdv is missing or is not a LocalServerCommonDataView.
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", LocalServerCommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMTraingCardPage target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
