/*
 * Binds a VideoViewHolder to its row's children when ButterKnife.bind is called in the holder's
 * constructor. It fills the author, release date, cover, title and counter fields from source. It
 * also gives the avatar, user name and container views debounced listeners that call
 * onViewClicked; unbind, allowed once, clears the twelve fields and removes those listeners.
 */
package com.pridelia.page.discovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class DiscoveryAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes any further unbind throw.
   */
  private DiscoveryAdapter.VideoViewHolder target;

  /**
   * With the next two fields, keeps the avatar, user name and container views solely for detaching
   * their listeners.
   */
  private View view2131755415;

  private View view2131755608;

  private View view2131755427;

  @UiThread
  public DiscoveryAdapter$VideoViewHolder_ViewBinding(final DiscoveryAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing child, and castView on a child that is not an ImageView,
    // each quoting this description.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded as is, so onViewClicked can tell the three sources apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv' and method 'onViewClicked'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    view2131755608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and type-checked in one findRequiredViewAsType call each.
    target.releaseDateTv = Utils.findRequiredViewAsType(source, R.id.releaseDateTv, "field 'releaseDateTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    // VideoViewHolder has no container field, so this view only receives a listener and is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.containerLayout, "method 'onViewClicked'");
    view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryAdapter.VideoViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.userNameTv = null;
    target.releaseDateTv = null;
    target.coverIv = null;
    target.watchNumTv = null;
    target.titleTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.collectionIv = null;
    target.collectionTv = null;

    // Removing the listeners frees the holder they capture.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
