/*
 * Copies the views of one collection message row into a CollectionViewHolder's fields, and clears
 * them again on unbind. ButterKnife.bind, called in the holder's constructor, finds this class by
 * name and runs its constructor with the row's root view, so every field is set before bindData
 * runs. Each lookup is required: a missing id, or a view of the wrong type, fails at once with an
 * exception that quotes the field description.
 */
package com.pridelia.page.my.message.notifymessage.interactmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class InteractMessageAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a second unbind is detected.
   */
  private InteractMessageAdapter.CollectionViewHolder target;

  @UiThread
  public InteractMessageAdapter$CollectionViewHolder_ViewBinding(InteractMessageAdapter.CollectionViewHolder target,
      View source) {
    this.target = target;

    target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.otherHeadIv, "field 'otherHeadIv'", ImageView.class);
    target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
    target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.otherTimeTv, "field 'otherTimeTv'", TextView.class);
    target.otherFavouriteMessageTv = Utils.findRequiredViewAsType(source, R.id.otherFavouriteMessageTv,
        "field 'otherFavouriteMessageTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    // The field spelled mediaReleaseDataTv is filled from the id mediaReleaseDateTv.
    target.mediaReleaseDataTv = Utils.findRequiredViewAsType(source, R.id.mediaReleaseDateTv,
        "field 'mediaReleaseDataTv'", TextView.class);
    target.mediaTitleTv = Utils.findRequiredViewAsType(source, R.id.mediaTitleTv, "field 'mediaTitleTv'",
        TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractMessageAdapter.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherHeadIv = null;
    target.otherNameTv = null;
    target.otherTimeTv = null;
    target.otherFavouriteMessageTv = null;
    target.coverIv = null;
    target.mediaReleaseDataTv = null;
    target.mediaTitleTv = null;
    target.playIv = null;
  }
}
