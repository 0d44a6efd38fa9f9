/*
 * Connects SelectUserInterestPage's annotated fields to views in its layout and routes the five
 * clickable views to onViewClicked. The constructor looks up each view and stores the clickable
 * ones in fields. This lets unbind clear the activity's view references and detach the listeners.
 * Bindings can be cleared only once.
 */
package com.pridelia.page.interest.selectuserinterest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SelectUserInterestPage_ViewBinding implements Unbinder {
  private SelectUserInterestPage target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131756751;

  private View view2131756425;

  private View view2131756428;

  private View view2131756206;

  private View view2131756274;

  @UiThread
  public SelectUserInterestPage_ViewBinding(SelectUserInterestPage target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserInterestPage_ViewBinding(final SelectUserInterestPage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, naming the field in the message.
    target.selectInterestLabelTv = Utils.findRequiredViewAsType(source, R.id.selectInterestLabelTv, "field 'selectInterestLabelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skipBtn, "field 'skipBtn' and method 'onViewClicked'");
    target.skipBtn = Utils.castView(view, R.id.skipBtn, "field 'skipBtn'", TextView.class);
    view2131756751 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on skip or confirm
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedInterestRv = Utils.findRequiredViewAsType(source, R.id.selectedInterestRv, "field 'selectedInterestRv'", RecyclerView.class);
    target.recommendInterestLabelTv = Utils.findRequiredViewAsType(source, R.id.recommendInterestLabelTv, "field 'recommendInterestLabelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeInterestBtn, "field 'changeInterestBtn' and method 'onViewClicked'");
    target.changeInterestBtn = Utils.castView(view, R.id.changeInterestBtn, "field 'changeInterestBtn'", TextView.class);
    view2131756425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interestRv = Utils.findRequiredViewAsType(source, R.id.interestRv, "field 'interestRv'", RecyclerView.class);
    target.recommendIndustryLabelTv = Utils.findRequiredViewAsType(source, R.id.recommendIndustryLabelTv, "field 'recommendIndustryLabelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectIndustryLayout, "field 'selectIndustryLayout' and method 'onViewClicked'");
    target.selectIndustryLayout = Utils.castView(view, R.id.selectIndustryLayout, "field 'selectIndustryLayout'", LinearLayout.class);
    view2131756428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    view2131756206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
    // errorLayout is declared as a plain View, so no cast is needed.
    target.errorLayout = view;
    view2131756274 = view;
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
    SelectUserInterestPage target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds views after unbinding.
    target.selectInterestLabelTv = null;
    target.skipBtn = null;
    target.selectedInterestRv = null;
    target.recommendInterestLabelTv = null;
    target.changeInterestBtn = null;
    target.interestRv = null;
    target.recommendIndustryLabelTv = null;
    target.selectIndustryLayout = null;
    target.industryRv = null;
    target.confirmBtn = null;
    target.loadingLayout = null;
    target.errorLayout = null;

    // The listeners reference target, so each is detached before the stored view is dropped.
    view2131756751.setOnClickListener(null);
    view2131756751 = null;
    view2131756425.setOnClickListener(null);
    view2131756425 = null;
    view2131756428.setOnClickListener(null);
    view2131756428 = null;
    view2131756206.setOnClickListener(null);
    view2131756206 = null;
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
  }
}
