/*
 * Binds SearchOrderManagerPage's search field and data view and sends back-button clicks to
 * onViewClicked(), which finishes the page. Unlike the manager page's binding, the listener calls
 * a method without arguments, so the clicked view is dropped; unbind clears everything once.
 */
package com.pridelia.page.my.order.sellerOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.MyEditText;

/**
 * Binds the views of SearchOrderManagerPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SearchOrderManagerPage_ViewBinding implements Unbinder {
  private SearchOrderManagerPage target;

  private View titleBackBtnView;

  @UiThread
  public SearchOrderManagerPage_ViewBinding(SearchOrderManagerPage target) {
    // ButterKnife.bind(this) in the page's onCreate, which runs after setContentView, reaches this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderManagerPage_ViewBinding(final SearchOrderManagerPage target, View source) {
    this.target = target;

    View view;
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'inputEt'", MyEditText.class);
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since there is only one button to handle.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderManagerPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws.
    this.target = null;

    target.inputEt = null;
    target.cdv = null;

    // The listener is taken off so the button no longer holds the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
