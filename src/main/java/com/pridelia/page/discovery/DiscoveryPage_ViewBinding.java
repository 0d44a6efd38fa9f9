/*
 * Every lookup throws if an id is missing or the view has the wrong type, so binding fails at once
 * instead of at first use. The search bar and scan button are not page fields, so they are held
 * here only so unbind can detach their listeners. After unbind the page's cdv is null and the
 * binding cannot be reused.
 */
package com.pridelia.page.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

/**
 * Binds DiscoveryPage's list and sends the search bar's and scan button's clicks to
 * target.onViewClicked.
 */
public class DiscoveryPage_ViewBinding implements Unbinder {
  private DiscoveryPage target;

  private View viewSearchBar;

  private View viewScanBtn;

  /**
   * Only the constructor taking an explicit root exists, so the caller chooses which view tree is
   * searched.
   */
  @UiThread
  public DiscoveryPage_ViewBinding(final DiscoveryPage target, View source) {
    this.target = target;

    View view;
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    view = Utils.findRequiredView(source, R.id.searchBar, "method 'onViewClicked'");
    viewSearchBar = view;
    // Debounced: a second tap before the main thread runs its next posted task is dropped, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanBtn, "method 'onViewClicked'");
    viewScanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryPage target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;

    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
    viewScanBtn.setOnClickListener(null);
    viewScanBtn = null;
  }
}
