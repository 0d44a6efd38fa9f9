/*
 * Binds an InfoViewHolder to the children of its row view, and ButterKnife.bind in that holder's
 * constructor creates it. The constructor looks up each required child in source and stores it in
 * the holder's matching field. It gives the avatar, user name and container views debounced
 * listeners that all call onViewClicked. Those three views are also kept here so unbind can later
 * detach their listeners; unbind works only once and clears the holder's twelve view fields.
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

public class DiscoveryAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DiscoveryAdapter.InfoViewHolder target;

  /**
   * This field and the next two hold the avatar, user name and container views, kept only so
   * unbind can remove the listeners set on them.
   */
  private View view2131755415;

  private View view2131755608;

  private View view2131755427;

  @UiThread
  public DiscoveryAdapter$InfoViewHolder_ViewBinding(final DiscoveryAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the child, using the description string in its
    // message; castView then rejects a view that is not an ImageView, so layout mismatches fail at
    // bind time.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener forwards the clicked view itself, so onViewClicked tells the
        // three sources apart by view id.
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
    target.releaseDateTv = Utils.findRequiredViewAsType(source, R.id.releaseDateTv, "field 'releaseDateTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
    // The container is wanted only as a click target; InfoViewHolder has no field for it, so the
    // view is not cast or stored on target.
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
    DiscoveryAdapter.InfoViewHolder target = this.target;
    // A second call sees null here and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.userNameTv = null;
    target.releaseDateTv = null;
    target.coverIv = null;
    target.titleTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.collectionIv = null;
    target.collectionTv = null;
    target.watchNumTv = null;

    // Removing the listeners drops the anonymous classes' captured reference to the holder, which
    // nulling the fields above does not do.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
