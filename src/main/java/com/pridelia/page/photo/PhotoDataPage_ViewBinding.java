/*
 * Binds the photo zoom view of a PhotoDataPage fragment from a given root view, and clears that
 * field again on unbind through ButterKnife's Unbinder contract.
 */
package com.pridelia.page.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class PhotoDataPage_ViewBinding implements Unbinder {
  private PhotoDataPage target;

  @UiThread
  public PhotoDataPage_ViewBinding(PhotoDataPage target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDataPage target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
