/*
 * Binds the photo page's SubsamplingScaleImageView field from an inflated view and clears it once
 * on unbind.
 */
package com.pridelia.page.mediaslider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class PhotoSliderItemPage_ViewBinding implements Unbinder {
  private PhotoSliderItemPage target;

  /**
   * Only a source-view constructor exists, matching ButterKnife.bind(this, view) in the page's
   * onCreateView.
   */
  @UiThread
  public PhotoSliderItemPage_ViewBinding(PhotoSliderItemPage target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is nulled on the first.
    PhotoSliderItemPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
