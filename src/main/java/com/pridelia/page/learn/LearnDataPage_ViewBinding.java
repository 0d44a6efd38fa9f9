/*
 * Finds the view with id cdv in the given root view and assigns it to LearnDataPage.cdv, and
 * clears that field on unbind.
 */
package com.pridelia.page.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class LearnDataPage_ViewBinding implements Unbinder {
  private LearnDataPage target;

  @UiThread
  public LearnDataPage_ViewBinding(LearnDataPage target, View source) {
    this.target = target;

    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnDataPage target = this.target;
    // The target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
  }
}
