/*
 * Binds the media slider page's custom pager into its mediaSliderVp field, searching the window
 * decor view by default, and clears that field once on unbind.
 */
package com.pridelia.page.mediaslider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class MediaSliderPage_ViewBinding implements Unbinder {
  private MediaSliderPage target;

  @UiThread
  public MediaSliderPage_ViewBinding(MediaSliderPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaSliderPage_ViewBinding(MediaSliderPage target, View source) {
    this.target = target;

    target.mediaSliderVp = Utils.findRequiredViewAsType(source, R.id.mediaSliderVp, "field 'mediaSliderVp'", MediaSliderViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first means a second unbind throws IllegalStateException.
    MediaSliderPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaSliderVp = null;
  }
}
