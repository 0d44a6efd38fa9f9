/*
 * Looks up each view of a video row inside the row's item view, stores it in the matching holder
 * field, and listens for clicks on the row root. unbind reverses both steps. The constructor must
 * run before any holder field is read. unbind may run only once: a second call finds target
 * already cleared and throws. The binding keeps the root view itself, so unbind can still detach
 * that listener after the holder's fields are nulled.
 */
package com.pridelia.page.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds a video row of DynamicAdapter (cover, counters, upload status, author) and sends clicks
 * on the row root to target.onViewClicked.
 */
public class DynamicAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already
   * released.
   */
  private DynamicAdapter.VideoViewHolder target;

  /**
   * The root is not stored on the holder, so this is the only reference unbind has for removing
   * its click listener.
   */
  private View rootView;

  @UiThread
  public DynamicAdapter$VideoViewHolder_ViewBinding(final DynamicAdapter.VideoViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted field name in its message, when
    // the id is missing from source or the view has another type, so a layout lacking any of these
    // ids fails here rather than later.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.countLayout = Utils.findRequiredView(source, R.id.countLayout, "field 'countLayout'");
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.statusLayout = Utils.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.releaseDateTv = Utils.findRequiredViewAsType(source, R.id.releaseDateTv, "field 'releaseDateTv'", TextView.class);
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    // The description names only the method, because this view has no holder field and is kept
    // just for the click listener.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    // A click is dropped while an earlier click on any debouncing listener still waits for the
    // main thread to re-enable clicks, so a fast double tap reaches onViewClicked once.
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
    DynamicAdapter.VideoViewHolder target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads these holder fields gets null instead of the row's views.
    target.coverIv = null;
    target.countLayout = null;
    target.statusIv = null;
    target.statusTv = null;
    target.statusLayout = null;
    target.likeTv = null;
    target.likeIv = null;
    target.collectionTv = null;
    target.collectionIv = null;
    target.commentTv = null;
    target.commentIv = null;
    target.releaseDateTv = null;
    target.watchNumTv = null;
    target.titleTv = null;
    target.userNameTv = null;
    target.avatarIv = null;
    target.moreBtn = null;

    // Detaching the listener ends the root view's reference to the anonymous listener, which holds
    // target.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
