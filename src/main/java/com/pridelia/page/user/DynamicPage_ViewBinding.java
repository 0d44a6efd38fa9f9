/*
 * Sets DynamicPage's cdv field to the CommonDataView the layout must contain, and clears it on
 * unbind. Because unbind nulls target on its first call, a second call throws
 * IllegalStateException.
 */
package com.pridelia.page.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class DynamicPage_ViewBinding implements Unbinder {
  private DynamicPage target;

  @UiThread
  public DynamicPage_ViewBinding(DynamicPage target, View source) {
    this.target = target;

    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
