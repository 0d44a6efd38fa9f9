/*
 * Finds each view that DMAdapter.PhotoViewHolder needs in a photo row and stores it in the
 * matching holder field. Three views (moreBtn, uploadLayout and statusTv) send their clicks to the
 * holder's onViewClick through debouncing listeners. The row view must contain every required id,
 * with the expected widget type, or construction throws; the constructor is meant for the UI
 * thread. unbind runs once: it clears every holder field and removes the three listeners, and it
 * throws if it is called again.
 */
package com.pridelia.page.my.dynamicmanagement.adapter;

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
import com.pridelia.utils.widget.RoundCornerImageView;

/**
 * An Unbinder for one PhotoViewHolder; the three view fields exist only so that unbind can detach
 * the click listeners.
 */
public class DMAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks that unbind has already run.
   */
  private DMAdapter.PhotoViewHolder target;

  /**
   * The more button, stored so that unbind can take its listener off.
   */
  private View view2131755571;

  /**
   * The upload control, stored so that unbind can take its listener off.
   */
  private View view2131755573;

  /**
   * The status text, stored so that unbind can take its listener off.
   */
  private View view2131755578;

  @UiThread
  public DMAdapter$PhotoViewHolder_ViewBinding(final DMAdapter.PhotoViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view or a non-TextView throws with the field name, so layout
    // mistakes show up when the holder is built.
    target.releaseDateTv = Utils.findRequiredViewAsType(source, R.id.releaseDateTv, "field 'releaseDateTv'", TextView.class);
    // Fetched untyped because the view serves as both a field and a click source; the description
    // string mentions both for the error text.
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onViewClick'");
    target.moreBtn = Utils.castView(view, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    view2131755571 = view;
    // A click that arrives before the previous one has been released on the main thread is
    // dropped, so rapid taps produce one onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", RoundCornerImageView.class);
    target.episodeTv = Utils.findRequiredViewAsType(source, R.id.episodeTv, "field 'episodeTv'", TextView.class);
    target.uploadStatusIv = Utils.findRequiredViewAsType(source, R.id.uploadStatusIv, "field 'uploadStatusIv'", ImageView.class);
    // Declared as a plain View in the holder, so it is assigned directly.
    view = Utils.findRequiredView(source, R.id.uploadLayout, "field 'uploadLayout' and method 'onViewClick'");
    target.uploadLayout = view;
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    // Also a plain View, so it is assigned without a cast.
    target.labelLeftView = Utils.findRequiredView(source, R.id.labelLeftView, "field 'labelLeftView'");
    target.labelLeftIv = Utils.findRequiredViewAsType(source, R.id.labelLeftIv, "field 'labelLeftIv'", ImageView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statusTv, "field 'statusTv' and method 'onViewClick'");
    target.statusTv = Utils.castView(view, R.id.statusTv, "field 'statusTv'", TextView.class);
    view2131755578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
    target.watchNumLayout = Utils.findRequiredViewAsType(source, R.id.watchNumLayout, "field 'watchNumLayout'", LinearLayout.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.countLayout, "field 'countLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMAdapter.PhotoViewHolder target = this.target;
    // Refuses a second unbind, since the fields below would already have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup so that later calls fail fast at the guard.
    this.target = null;

    target.releaseDateTv = null;
    target.moreBtn = null;
    target.coverIv = null;
    target.episodeTv = null;
    target.uploadStatusIv = null;
    target.uploadLayout = null;
    target.coverLayout = null;
    target.labelLeftView = null;
    target.labelLeftIv = null;
    target.labelTv = null;
    target.titleTv = null;
    target.statusTv = null;
    target.watchNumTv = null;
    target.watchNumLayout = null;
    target.likeIv = null;
    target.likeTv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.collectionIv = null;
    target.collectionTv = null;
    target.countLayout = null;

    // Removing the listeners drops their captured holder reference from views that may still be
    // alive.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755573.setOnClickListener(null);
    view2131755573 = null;
    view2131755578.setOnClickListener(null);
    view2131755578 = null;
  }
}
