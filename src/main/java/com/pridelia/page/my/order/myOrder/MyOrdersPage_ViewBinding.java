/*
 * The constructor looks up the search box, the tab layout and the pager into the activity's
 * fields. It then gives the back and screen buttons debounced listeners, and both listeners call
 * onViewClicked. The two button views are kept so that unbind can remove their listeners after
 * clearing the fields; unbind may run only once.
 */
package com.pridelia.page.my.order.myOrder;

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
 * Binds the views of MyOrdersPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MyOrdersPage_ViewBinding implements Unbinder {
  private MyOrdersPage target;

  private View titleBackBtnView;

  private View iv_screenView;

  @UiThread
  public MyOrdersPage_ViewBinding(final MyOrdersPage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'inputEt'", MyEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    // The debouncing listener lets one tap of a quick burst through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back and screen buttons both end in onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onViewClicked'");
    iv_screenView = view;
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
    MyOrdersPage target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.tabLayout = null;
    target.mainVp = null;

    // Removing the listeners drops their references to the activity.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    iv_screenView.setOnClickListener(null);
    iv_screenView = null;
  }
}
