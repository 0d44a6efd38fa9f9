/*
 * Looks up the icon and label views by id and stores them in a ShareThirdPlatformAdapter
 * ViewHolder, then nulls them in unbind. unbind works once only; a repeat call finds the target
 * cleared and throws IllegalStateException.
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

public class ShareThirdPlatformAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareThirdPlatformAdapter.ViewHolder target;

  @UiThread
  public ShareThirdPlatformAdapter$ViewHolder_ViewBinding(ShareThirdPlatformAdapter.ViewHolder target,
                                                          View source) {
    this.target = target;

    // Throws if source lacks the id or the found view is not an ImageView. The same rule applies
    // to the TextView below.
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareThirdPlatformAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail at the null check.
    this.target = null;

    target.shareIv = null;
    target.shareTv = null;
  }
}
