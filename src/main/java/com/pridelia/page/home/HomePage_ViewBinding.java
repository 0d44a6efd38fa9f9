/*
 * Gives HomePage its pager and tab strip fields from views found in source, and sends clicks on
 * the search bar, scan button and channel button to the page's one onViewClicked handler, which
 * tells them apart by the view passed in. The three clickable views are kept in fields so unbind
 * can remove their listeners. unbind then nulls the page's fields, and it can run only once per
 * binding.
 */
package com.pridelia.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds HomePage's pager and tab strip and sends the search bar's, scan button's and channel
 * button's clicks to target.onViewClicked.
 */
public class HomePage_ViewBinding implements Unbinder {
  private HomePage target;

  private View viewSearchBar;

  private View viewScanBtn;

  private View viewSelectInterestBtn;

  @UiThread
  public HomePage_ViewBinding(final HomePage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when source lacks the id or the view has
    // another type, so a layout change fails here rather than as a later null.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.searchBar, "method 'onViewClicked'");
    viewSearchBar = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a double tap does not run onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.selectInterestBtn, "method 'onViewClicked'");
    viewSelectInterestBtn = view;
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
    HomePage target = this.target;
    // target also marks whether the binding is live: it is null once unbind has run, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainVp = null;
    target.tabLayout = null;

    // The anonymous listeners hold the page, so removing them stops the views from keeping it
    // reachable.
    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
    viewScanBtn.setOnClickListener(null);
    viewScanBtn = null;
    viewSelectInterestBtn.setOnClickListener(null);
    viewSelectInterestBtn = null;
  }
}
