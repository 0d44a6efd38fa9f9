/*
 * Wires AddFollowUpPage's view fields and click handling. The constructor looks up each required
 * view by id under the source root, assigns it to the page's field, and sends clicks on four views
 * to the page's single onViewClicked method through debouncing listeners. It keeps references to
 * the clickable views so that unbind can detach their listeners. Unbind clears every field and may
 * run only once.
 */
package com.pridelia.page.my.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class AddFollowUpPage_ViewBinding implements Unbinder {
  private AddFollowUpPage target;

  /**
   * Kept only so that unbind can remove the listeners attached to these views.
   */
  private View flIntentionalProductView;
  private View titleBackBtnView;
  private View btnFinishView;
  private View flNextFollowUpTimeView;

  @UiThread
  public AddFollowUpPage_ViewBinding(AddFollowUpPage target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowUpPage_ViewBinding(final AddFollowUpPage target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.fl_intentional_product, "field 'flIntentionalProduct' and method 'onViewClicked'");
    // Checks that the view found is a FrameLayout before assigning it.
    target.flIntentionalProduct = Utils.castView(view, R.id.fl_intentional_product, "field 'flIntentionalProduct'", FrameLayout.class);
    flIntentionalProductView = view;
    // The debouncing listener keeps rapid repeated taps from all reaching the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the shared handler receives which view was tapped.
        target.onViewClicked(p0);
      }
    });
    target.rvIntentionalProduct = Utils.findRequiredViewAsType(source, R.id.rv_intentional_product, "field 'rvIntentionalProduct'", RecyclerView.class);
    target.flRecyclerViewt = Utils.findRequiredViewAsType(source, R.id.fl_recyclerView, "field 'flRecyclerViewt'", FrameLayout.class);
    target.etFollowUpContent = Utils.findRequiredViewAsType(source, R.id.et_follow_up_content, "field 'etFollowUpContent'", EditText.class);
    target.etNextFollowUpContent = Utils.findRequiredViewAsType(source, R.id.et_next_follow_up_content, "field 'etNextFollowUpContent'", EditText.class);
    target.tvIntentionalProduct = Utils.findRequiredViewAsType(source, R.id.tv_intentional_product, "field 'tvIntentionalProduct'", TextView.class);
    target.tvNextFollowUpTime = Utils.findRequiredViewAsType(source, R.id.tv_next_follow_up_time, "field 'tvNextFollowUpTime'", TextView.class);
    target.tvMaxThisContent = Utils.findRequiredViewAsType(source, R.id.tv_max_this_content, "field 'tvMaxThisContent'", TextView.class);
    target.tvMaxNextContent = Utils.findRequiredViewAsType(source, R.id.tv_max_next_content, "field 'tvMaxNextContent'", TextView.class);
    // The back button, finish button and next follow-up time row get a click listener but no
    // field.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_next_follow_up_time, "method 'onViewClicked'");
    flNextFollowUpTimeView = view;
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
    AddFollowUpPage target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the page from holding on to views after unbind.
    target.flIntentionalProduct = null;
    target.rvIntentionalProduct = null;
    target.flRecyclerViewt = null;
    target.etFollowUpContent = null;
    target.etNextFollowUpContent = null;
    target.tvIntentionalProduct = null;
    target.tvNextFollowUpTime = null;
    target.tvMaxThisContent = null;
    target.tvMaxNextContent = null;

    // Removing the listeners releases their captured reference to the page.
    flIntentionalProductView.setOnClickListener(null);
    flIntentionalProductView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    flNextFollowUpTimeView.setOnClickListener(null);
    flNextFollowUpTimeView = null;
  }
}
