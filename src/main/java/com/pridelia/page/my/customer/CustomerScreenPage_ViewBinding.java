/*
 * Finds the views of CustomerScreenPage in source and assigns them to the page's fields. Taps on
 * the back button, the reset button and the finish button go to target.onViewClicked. Those three
 * views are also kept here so unbind can remove their listeners. unbind clears all ten page fields
 * and fails if called a second time.
 */
package com.pridelia.page.my.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of CustomerScreenPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CustomerScreenPage_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on it.
   */
  private CustomerScreenPage target;

  private View titleBackBtnView;

  private View btn_resetView;

  private View btn_finishView;

  /**
   * Any missing id throws while binding, so the layout must contain all of them.
   */
  @UiThread
  public CustomerScreenPage_ViewBinding(final CustomerScreenPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // All three listeners call the same onViewClicked, which has to switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv is bound here without a click listener, unlike in the customer list page's binding.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btn_resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btn_finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerScreenPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleLayout = null;
    target.recyclerViewTop = null;
    target.rlTop = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.btnReset = null;
    target.btnFinish = null;
    target.llBottom = null;

    // Each listener holds target, so removing it lets the page be freed even if the views live on.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    btn_resetView.setOnClickListener(null);
    btn_resetView = null;
    btn_finishView.setOnClickListener(null);
    btn_finishView = null;
  }
}
