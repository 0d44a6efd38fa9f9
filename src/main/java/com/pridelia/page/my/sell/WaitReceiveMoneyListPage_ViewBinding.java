/*
 * Connects WaitReceiveMoneyListPage's three annotated fields to required views found by id, and
 * clears them again in unbind. It attaches no listeners, because the page sets its item clicks on
 * the adapter itself.
 */
package com.pridelia.page.my.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class WaitReceiveMoneyListPage_ViewBinding implements Unbinder {
  private WaitReceiveMoneyListPage target;

  @UiThread
  public WaitReceiveMoneyListPage_ViewBinding(WaitReceiveMoneyListPage target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitReceiveMoneyListPage_ViewBinding(WaitReceiveMoneyListPage target, View source) {
    this.target = target;

    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    target.tvAccumulatedReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_receive_money, "field 'tvAccumulatedReceiveMoney'", TextView.class);
    target.ll_accumulated_receive_money = Utils.findRequiredViewAsType(source, R.id.ll_accumulated_receive_money, "field 'll_accumulated_receive_money'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitReceiveMoneyListPage target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
    target.tvAccumulatedReceiveMoney = null;
    target.ll_accumulated_receive_money = null;
  }
}
