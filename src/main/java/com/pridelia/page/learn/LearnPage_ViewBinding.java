/*
 * Wires LearnPage's layout to its fields and click handler once, in the constructor, and undoes
 * this in unbind. Five views are looked up, typed and stored in the page's fields. Three more
 * views are kept here only so unbind can detach their listeners. All three click listeners call
 * the one target.onViewClicked, which tells them apart by the view passed in. unbind may run only
 * once: it nulls target first, so a second call finds null and throws.
 */
package com.pridelia.page.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.banner.Banner;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds LearnPage's title, tabs, pager and banner and sends the search bar's, scan button's and
 * interest title's clicks to target.onViewClicked.
 */
public class LearnPage_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as released.
   */
  private LearnPage target;

  private View viewSearchBar;

  private View viewScanBtn;

  private View viewInterestLayout;

  @UiThread
  public LearnPage_ViewBinding(final LearnPage target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the source lacks the id or the view has another type, so a layout
    // change fails here rather than later as a null field.
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interestTv, "field 'interestTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerIndicatorRv = Utils.findRequiredViewAsType(source, R.id.bannerIndicatorRv, "field 'bannerIndicatorRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchBar, "method 'onViewClicked'");
    viewSearchBar = view;
    // The debouncing listener ignores a repeated click until the first has been handled, so a
    // double tap on the search bar runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanBtn, "method 'onViewClicked'");
    viewScanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLayout, "method 'onViewClicked'");
    viewInterestLayout = view;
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
    LearnPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the work below, so any later unbind throws instead of clearing twice.
    this.target = null;

    target.interestTv = null;
    target.tabLayout = null;
    target.mainVp = null;
    target.banner = null;
    target.bannerIndicatorRv = null;

    // Detaching each listener lets the view drop the anonymous class, which holds the page.
    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
    viewScanBtn.setOnClickListener(null);
    viewScanBtn = null;
    viewInterestLayout.setOnClickListener(null);
    viewInterestLayout = null;
  }
}
