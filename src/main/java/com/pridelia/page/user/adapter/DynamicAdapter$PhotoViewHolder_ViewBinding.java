/*
 * Fills a photo row holder with the views for its one-, two- and three-photo layouts, plus its
 * counters, upload status and author. It also wires the row root's click to the holder's
 * onViewClicked. All three photo layouts are looked up on every bind, so the row layout must hold
 * every id, whichever photo count a row shows. unbind nulls each field and removes the listener,
 * once per binding.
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
 * Binds a photo row of DynamicAdapter (one, two or three photos, counters, upload status,
 * author) and sends clicks on the row root to target.onViewClicked.
 */
public class DynamicAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private DynamicAdapter.PhotoViewHolder target;

  /**
   * The only listener set here; kept so unbind can remove it.
   */
  private View rootView;

  @UiThread
  public DynamicAdapter$PhotoViewHolder_ViewBinding(final DynamicAdapter.PhotoViewHolder target, View source) {
    this.target = target;

    View view;
    // The text after "field" only names the field in the exception thrown when the id is missing.
    target.onePhotoIv = Utils.findRequiredViewAsType(source, R.id.onePhotoIv, "field 'onePhotoIv'", ImageView.class);
    // Layout containers come back as plain View with no cast, while image and text views are cast
    // to their class.
    target.onePhotoLayout = Utils.findRequiredView(source, R.id.onePhotoLayout, "field 'onePhotoLayout'");
    target.twoPhotoIv0 = Utils.findRequiredViewAsType(source, R.id.twoPhotoIv0, "field 'twoPhotoIv0'", ImageView.class);
    target.twoPhotoIv1 = Utils.findRequiredViewAsType(source, R.id.twoPhotoIv1, "field 'twoPhotoIv1'", ImageView.class);
    target.twoPhotoLayout = Utils.findRequiredView(source, R.id.twoPhotoLayout, "field 'twoPhotoLayout'");
    // The three-photo layout has its own three slots, separate from the two-photo ones, so each
    // layout keeps its own image views.
    target.threePhotoIv0 = Utils.findRequiredViewAsType(source, R.id.threePhotoIv0, "field 'threePhotoIv0'", ImageView.class);
    target.threePhotoIv1 = Utils.findRequiredViewAsType(source, R.id.threePhotoIv1, "field 'threePhotoIv1'", ImageView.class);
    target.threePhotoIv2 = Utils.findRequiredViewAsType(source, R.id.threePhotoIv2, "field 'threePhotoIv2'", ImageView.class);
    target.threePhotoLayout = Utils.findRequiredView(source, R.id.threePhotoLayout, "field 'threePhotoLayout'");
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
    // The root is not stored in the holder; only the listener needs it.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    // After a click, the debouncing listener ignores further clicks until a runnable it posts has
    // run on the main thread, so a double tap reaches onViewClicked once.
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
    DynamicAdapter.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above rather than
    // nulling again.
    this.target = null;

    // Nulled in the order they were bound, which drops the holder's references to the row views.
    target.onePhotoIv = null;
    target.onePhotoLayout = null;
    target.twoPhotoIv0 = null;
    target.twoPhotoIv1 = null;
    target.twoPhotoLayout = null;
    target.threePhotoIv0 = null;
    target.threePhotoIv1 = null;
    target.threePhotoIv2 = null;
    target.threePhotoLayout = null;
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

    // Detaching the listener drops the anonymous class's reference to the holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
