/*
 * Fills the ten view fields of a CommentViewHolder from its row view and clears them on unbind.
 * The holder's constructor triggers this through ButterKnife.bind, so the fields are ready before
 * any bindData call. A missing id or a wrong view type throws with the quoted field description
 * instead of leaving a null field.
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

public class InteractMessageAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private InteractMessageAdapter.CommentViewHolder target;

  @UiThread
  public InteractMessageAdapter$CommentViewHolder_ViewBinding(InteractMessageAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.otherHeadIv, "field 'otherHeadIv'", ImageView.class);
    target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
    target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.otherTimeTv, "field 'otherTimeTv'", TextView.class);
    target.otherCommentMessageTv = Utils.findRequiredViewAsType(source, R.id.otherCommentMessageTv,
        "field 'otherCommentMessageTv'", TextView.class);
    target.myCommentTv = Utils.findRequiredViewAsType(source, R.id.myCommentTv, "field 'myCommentTv'",
        TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.mediaReleaseDateTv = Utils.findRequiredViewAsType(source, R.id.mediaReleaseDateTv,
        "field 'mediaReleaseDateTv'", TextView.class);
    target.mediaTitleTv = Utils.findRequiredViewAsType(source, R.id.mediaTitleTv, "field 'mediaTitleTv'",
        TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    // myLayout is kept as a plain View, so it is only looked up and not cast; bindData only
    // toggles its visibility.
    target.myLayout = Utils.findRequiredView(source, R.id.myLayout, "field 'myLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and nulling it first makes a second unbind throw
    // IllegalStateException rather than clear the fields twice.
    InteractMessageAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row's views be released while the holder object lives on.
    target.otherHeadIv = null;
    target.otherNameTv = null;
    target.otherTimeTv = null;
    target.otherCommentMessageTv = null;
    target.myCommentTv = null;
    target.coverIv = null;
    target.mediaReleaseDateTv = null;
    target.mediaTitleTv = null;
    target.playIv = null;
    target.myLayout = null;
  }
}
