/*
 * Fills the single text field of InterestAdapter.ViewHolder from the item view, and throws if
 * R.id.itemTv is missing or is not a TextView. unbind nulls that field and fails if it runs twice.
 */
package com.pridelia.page.publish.info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class InterestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InterestAdapter.ViewHolder target;

  @UiThread
  public InterestAdapter$ViewHolder_ViewBinding(InterestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
