/*
 * Binds the dialog's one list field, found under the id rv_goods_classify, and sends taps on the
 * OK and cancel views to onViewClicked. It keeps those two views here so unbind can remove their
 * listeners.
 */
package com.pridelia.page.my.customer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of CustomeRintentionalProductClassifyBottomDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CustomeRintentionalProductClassifyBottomDialog_ViewBinding implements Unbinder {
  private CustomeRintentionalProductClassifyBottomDialog target;

  private View tv_okView;

  private View btn_cancelView;

  @UiThread
  public CustomeRintentionalProductClassifyBottomDialog_ViewBinding(final CustomeRintentionalProductClassifyBottomDialog target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id name. The quoted text only labels the error raised when
    // the view is missing or of the wrong type.
    target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.rv_goods_classify, "field 'recyclerViewClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tv_okView = view;
    // A DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posted after the previous click, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btn_cancelView = view;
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
    CustomeRintentionalProductClassifyBottomDialog target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on view references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewClassify = null;

    tv_okView.setOnClickListener(null);
    tv_okView = null;
    btn_cancelView.setOnClickListener(null);
    btn_cancelView = null;
  }
}
