/*
 * Looks up the row's icon and label views by id in the constructor and stores them in a
 * ViewHolder's fields, then nulls those fields in unbind. Calling unbind a second time throws,
 * because the first call has already cleared the target.
 */
package com.pridelia.share.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class AppShareThirdPlatformAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppShareThirdPlatformAdapter.ViewHolder target;

  @UiThread
  public AppShareThirdPlatformAdapter$ViewHolder_ViewBinding(
    AppShareThirdPlatformAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShareThirdPlatformAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.shareIv = null;
    target.shareTv = null;
  }
}
