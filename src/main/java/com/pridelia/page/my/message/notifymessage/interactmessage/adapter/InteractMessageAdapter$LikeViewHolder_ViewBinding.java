/*
 * Fills the view fields of a LikeViewHolder from its row view and releases them on unbind. The ids
 * match those of the comment row, except that otherLikeMessageTv takes the place of
 * otherCommentMessageTv, so the like layout must also declare myCommentTv and myLayout.
 * ButterKnife.bind in the holder's constructor runs this constructor, and any absent id or
 * mismatched type throws immediately.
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

public class InteractMessageAdapter$LikeViewHolder_ViewBinding implements Unbinder {
  private InteractMessageAdapter.LikeViewHolder target;

  @UiThread
  public InteractMessageAdapter$LikeViewHolder_ViewBinding(InteractMessageAdapter.LikeViewHolder target, View source) {
    this.target = target;

    target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.otherHeadIv, "field 'otherHeadIv'", ImageView.class);
    target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
    target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.otherTimeTv, "field 'otherTimeTv'", TextView.class);
    target.otherLikeMessageTv = Utils.findRequiredViewAsType(source, R.id.otherLikeMessageTv,
        "field 'otherLikeMessageTv'", TextView.class);
    target.myCommentTv = Utils.findRequiredViewAsType(source, R.id.myCommentTv, "field 'myCommentTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.mediaReleaseDateTv = Utils.findRequiredViewAsType(source, R.id.mediaReleaseDateTv,
        "field 'mediaReleaseDateTv'", TextView.class);
    target.mediaTitleTv = Utils.findRequiredViewAsType(source, R.id.mediaTitleTv, "field 'mediaTitleTv'",
        TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    // This plain View lookup needs no type check, because the holder only changes this view's
    // visibility.
    target.myLayout = Utils.findRequiredView(source, R.id.myLayout, "field 'myLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractMessageAdapter.LikeViewHolder target = this.target;
    // A second unbind on the same binding throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released; a bindData call after this would hit null
    // fields.
    target.otherHeadIv = null;
    target.otherNameTv = null;
    target.otherTimeTv = null;
    target.otherLikeMessageTv = null;
    target.myCommentTv = null;
    target.coverIv = null;
    target.mediaReleaseDateTv = null;
    target.mediaTitleTv = null;
    target.playIv = null;
    target.myLayout = null;
  }
}
