/*
 * Finds the itemTv text view in an InterestAdapter.ViewHolder's item view and stores it on the
 * holder; unbind nulls it again and throws if called a second time.
 */
package com.pridelia.page.publish.photo.adapter;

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

    // A missing view or one that is not a TextView fails here with an exception.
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
