/*
 * Connects the views of a learn-video list row to the fields of
 * ProductAdapter.LearnVideoViewHolder, and later releases them. The constructor looks up each view
 * by id inside the row's root view, casts it to the field's type and stores it on the holder. The
 * avatar, user-name and container views also get a click listener that forwards to the holder's
 * onViewClick. unbind reverses this: it nulls every field it set and removes the three listeners,
 * and it can run only once per binding.
 */
package com.pridelia.page.user.adapter;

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

public class ProductAdapter$LearnVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and a second unbind call is
   * detected by that null.
   */
  private ProductAdapter.LearnVideoViewHolder target;

  /**
   * Keeps the avatarIv view after construction, so unbind can remove its listener without going
   * through the holder's field.
   */
  private View view2131755415;

  /**
   * Same role for the userNameTv view.
   */
  private View view2131755608;

  /**
   * Same role for the containerLayout view.
   */
  private View view2131755427;

  /**
   * Must run on the main thread because it touches views. findRequiredView throws
   * IllegalStateException when an id is absent from source, and castView does the same when a view
   * is not of the field's class. A row layout that lacks any id below therefore cannot be bound.
   */
  @UiThread
  public ProductAdapter$LearnVideoViewHolder_ViewBinding(final ProductAdapter.LearnVideoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message Butter Knife raises if this lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so quick repeated taps are not all delivered to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views bound only as fields get no listener, so unbind needs no separate reference for them.
    target.verifyIv = Utils.findRequiredViewAsType(source, R.id.verifyIv, "field 'verifyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv' and method 'onViewClick'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    view2131755608 = view;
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
    view = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout' and method 'onViewClick'");
    target.containerLayout = Utils.castView(view, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    view2131755427 = view;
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
    ProductAdapter.LearnVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's view references lets the row's views be released even while the holder
    // object is still referenced.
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

    // The kept references are used because the holder fields were nulled just above.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
