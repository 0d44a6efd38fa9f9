/*
 * Binds a learn-video row in the MMAdapter list to LearnVideoViewHolder's fields, covering cover,
 * episode, upload state, title, release date, price and the view, like, comment, collection and
 * sales counts. Debounced clicks on the upload area, the more button and the status label go to
 * the holder's single onViewClick. Those three views are also kept here so unbind can detach their
 * listeners once it has nulled every field, and unbind works only once.
 */
package com.pridelia.page.my.merchandisemanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.RoundCornerImageView;

public class MMAdapter$LearnVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MMAdapter.LearnVideoViewHolder target;

  private View uploadLayoutView;
  private View moreBtnView;
  private View statusTvView;

  @UiThread
  public MMAdapter$LearnVideoViewHolder_ViewBinding(final MMAdapter.LearnVideoViewHolder target,
      View source) {
    // Lookups search only inside the given row view, so views with the same ids in other rows are
    // not picked up.
    this.target = target;

    View view;
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", RoundCornerImageView.class);
    target.episodeTv = Utils.findRequiredViewAsType(source, R.id.episodeTv, "field 'episodeTv'", TextView.class);
    target.uploadStatusIv = Utils.findRequiredViewAsType(source, R.id.uploadStatusIv, "field 'uploadStatusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.uploadLayout, "field 'uploadLayout' and method 'onViewClick'");
    // Unlike the course holder, uploadLayout is cast to RelativeLayout, so the layout must declare
    // a RelativeLayout or a subclass under this id.
    target.uploadLayout = Utils.castView(view, R.id.uploadLayout, "field 'uploadLayout'", RelativeLayout.class);
    uploadLayoutView = view;
    // The anonymous listener holds the final target, so this view keeps the holder reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.releaseDateTv = Utils.findRequiredViewAsType(source, R.id.releaseDateTv, "field 'releaseDateTv'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.freeTv, "field 'freeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onViewClick'");
    // castView reuses the view just found and only checks its type; a mismatch throws naming
    // moreBtn.
    target.moreBtn = Utils.castView(view, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTv, "field 'statusTv' and method 'onViewClick'");
    // statusTv is both shown text and a click target handled by the same onViewClick as the other
    // two.
    target.statusTv = Utils.castView(view, R.id.statusTv, "field 'statusTv'", TextView.class);
    statusTvView = view;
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
    target.soldTv = Utils.findRequiredViewAsType(source, R.id.soldTv, "field 'soldTv'", TextView.class);
    target.salesVolumeTv = Utils.findRequiredViewAsType(source, R.id.salesVolumeTv, "field 'salesVolumeTv'", TextView.class);
    // Last lookup; this holder binds no upload percent, city or class date views, which the course
    // holder does.
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.countLayout, "field 'countLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMAdapter.LearnVideoViewHolder target = this.target;
    // A second call throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.episodeTv = null;
    target.uploadStatusIv = null;
    target.uploadLayout = null;
    target.coverLayout = null;
    target.titleTv = null;
    target.releaseDateTv = null;
    target.freeTv = null;
    target.priceTv = null;
    target.priceLayout = null;
    target.moreBtn = null;
    target.statusTv = null;
    target.watchNumTv = null;
    target.watchNumLayout = null;
    target.likeIv = null;
    target.likeTv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.collectionIv = null;
    target.collectionTv = null;
    target.soldTv = null;
    target.salesVolumeTv = null;
    target.countLayout = null;

    // Uses the private copies, which unbind has not cleared yet, to drop the listeners and with
    // them the captured holder.
    uploadLayoutView.setOnClickListener(null);
    uploadLayoutView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    statusTvView.setOnClickListener(null);
    statusTvView = null;
  }
}
