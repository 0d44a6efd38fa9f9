/*
 * Connects each view field of the comment row holder to its view in the inflated row, looked up by
 * resource id, and clears those references again on unbind. The constructor fills every field
 * once. unbind may be called a single time, after which the holder's view fields are null and a
 * second call throws.
 */
package com.pridelia.page.detail.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailAdapter.ViewHolder target;

  @UiThread
  public DetailAdapter$ViewHolder_ViewBinding(DetailAdapter.ViewHolder target, View source) {
    // Keeping the holder lets unbind reach and null the same fields later, and setting it to null
    // there is what marks the bindings as cleared.
    this.target = target;

    // Each lookup is required, so a missing id in the source view throws, with the quoted field
    // name used in the error message. The field tvHead is an ImageView bound to iv_head.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'tvHead'", ImageView.class);
    target.commentTitleLayout = Utils.findRequiredView(source, R.id.comment_title_layout, "field 'commentTitleLayout'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'tvUserName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'tvComment'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'tvData'", TextView.class);
    target.replyView = Utils.findRequiredView(source, R.id.item_comment_reply, "field 'replyView'");
    target.tvOriginalUserName = Utils.findRequiredViewAsType(source, R.id.original_comment_username, "field 'tvOriginalUserName'", TextView.class);
    target.tvOriginalComment = Utils.findRequiredViewAsType(source, R.id.original_comment_content, "field 'tvOriginalComment'", TextView.class);
    target.llLike = Utils.findRequiredView(source, R.id.likeLayout, "field 'llLike'");
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'tvLikeCount'", TextView.class);
    target.tvDeleteTag = Utils.findRequiredViewAsType(source, R.id.tv_delete_tag, "field 'tvDeleteTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.ViewHolder target = this.target;
    // Guards against a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer points at the row's views after
    // unbinding.
    target.tvHead = null;
    target.commentTitleLayout = null;
    target.tvUserName = null;
    target.tvComment = null;
    target.tvData = null;
    target.replyView = null;
    target.tvOriginalUserName = null;
    target.tvOriginalComment = null;
    target.llLike = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.tvDeleteTag = null;
  }
}
