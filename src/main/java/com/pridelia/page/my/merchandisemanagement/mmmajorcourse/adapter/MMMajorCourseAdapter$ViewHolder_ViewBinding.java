/*
 * Connects a MMMajorCourseAdapter.ViewHolder to the views of its row: the constructor finds each
 * required child by id, casts it into the matching holder field, and puts click listeners on the
 * upload area and the more button that both forward to the holder's onViewClick. unbind undoes
 * this by nulling the holder's fields and detaching both listeners. It works once per binding and
 * throws if called again.
 */
package com.pridelia.page.my.merchandisemanagement.mmmajorcourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelProgressBar;

public class MMMajorCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MMMajorCourseAdapter.ViewHolder target;

  /**
   * The upload area view is kept here as well as in the holder, because unbind nulls the holder
   * field before it removes this view's listener.
   */
  private View view2131755573;

  /**
   * The more button view, kept for the same reason as the upload area view above.
   */
  private View view2131755571;

  @UiThread
  public MMMajorCourseAdapter$ViewHolder_ViewBinding(final MMMajorCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // belongs to another view type, so the layout must keep every id bound here.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.courseScheduleTv = Utils.findRequiredViewAsType(source, R.id.courseScheduleTv, "field 'courseScheduleTv'", TextView.class);
    target.uploadStatusIv = Utils.findRequiredViewAsType(source, R.id.uploadStatusIv, "field 'uploadStatusIv'", ImageView.class);
    target.uploadStatusTv = Utils.findRequiredViewAsType(source, R.id.uploadStatusTv, "field 'uploadStatusTv'", TextView.class);
    // Found as a plain View first, because the listener goes on the view itself and the cast to
    // ViewGroup is only needed for the field.
    view = Utils.findRequiredView(source, R.id.uploadLayout, "field 'uploadLayout' and method 'onViewClick'");
    target.uploadLayout = Utils.castView(view, R.id.uploadLayout, "field 'uploadLayout'", ViewGroup.class);
    view2131755573 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.openClassDateLabelTv = Utils.findRequiredViewAsType(source, R.id.openClassDateLabelTv, "field 'openClassDateLabelTv'", TextView.class);
    target.openClassDateTv = Utils.findRequiredViewAsType(source, R.id.openClassDateTv, "field 'openClassDateTv'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.freeTv, "field 'freeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.priceContainer, "field 'priceContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onViewClick'");
    target.moreBtn = Utils.castView(view, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    view2131755571 = view;
    // Same forwarding as for the upload area; onViewClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.labelProgressBar = Utils.findRequiredViewAsType(source, R.id.labelProgressBar, "field 'labelProgressBar'", LabelProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMMajorCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.coverIv = null;
    target.courseScheduleTv = null;
    target.uploadStatusIv = null;
    target.uploadStatusTv = null;
    target.uploadLayout = null;
    target.coverLayout = null;
    target.titleTv = null;
    target.locationIv = null;
    target.cityTv = null;
    target.openClassDateLabelTv = null;
    target.openClassDateTv = null;
    target.freeTv = null;
    target.priceTv = null;
    target.priceLayout = null;
    target.priceContainer = null;
    target.moreBtn = null;
    target.statusTv = null;
    target.labelProgressBar = null;

    // Listeners are detached so these views stop holding the anonymous listeners, which capture
    // the holder.
    view2131755573.setOnClickListener(null);
    view2131755573 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
