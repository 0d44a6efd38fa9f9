/*
 * Connects MMSearchGroupPage's search input, clear button and result list to its fields, and sends
 * clicks on the clear button and the cancel area to onViewClicked. Both clickable views are held
 * here so unbind can detach their listeners after clearing the three fields.
 */
package com.pridelia.page.my.merchandisemanagement;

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

public class MMSearchGroupPage_ViewBinding implements Unbinder {
  private MMSearchGroupPage target;

  private View inputEtClearBtnView;
  private View cancelLayoutView;

  @UiThread
  public MMSearchGroupPage_ViewBinding(MMSearchGroupPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MMSearchGroupPage_ViewBinding(final MMSearchGroupPage target, View source) {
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
    // The cancel area is looked up only for its click handler; no field on the page receives it,
    // so after binding it is reachable only through cancelLayoutView.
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
    MMSearchGroupPage target = this.target;
    // A second unbind throws, because the first sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.inputEtClearBtn = null;
    target.searchResultRv = null;

    // Detaching the listeners drops their hold on the page they captured as the final target.
    inputEtClearBtnView.setOnClickListener(null);
    inputEtClearBtnView = null;
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
  }
}
