/*
 * Binds the cdv field of MMMajorCoursePage to the R.id.cdv view found in the source view, and
 * clears it again in unbind.
 */
package com.pridelia.page.my.merchandisemanagement.mmmajorcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LocalServerCommonDataView;

public class MMMajorCoursePage_ViewBinding implements Unbinder {
  private MMMajorCoursePage target;

  @UiThread
  public MMMajorCoursePage_ViewBinding(MMMajorCoursePage target, View source) {
    this.target = target;

    // Fails at once if the layout has no R.id.cdv of that type.
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", LocalServerCommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMMajorCoursePage target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
