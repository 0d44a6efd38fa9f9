/*
 * Connects the two views of EditUserBannerAdapter.EditUserBannerViewHolder and releases them
 * again. addBtn is looked up as a plain View and coverIv as an ImageView, and both are required to
 * exist in the item view. unbind nulls the target and both fields.
 */
package com.pridelia.page.edituserinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditUserBannerAdapter$EditUserBannerViewHolder_ViewBinding implements Unbinder {
  private EditUserBannerAdapter.EditUserBannerViewHolder target;

  @UiThread
  public EditUserBannerAdapter$EditUserBannerViewHolder_ViewBinding(
      EditUserBannerAdapter.EditUserBannerViewHolder target, View source) {
    this.target = target;

    target.addBtn = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserBannerAdapter.EditUserBannerViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
    target.coverIv = null;
  }
}
