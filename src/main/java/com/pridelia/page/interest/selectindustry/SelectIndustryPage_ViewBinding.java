/*
 * Finds the page's views in a source view, assigns them to its fields and sends taps on the error
 * layout and back button to onViewClicked. unbind undoes this exactly once, clearing the fields
 * and detaching both listeners.
 */
package com.pridelia.page.interest.selectindustry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of SelectIndustryPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SelectIndustryPage_ViewBinding implements Unbinder {
  private SelectIndustryPage target;

  private View backBtnView;

  private View errorLayoutView;

  @UiThread
  public SelectIndustryPage_ViewBinding(SelectIndustryPage target) {
    // With no source given, the window's decor view is searched, so this can only run after the
    // page has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIndustryPage_ViewBinding(final SelectIndustryPage target, View source) {
    this.target = target;

    View view;
    target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", View.class);
    // errorLayout is both a field and a click source, so it is found once, cast for the field and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.errorLayout, "field 'errorLayout'", View.class);
    errorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backBtn only takes clicks; the page has no field for it, so this binding holds the only
    // reference.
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
    SelectIndustryPage target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryRv = null;
    target.loadingLayout = null;
    target.errorLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
  }
}
