/*
 * Wires a LearnVideoViewHolder to its inflated item layout. The constructor looks up each required
 * view by id, casts it to the declared widget type and writes it into the holder's package-visible
 * fields. It also attaches one debounced click listener each to the avatar, the user name and the
 * container, and every one of them forwards to onViewClick. unbind undoes this once: it drops the
 * holder reference first, then clears every view field, then detaches each listener, so a second
 * call throws.
 */
package com.pridelia.page.learn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class LearnDataAdapter$LearnVideoViewHolder_ViewBinding implements Unbinder {
  private LearnDataAdapter.LearnVideoViewHolder target;

  /**
   * The three clickable views are held here, apart from the holder's fields, so that unbind can
   * still reach them to detach their listeners.
   */
  private View avatarIvView;

  private View userNameTvView;

  private View containerLayoutView;

  @UiThread
  public LearnDataAdapter$LearnVideoViewHolder_ViewBinding(
      final LearnDataAdapter.LearnVideoViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a layout that lacks avatarIv
    // fails with a message that covers both uses.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    // The debouncing listener collapses rapid repeated clicks, so a fast double tap reaches
    // onViewClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click binding are found and cast in one call; a widget of the wrong type
    // under this id throws here instead of storing a bad reference.
    target.verifyIv = Utils.findRequiredViewAsType(source, R.id.verifyIv, "field 'verifyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv' and method 'onViewClick'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    userNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.freeTv, "field 'freeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.priceContainer, "field 'priceContainer'", FrameLayout.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buyNumTv, "field 'buyNumTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    // Here containerLayout is cast to LinearLayout to match this holder's field, while the ad
    // binding casts the same id to FrameLayout, so each layout must use the widget its holder
    // declares.
    view = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout' and method 'onViewClick'");
    target.containerLayout = Utils.castView(view, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    containerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnDataAdapter.LearnVideoViewHolder target = this.target;
    // Double-unbind guard: target is nulled on the next line, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.verifyIv = null;
    target.userNameTv = null;
    target.freeTv = null;
    target.priceTv = null;
    target.priceLayout = null;
    target.priceContainer = null;
    target.buyNumTv = null;
    target.coverIv = null;
    target.titleTv = null;
    target.watchNumTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.collectionIv = null;
    target.collectionTv = null;
    target.containerLayout = null;

    // Listeners are removed after the fields are nulled; this still works because the views live
    // in this object's own fields.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
    containerLayoutView.setOnClickListener(null);
    containerLayoutView = null;
  }
}
