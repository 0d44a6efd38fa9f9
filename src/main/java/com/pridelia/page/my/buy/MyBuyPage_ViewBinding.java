/*
 * Binds MyBuyPage's tab strip, view pager and search box to its fields and its back button to
 * onViewClicked, then clears all of them in unbind. The constructor runs once against the page's
 * root view, and unbind may follow once.
 */
package com.pridelia.page.my.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.R;
import com.pridelia.utils.widget.MyEditText;

/**
 * Binds the views of MyBuyPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MyBuyPage_ViewBinding implements Unbinder {
  private MyBuyPage target;

  private View titleBackBtnView;

  @UiThread
  public MyBuyPage_ViewBinding(final MyBuyPage target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so the layout and these fields must change together.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    target.myEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'myEditText'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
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
    MyBuyPage target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mainVp = null;
    target.myEditText = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
