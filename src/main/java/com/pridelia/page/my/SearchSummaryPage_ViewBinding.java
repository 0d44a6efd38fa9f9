/*
 * Binds SearchSummaryPage's search box to inputEt and its back button to onViewClicked, and undoes
 * both in unbind. A subclass binding calls this constructor first and this unbind last, after
 * clearing its own fields.
 */
package com.pridelia.page.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.MyEditText;

/**
 * Binds the views of SearchSummaryPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SearchSummaryPage_ViewBinding implements Unbinder {
  private SearchSummaryPage target;

  private View titleBackBtnView;

  @UiThread
  public SearchSummaryPage_ViewBinding(final SearchSummaryPage target, View source) {
    this.target = target;

    View view;
    // The view must exist in the layout with this type, or the lookup fails at bind time.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'inputEt'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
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
    SearchSummaryPage target = this.target;
    // Each binding may be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;

    // Removing the listener drops the click handler's reference to the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
