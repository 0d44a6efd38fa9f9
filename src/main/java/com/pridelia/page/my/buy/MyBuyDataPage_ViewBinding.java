/*
 * Binds MyBuyDataPage's cdv field to the R.id.cdv view under the given root and clears it again on
 * unbind. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.pridelia.page.my.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class MyBuyDataPage_ViewBinding implements Unbinder {
  private MyBuyDataPage target;

  @UiThread
  public MyBuyDataPage_ViewBinding(MyBuyDataPage target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CommonDataView.
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyDataPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
