/*
 * The constructor looks up the holder's itemTv in the row view and keeps the holder; unbind must
 * follow it and run only once, as it drops that reference, and a second call throws.
 */
package com.pridelia.page.selectinterest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds itemTv of an IndustryAdapter.ViewHolder to its row view, and clears it again on unbind.
 */
public class IndustryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndustryAdapter.ViewHolder target;

  @UiThread
  public IndustryAdapter$ViewHolder_ViewBinding(IndustryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookup: the row layout must hold a TextView with id itemTv, or binding fails when
    // the row is created.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
