/*
 * Binds the view fields of a LikeMessageAdapter.ViewHolder to the views inside one item layout,
 * and releases them again. The constructor looks up each id under source and stores the view in
 * the holder, and unbind drops every one of those references.
 */
package com.pridelia.page.my.message.notifymessage.likemessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class LikeMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LikeMessageAdapter.ViewHolder target;

  @UiThread
  public LikeMessageAdapter$ViewHolder_ViewBinding(LikeMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the item layout or belongs to the
    // wrong view type, so the layout must contain all ten ids.
    target.otherHeadIv = Utils.findRequiredViewAsType(source, R.id.otherHeadIv, "field 'otherHeadIv'", ImageView.class);
    target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
    target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.otherTimeTv, "field 'otherTimeTv'", TextView.class);
    target.otherLikeMessageTv = Utils.findRequiredViewAsType(source, R.id.otherLikeMessageTv, "field 'otherLikeMessageTv'", TextView.class);
    target.myCommentTv = Utils.findRequiredViewAsType(source, R.id.myCommentTv, "field 'myCommentTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.mediaReleaseDateTv = Utils.findRequiredViewAsType(source, R.id.mediaReleaseDateTv, "field 'mediaReleaseDateTv'", TextView.class);
    target.mediaTitleTv = Utils.findRequiredViewAsType(source, R.id.mediaTitleTv, "field 'mediaTitleTv'", TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    // myLayout is only switched between visible and gone, so it is bound as a plain View.
    target.myLayout = Utils.findRequiredView(source, R.id.myLayout, "field 'myLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above rather than
    // run twice.
    this.target = null;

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
