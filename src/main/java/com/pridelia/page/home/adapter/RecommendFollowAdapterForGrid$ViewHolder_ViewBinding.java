/*
 * Butter Knife binding for a RecommendFollowAdapterForGrid cell. It finds the avatar, the name and
 * the two follow buttons by id and assigns them to the holder, and unbind clears them.
 */
package com.pridelia.page.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendFollowAdapterForGrid$ViewHolder_ViewBinding implements Unbinder {
  private RecommendFollowAdapterForGrid.ViewHolder target;

  @UiThread
  public RecommendFollowAdapterForGrid$ViewHolder_ViewBinding(RecommendFollowAdapterForGrid.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.followedBtn = Utils.findRequiredViewAsType(source, R.id.followedBtn, "field 'followedBtn'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'followBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowAdapterForGrid.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.userNameTv = null;
    target.followedBtn = null;
    target.followBtn = null;
  }
}
