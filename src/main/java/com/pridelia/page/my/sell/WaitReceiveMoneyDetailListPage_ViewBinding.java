/*
 * Finds the page's title text, accumulated-amount text and CommonDataView in a view tree and
 * stores them in the page's fields. unbind() sets them back to null. The one-argument constructor
 * uses the activity window's decor view as the root. Each lookup fails at once if the id is
 * missing from the layout or the view has another type.
 */
package com.pridelia.page.my.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

/**
 * Binds the views of WaitReceiveMoneyDetailListPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class WaitReceiveMoneyDetailListPage_ViewBinding implements Unbinder {
  private WaitReceiveMoneyDetailListPage target;

  @UiThread
  public WaitReceiveMoneyDetailListPage_ViewBinding(WaitReceiveMoneyDetailListPage target) {
    // The search starts from the decor view, so any view in the page's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitReceiveMoneyDetailListPage_ViewBinding(final WaitReceiveMoneyDetailListPage target, View source) {
    this.target = target;

    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvAccumulatedReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_receive_money, "field 'tvAccumulatedReceiveMoney'", TextView.class);
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitReceiveMoneyDetailListPage target = this.target;
    // target is cleared on the first call, so a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the page from holding views after it is unbound.
    target.tvGoodsTitle = null;
    target.tvAccumulatedReceiveMoney = null;
    target.cdv = null;
  }
}
