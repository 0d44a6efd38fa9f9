/*
 * Connects a MMLearnVideoAdapter.ViewHolder to its item layout. The constructor looks up each
 * required view by id and stores it in the holder's fields. It also attaches debounced click
 * listeners to uploadLayout and moreBtn, and both listeners call the holder's onViewClick. unbind
 * may run once after construction: it clears the holder's view fields and detaches both listeners,
 * and a second call throws IllegalStateException.
 */
package com.pridelia.page.my.merchandisemanagement.mmlearnvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class MMLearnVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind call is detected.
   */
  private MMLearnVideoAdapter.ViewHolder target;

  /**
   * Keeps the uploadLayout view after construction so unbind can remove its click listener.
   */
  private View view2131755573;

  /**
   * Keeps the moreBtn view, which has a click listener but no field in the holder, so unbind can
   * still remove that listener.
   */
  private View view2131755571;

  @UiThread
  public MMLearnVideoAdapter$ViewHolder_ViewBinding(final MMLearnVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type. The item layout must therefore contain every one of these
    // views.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.releaseDateTv = Utils.findRequiredViewAsType(source, R.id.releaseDateTv, "field 'releaseDateTv'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.freeTv, "field 'freeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.episodeTv = Utils.findRequiredViewAsType(source, R.id.episodeTv, "field 'episodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uploadLayout, "field 'uploadLayout' and method 'onViewClick'");
    target.uploadLayout = view;
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.uploadStatusIv = Utils.findRequiredViewAsType(source, R.id.uploadStatusIv, "field 'uploadStatusIv'", ImageView.class);
    target.uploadStatusTv = Utils.findRequiredViewAsType(source, R.id.uploadStatusTv, "field 'uploadStatusTv'", TextView.class);
    // moreBtn is only wired to the click method. It is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.moreBtn, "method 'onViewClick'");
    view2131755571 = view;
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
    MMLearnVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
    target.releaseDateTv = null;
    target.freeTv = null;
    target.priceTv = null;
    target.priceLayout = null;
    target.statusTv = null;
    target.episodeTv = null;
    target.uploadLayout = null;
    target.uploadStatusIv = null;
    target.uploadStatusTv = null;

    view2131755573.setOnClickListener(null);
    view2131755573 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
