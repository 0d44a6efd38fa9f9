/*
 * Connects ShareDialog to its layout: required views are looked up in the root view and assigned
 * to the dialog's fields, and cancelLayout's clicks are forwarded to onViewClicked. unbind later
 * nulls those fields and removes the listener, and works only once.
 */
package com.pridelia.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Keeps the cancel view so unbind can remove its click listener.
   */
  private View view2131756303;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    target.contactRv = Utils.findRequiredViewAsType(source, R.id.contactRv, "field 'contactRv'", RecyclerView.class);
    target.thirdPlatformRv = Utils.findRequiredViewAsType(source, R.id.thirdPlatformRv, "field 'thirdPlatformRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelLayout, "field 'cancelLayout' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.cancelLayout, "field 'cancelLayout'", FrameLayout.class);
    view2131756303 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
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
    ShareDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactRv = null;
    target.thirdPlatformRv = null;
    target.cancelLayout = null;

    view2131756303.setOnClickListener(null);
    view2131756303 = null;
  }
}
