/*
 * Binds four OrderManagerPage fields and sends clicks on the back button and the screen icon to
 * the same onViewClicked(View), which tells them apart by the view it gets. The two View fields
 * keep those views so that unbind can take their listeners off; unbind clears everything and may
 * run only once.
 */
package com.pridelia.page.my.order.sellerOrder;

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
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the views of OrderManagerPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class OrderManagerPage_ViewBinding implements Unbinder {
  private OrderManagerPage target;

  private View titleBackBtnView;

  private View iv_screenView;

  @UiThread
  public OrderManagerPage_ViewBinding(OrderManagerPage target) {
    // The decor view covers the whole window, so ids are found only once the page has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerPage_ViewBinding(final OrderManagerPage target, View source) {
    this.target = target;

    View view;
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", ExpandableLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'inputEt'", MyEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    // A DebouncingOnClickListener ignores a click that comes right after another one, so quick
    // double taps do not call the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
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
    OrderManagerPage target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLayout = null;
    target.inputEt = null;
    target.tabLayout = null;
    target.mainVp = null;

    // Taking the listeners off stops the views from keeping the page reachable after unbind.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    iv_screenView.setOnClickListener(null);
    iv_screenView = null;
  }
}
