/*
 * Wires ShareAppDialog's platform list and cancel row into its fields and forwards cancel-row
 * clicks to onViewClicked. source is whatever view the caller passes, and unbind undoes the fields
 * and the listener, once only.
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

/**
 * Binds ShareAppDialog's platform list and cancel row, and sends the cancel row's clicks to
 * target.onViewClicked.
 */
public class ShareAppDialog_ViewBinding implements Unbinder {
  private ShareAppDialog target;

  /**
   * Held so unbind can reach the row's listener after target.cancelLayout is nulled.
   */
  private View cancelLayoutView;

  @UiThread
  public ShareAppDialog_ViewBinding(final ShareAppDialog target, View source) {
    this.target = target;

    View view;
    target.thirdPlatformRv = Utils.findRequiredViewAsType(source, R.id.thirdPlatformRv, "field 'thirdPlatformRv'", RecyclerView.class);
    // A missing cancelLayout id, or a view that is not a FrameLayout, throws IllegalStateException
    // here.
    view = Utils.findRequiredView(source, R.id.cancelLayout, "field 'cancelLayout' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.cancelLayout, "field 'cancelLayout'", FrameLayout.class);
    cancelLayoutView = view;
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
    ShareAppDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thirdPlatformRv = null;
    target.cancelLayout = null;

    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
  }
}
