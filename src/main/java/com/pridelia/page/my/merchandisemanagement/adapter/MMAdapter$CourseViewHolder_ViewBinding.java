/*
 * Binds a course row in the MMAdapter list to CourseViewHolder's fields: cover, location, upload
 * state and progress, title, class dates, price, the view, like, comment and collection counts,
 * and sales. Debounced clicks on the upload area, the more button and the status label all go to
 * the holder's onViewClick, which has to tell them apart by the view it receives. Those three
 * views are remembered here so unbind can remove their listeners after it nulls each bound field.
 */
package com.pridelia.page.my.merchandisemanagement.adapter;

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

public class MMAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private MMAdapter.CourseViewHolder target;

  private View uploadLayoutView;
  private View moreBtnView;
  private View statusTvView;

  @UiThread
  public MMAdapter$CourseViewHolder_ViewBinding(final MMAdapter.CourseViewHolder target,
      View source) {
    // Every lookup runs under the given row view and throws, naming the field, if the id is
    // missing or the view has a different type.
    this.target = target;

    View view;
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", RoundCornerImageView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.uploadStatusIv = Utils.findRequiredViewAsType(source, R.id.uploadStatusIv, "field 'uploadStatusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.uploadLayout, "field 'uploadLayout' and method 'onViewClick'");
    // Assigned without castView, so uploadLayout gets whatever view type the layout declares under
    // this id.
    target.uploadLayout = view;
    uploadLayoutView = view;
    // The listener captures the final target, so this view keeps the holder reachable until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.openClassDateTv = Utils.findRequiredViewAsType(source, R.id.openClassDateTv, "field 'openClassDateTv'", TextView.class);
    target.endClassDateTv = Utils.findRequiredViewAsType(source, R.id.endClassDateTv, "field 'endClassDateTv'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.freeTv, "field 'freeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.priceContainer, "field 'priceContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onViewClick'");
    // castView checks the view just found against ImageView instead of searching again, so one
    // view object serves both the field and the listener.
    target.moreBtn = Utils.castView(view, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // statusTv is both a display field and a click target, sharing onViewClick with the upload
    // area and the more button.
    view = Utils.findRequiredView(source, R.id.statusTv, "field 'statusTv' and method 'onViewClick'");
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
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.countLayout, "field 'countLayout'", LinearLayout.class);
    // Last lookup; unlike the learn-video holder, this row also binds location, city, class date,
    // price container and upload percent views.
    target.uploadPercentTv = Utils.findRequiredViewAsType(source, R.id.uploadPercentTv, "field 'uploadPercentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMAdapter.CourseViewHolder target = this.target;
    // Throws on a second call instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.locationIv = null;
    target.cityTv = null;
    target.uploadStatusIv = null;
    target.uploadLayout = null;
    target.coverLayout = null;
    target.titleTv = null;
    target.openClassDateTv = null;
    target.endClassDateTv = null;
    target.freeTv = null;
    target.priceTv = null;
    target.priceLayout = null;
    target.priceContainer = null;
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
    target.uploadPercentTv = null;

    // The private copies, not the nulled holder fields, are used here, so nulling the fields first
    // does not lose the views.
    uploadLayoutView.setOnClickListener(null);
    uploadLayoutView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    statusTvView.setOnClickListener(null);
    statusTvView = null;
  }
}
