/*
 * Finds each of the page's views by id in source, stores them in its fields, and routes clicks of
 * the back button and the filter row to onViewClicked; unbind undoes all of it. The filter row is
 * looked up only for its click and is held in no page field.
 */
package com.pridelia.page.my.merchandisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.R;

/**
 * Binds the views of MerchandiseManagementPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MerchandiseManagementPage_ViewBinding implements Unbinder {
  private MerchandiseManagementPage target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View titleBackBtnView;

  private View statusFilterLayoutView;

  @UiThread
  public MerchandiseManagementPage_ViewBinding(final MerchandiseManagementPage target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.statusFilterTv = Utils.findRequiredViewAsType(source, R.id.statusFilterTv, "field 'statusFilterTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.statusFilterLayout, "method 'onViewClicked'");
    statusFilterLayoutView = view;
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
    MerchandiseManagementPage target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.statusFilterTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    statusFilterLayoutView.setOnClickListener(null);
    statusFilterLayoutView = null;
  }
}
