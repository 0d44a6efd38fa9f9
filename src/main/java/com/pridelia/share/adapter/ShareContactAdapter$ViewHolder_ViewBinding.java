/*
 * Looks up a contact row's avatar, name and "more" views by id and stores them in a
 * ShareContactAdapter ViewHolder. unbind nulls all three fields and may be called only once; a
 * second call throws because the target is already cleared.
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

public class ShareContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareContactAdapter.ViewHolder target;

  @UiThread
  public ShareContactAdapter$ViewHolder_ViewBinding(ShareContactAdapter.ViewHolder target,
                                                    View source) {
    this.target = target;

    target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    // moreTv is required like the other two, so a layout without R.id.moreTv makes the constructor
    // throw.
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.moreTv, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind call fails at the check above.
    this.target = null;

    target.shareIv = null;
    target.shareTv = null;
    target.moreTv = null;
  }
}
