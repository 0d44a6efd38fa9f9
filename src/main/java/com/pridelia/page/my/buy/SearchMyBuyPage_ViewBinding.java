package com.pridelia.page.my.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.MyEditText;

/**
 * Binds the views of SearchMyBuyPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SearchMyBuyPage_ViewBinding implements Unbinder {
  private SearchMyBuyPage target;

  private View titleBackBtnView;

  @UiThread
  public SearchMyBuyPage_ViewBinding(final SearchMyBuyPage target, View source) {
    this.target = target;

    View view;
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'inputEt'", MyEditText.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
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
    SearchMyBuyPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.llResult = null;
    target.tvEmpty = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
