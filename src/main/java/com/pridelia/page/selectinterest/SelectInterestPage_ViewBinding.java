/*
 * Binds a SelectInterestPage's title, industry list, view pager and location text to its fields.
 * Taps on the back button, the confirm button and the region row all go to the one onViewClicked,
 * which has to tell them apart by the view it receives. unbind reverses this: it nulls the page's
 * fields, detaches the three listeners and can run only once.
 */
package com.pridelia.page.selectinterest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of SelectInterestPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SelectInterestPage_ViewBinding implements Unbinder {
  private SelectInterestPage target;

  private View titleBackBtnView;

  /**
   * confirmBtn and selectRegionLayout are only click targets, not page fields, so these references
   * are the only handle unbind has on them.
   */
  private View confirmBtnView;

  private View selectRegionLayoutView;

  @UiThread
  public SelectInterestPage_ViewBinding(SelectInterestPage target) {
    // Searches the activity's decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInterestPage_ViewBinding(final SelectInterestPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
    target.selectInterestVp = Utils.findRequiredViewAsType(source, R.id.selectInterestVp, "field 'selectInterestVp'", ViewPager.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    // Required even though it is not stored on the page: a layout without confirmBtn throws here,
    // before the later lookups run.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectRegionLayout, "method 'onViewClicked'");
    selectRegionLayoutView = view;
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
    SelectInterestPage target = this.target;
    // A second unbind throws, since the first one cleared target; the page must not call it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.industryRv = null;
    target.selectInterestVp = null;
    target.locationTv = null;

    // The listeners are removed so that the views no longer hold them, and through them the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    selectRegionLayoutView.setOnClickListener(null);
    selectRegionLayoutView = null;
  }
}
