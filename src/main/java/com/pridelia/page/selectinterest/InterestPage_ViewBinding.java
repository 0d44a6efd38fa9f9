package com.pridelia.page.selectinterest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of InterestPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class InterestPage_ViewBinding implements Unbinder {
  private InterestPage target;

  @UiThread
  public InterestPage_ViewBinding(final InterestPage target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
