/*
 * Butter Knife binding for EditUserInterestPage. It looks up the page's required views and stores
 * them in its fields. It also routes clicks on five views (confirm, change interest, industry
 * layout, error layout, back) to the single onViewClicked method through debouncing listeners. The
 * clickable views are kept in fields here so that unbind, called once after construction, can
 * detach their listeners before the page's fields are nulled.
 */
package com.pridelia.page.interest.edituserinterest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditUserInterestPage_ViewBinding implements Unbinder {
  private EditUserInterestPage target;

  /**
   * These references exist only so unbind can remove the click listeners; backBtn has no field on
   * the page, so backBtnView is its only handle here.
   */
  private View confirmBtnView;
  private View changeInterestBtnView;
  private View selectIndustryLayoutView;
  private View errorLayoutView;
  private View backBtnView;

  @UiThread
  public EditUserInterestPage_ViewBinding(EditUserInterestPage target) {
    // Searches the window's decor view, so the page's layout must already be in its window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInterestPage_ViewBinding(final EditUserInterestPage target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the same view is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    // Butter Knife's debouncing listener ignores further clicks until its reset is posted back on
    // the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the page has to tell the clicks apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.selectedInterestRv = Utils.findRequiredViewAsType(source, R.id.selectedInterestRv, "field 'selectedInterestRv'", RecyclerView.class);
    target.recentUseInterestLabelTv = Utils.findRequiredViewAsType(source, R.id.recentUseInterestLabelTv, "field 'recentUseInterestLabelTv'", TextView.class);
    target.recentUseInterestRv = Utils.findRequiredViewAsType(source, R.id.recentUseInterestRv, "field 'recentUseInterestRv'", RecyclerView.class);
    target.recommendInterestLabelTv = Utils.findRequiredViewAsType(source, R.id.recommendInterestLabelTv, "field 'recommendInterestLabelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeInterestBtn, "field 'changeInterestBtn' and method 'onViewClicked'");
    target.changeInterestBtn = Utils.castView(view, R.id.changeInterestBtn, "field 'changeInterestBtn'", TextView.class);
    changeInterestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendInterestRv = Utils.findRequiredViewAsType(source, R.id.recommendInterestRv, "field 'recommendInterestRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selectIndustryLayout, "field 'selectIndustryLayout' and method 'onViewClicked'");
    target.selectIndustryLayout = Utils.castView(view, R.id.selectIndustryLayout, "field 'selectIndustryLayout'", LinearLayout.class);
    selectIndustryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedIndustryRv = Utils.findRequiredViewAsType(source, R.id.selectedIndustryRv, "field 'selectedIndustryRv'", RecyclerView.class);
    target.errorIv = Utils.findRequiredViewAsType(source, R.id.errorIv, "field 'errorIv'", ImageView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.errorTv, "field 'errorTv'", TextView.class);
    // Kept as a plain View, so no cast is needed.
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = view;
    errorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click; the page has no field for it.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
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
    EditUserInterestPage target = this.target;
    // Guards against unbinding twice, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.selectedInterestRv = null;
    target.recentUseInterestLabelTv = null;
    target.recentUseInterestRv = null;
    target.recommendInterestLabelTv = null;
    target.changeInterestBtn = null;
    target.recommendInterestRv = null;
    target.selectIndustryLayout = null;
    target.selectedIndustryRv = null;
    target.errorIv = null;
    target.errorTv = null;
    target.loadingLayout = null;
    target.errorLayout = null;

    // Clearing the listeners drops the anonymous listeners that hold the page, so these views no
    // longer keep the page referenced.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    changeInterestBtnView.setOnClickListener(null);
    changeInterestBtnView = null;
    selectIndustryLayoutView.setOnClickListener(null);
    selectIndustryLayoutView = null;
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
