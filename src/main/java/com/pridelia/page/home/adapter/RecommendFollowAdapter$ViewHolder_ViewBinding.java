/*
 * Butter Knife binding for a RecommendFollowAdapter row. It looks up the avatar, the name and the
 * two follow buttons by id and stores them in the holder's fields, and unbind nulls those fields.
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

public class RecommendFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendFollowAdapter.ViewHolder target;

  @UiThread
  public RecommendFollowAdapter$ViewHolder_ViewBinding(RecommendFollowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.followedBtn = Utils.findRequiredViewAsType(source, R.id.followedBtn, "field 'followedBtn'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'followBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.userNameTv = null;
    target.followedBtn = null;
    target.followBtn = null;
  }
}
