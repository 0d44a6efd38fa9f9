/*
 * Connects a CommentMessageAdapter.ViewHolder to the views in its row. The constructor looks up
 * each id in source and stores the view in the holder's matching field, and unbind() clears those
 * fields again.
 */
package com.pridelia.page.my.message.notifymessage.commentmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class CommentMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentMessageAdapter.ViewHolder target;

  @UiThread
  public CommentMessageAdapter$ViewHolder_ViewBinding(CommentMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class; the string names the field in that error message.
    target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.otherHeadIv, "field 'otherHeadIv'", ImageView.class);
    target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
    target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.otherTimeTv, "field 'otherTimeTv'", TextView.class);
    target.otherCommentMessageTv = Utils.findRequiredViewAsType(source, R.id.otherCommentMessageTv, "field 'otherCommentMessageTv'", TextView.class);
    target.myCommentTv = Utils.findRequiredViewAsType(source, R.id.myCommentTv, "field 'myCommentTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.mediaReleaseDateTv = Utils.findRequiredViewAsType(source, R.id.mediaReleaseDateTv, "field 'mediaReleaseDateTv'", TextView.class);
    target.mediaTitleTv = Utils.findRequiredViewAsType(source, R.id.mediaTitleTv, "field 'mediaTitleTv'", TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    // myLayout is only shown or hidden, so it is looked up as a plain View with no cast.
    target.myLayout = Utils.findRequiredView(source, R.id.myLayout, "field 'myLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageAdapter.ViewHolder target = this.target;
    // A second unbind fails fast. Because target is nulled first, this binding cannot be reused
    // after it has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
