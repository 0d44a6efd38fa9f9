/*
 * Looks up the nine widgets of one course single-price row under the row's root view, stores them
 * on the adapter's ViewHolder, and nulls them again on unbind. Each lookup checks the view against
 * the field's declared class, so a layout change to any of these ids must keep the types in step.
 * No click listeners are attached, so unbind only clears fields.
 */
package com.pridelia.page.publish.coursesingleprice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class CourseSinglePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseSinglePriceAdapter.ViewHolder target;

  @UiThread
  public CourseSinglePriceAdapter$ViewHolder_ViewBinding(CourseSinglePriceAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can reach the holder; unbind sets it to null to mark the binding as
    // cleared.
    this.target = target;

    // Throws if the id is missing from the row layout or the view is not a TextView. The quoted
    // text names the field in the error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    target.totalCourseNumTv = Utils.findRequiredViewAsType(source, R.id.totalCourseNumTv, "field 'totalCourseNumTv'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.totalPriceLayout, "field 'totalPriceLayout'", LinearLayout.class);
    target.currencySymbolTv = Utils.findRequiredViewAsType(source, R.id.currencySymbolTv, "field 'currencySymbolTv'", TextView.class);
    target.singlePriceTv = Utils.findRequiredViewAsType(source, R.id.singlePriceTv, "field 'singlePriceTv'", TextView.class);
    target.slashTv = Utils.findRequiredViewAsType(source, R.id.slashTv, "field 'slashTv'", TextView.class);
    target.singlePriceLayout = Utils.findRequiredViewAsType(source, R.id.singlePriceLayout, "field 'singlePriceLayout'", RelativeLayout.class);
    // Here containerLayout must be a ConstraintLayout, while the schedule page binds its own
    // containerLayout as a plain View.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSinglePriceAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.totalPriceTv = null;
    target.totalCourseNumTv = null;
    target.totalPriceLayout = null;
    target.currencySymbolTv = null;
    target.singlePriceTv = null;
    target.slashTv = null;
    target.singlePriceLayout = null;
    target.containerLayout = null;
  }
}
