/*
 * Finds the two indicator images of BannerIndicatorAdapter.ViewHolder by id and stores them on the
 * holder, failing at once if either view is absent from the layout. unbind clears both fields
 * again.
 */
package com.pridelia.utils.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class BannerIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerIndicatorAdapter.ViewHolder target;

  @UiThread
  public BannerIndicatorAdapter$ViewHolder_ViewBinding(BannerIndicatorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.unselectedIv = Utils.findRequiredViewAsType(source, R.id.unselectedIv, "field 'unselectedIv'", ImageView.class);
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selectedIv, "field 'selectedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerIndicatorAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unselectedIv = null;
    target.selectedIv = null;
  }
}
