/*
 * Connects a RequestPermissionDialog to its views: the constructor fills its titleTv and contentTv
 * fields from source and sends taps on okBtn to onViewClicked, and unbind undoes all of it. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.pridelia.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class RequestPermissionDialog_ViewBinding implements Unbinder {
  private RequestPermissionDialog target;

  /**
   * Kept so unbind can take off the click listener that the constructor set.
   */
  private View okBtnView;

  @UiThread
  public RequestPermissionDialog_ViewBinding(final RequestPermissionDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'onViewClicked'");
    okBtnView = view;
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
    RequestPermissionDialog target = this.target;
    // A second call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
