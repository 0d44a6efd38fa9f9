package com.pridelia.page.my.order.sellerOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

/**
 * Binds the views of SearchTypeOrderManagerPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SearchTypeOrderManagerPage_ViewBinding implements Unbinder {
  private SearchTypeOrderManagerPage target;

  @UiThread
  public SearchTypeOrderManagerPage_ViewBinding(SearchTypeOrderManagerPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeOrderManagerPage_ViewBinding(final SearchTypeOrderManagerPage target, View source) {
    this.target = target;

    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeOrderManagerPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
