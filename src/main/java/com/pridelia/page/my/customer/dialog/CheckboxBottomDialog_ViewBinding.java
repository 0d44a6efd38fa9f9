/*
 * Looks up the dialog's list and title views in the given view tree and stores them in the
 * dialog's fields. It sends taps on the OK and cancel views to the dialog's one onViewClicked
 * handler, which has to tell them apart by the view it is passed. The binding keeps its own
 * references to both tappable views so that unbind can detach their listeners. Construction and
 * unbind each happen once, in that order.
 */
package com.pridelia.page.my.customer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of CheckboxBottomDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CheckboxBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as spent.
   */
  private CheckboxBottomDialog target;

  private View tv_okView;

  private View btn_cancelView;

  @UiThread
  public CheckboxBottomDialog_ViewBinding(final CheckboxBottomDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if source lacks the id or the view there is of another type, so
    // a layout change fails at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tv_okView = view;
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
    CheckboxBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    tv_okView.setOnClickListener(null);
    tv_okView = null;
    btn_cancelView.setOnClickListener(null);
    btn_cancelView = null;
  }
}
