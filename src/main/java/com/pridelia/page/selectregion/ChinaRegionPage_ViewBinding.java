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
 * Binds the views of ChinaRegionPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class ChinaRegionPage_ViewBinding implements Unbinder {
  private ChinaRegionPage target;

  @UiThread
  public ChinaRegionPage_ViewBinding(final ChinaRegionPage target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaRegionPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sideBar = null;
  }
}
