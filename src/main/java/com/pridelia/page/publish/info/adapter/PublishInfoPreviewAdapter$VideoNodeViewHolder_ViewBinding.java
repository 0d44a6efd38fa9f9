/*
 * Binds the cover image and the delete button of PublishInfoPreviewAdapter.VideoNodeViewHolder
 * from a row view. unbind nulls both fields and throws if it is called again.
 */
package com.pridelia.page.publish.info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class PublishInfoPreviewAdapter$VideoNodeViewHolder_ViewBinding implements Unbinder {
  private PublishInfoPreviewAdapter.VideoNodeViewHolder target;

  @UiThread
  public PublishInfoPreviewAdapter$VideoNodeViewHolder_ViewBinding(PublishInfoPreviewAdapter.VideoNodeViewHolder target,
      View source) {
    this.target = target;

    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    // The delete button is bound as a plain View, so its class is not checked; the holder only
    // changes its visibility.
    target.deleteBtn = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInfoPreviewAdapter.VideoNodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.deleteBtn = null;
  }
}
