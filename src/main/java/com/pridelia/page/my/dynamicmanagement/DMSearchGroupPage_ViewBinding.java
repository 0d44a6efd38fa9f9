/*
 * Binds a DMSearchGroupPage's search input, clear button and result list to its fields and sends
 * clicks on the clear button and the cancel area to its onViewClicked method. Views are found by
 * id under the source view, which defaults to the activity's decor view. unbind nulls the fields
 * and removes both listeners, and it may run only once.
 */
package com.pridelia.page.my.dynamicmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class DMSearchGroupPage_ViewBinding implements Unbinder {
  private DMSearchGroupPage target;

  /**
   * Kept here so unbind can still reach the views after the target's fields are cleared.
   */
  private View inputEtClearBtnView;

  private View cancelLayoutView;

  @UiThread
  public DMSearchGroupPage_ViewBinding(DMSearchGroupPage target) {
    // The whole window is searched, so the ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DMSearchGroupPage_ViewBinding(final DMSearchGroupPage target, View source) {
    this.target = target;

    View view;
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inputEtClearBtn, "field 'inputEtClearBtn' and method 'onViewClicked'");
    target.inputEtClearBtn = Utils.castView(view, R.id.inputEtClearBtn, "field 'inputEtClearBtn'", ImageView.class);
    inputEtClearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.searchResultRv, "field 'searchResultRv'", RecyclerView.class);
    // cancelLayout has no field on the target; only its click is bound, so this private reference
    // is the only one unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.cancelLayout, "method 'onViewClicked'");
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
    DMSearchGroupPage target = this.target;
    // Throws on a second call because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.inputEtClearBtn = null;
    target.searchResultRv = null;

    // Detaching the listeners stops these views from keeping the page alive through the handler.
    inputEtClearBtnView.setOnClickListener(null);
    inputEtClearBtnView = null;
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
  }
}
