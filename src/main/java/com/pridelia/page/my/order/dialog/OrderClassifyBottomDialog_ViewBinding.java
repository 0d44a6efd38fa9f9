/*
 * The constructor looks up the two RecyclerViews into the dialog's fields. It then gives the reset
 * and finish buttons debounced click listeners, and both listeners call the dialog's single
 * onViewClicked. The button views are kept so that unbind can remove their listeners; unbind then
 * clears the dialog's fields and may run only once.
 */
package com.pridelia.page.my.order.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of OrderClassifyBottomDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class OrderClassifyBottomDialog_ViewBinding implements Unbinder {
  private OrderClassifyBottomDialog target;

  private View btn_resetView;

  private View btn_finishView;

  @UiThread
  public OrderClassifyBottomDialog_ViewBinding(final OrderClassifyBottomDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is not in the layout or the view has a different type; the
    // quoted text names the field in that error.
    target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.rv_goods_classify, "field 'recyclerViewClassify'", RecyclerView.class);
    target.recyclerViewOrderTime = Utils.findRequiredViewAsType(source, R.id.rv_order_time, "field 'recyclerViewOrderTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btn_resetView = view;
    // The debouncing listener ignores a burst of quick repeated taps, so the dialog gets one click
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The reset and finish buttons share this handler, which tells them apart by the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btn_finishView = view;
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
    OrderClassifyBottomDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewClassify = null;
    target.recyclerViewOrderTime = null;

    // Removing the listeners drops the views' references to the dialog through the listeners.
    btn_resetView.setOnClickListener(null);
    btn_resetView = null;
    btn_finishView.setOnClickListener(null);
    btn_finishView = null;
  }
}
