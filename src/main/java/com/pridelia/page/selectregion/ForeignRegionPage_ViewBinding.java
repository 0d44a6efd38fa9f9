package com.pridelia.page.selectregion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.pridelia.R;

/**
 * Binds the views of ForeignRegionPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class ForeignRegionPage_ViewBinding implements Unbinder {
  private ForeignRegionPage target;

  @UiThread
  public ForeignRegionPage_ViewBinding(final ForeignRegionPage target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForeignRegionPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sideBar = null;
  }
}
