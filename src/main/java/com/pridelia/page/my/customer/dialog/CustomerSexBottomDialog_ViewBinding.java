/*
 * Binds three tappable views of the dialog to its onViewClicked handler. The male and female
 * buttons are also stored as TextView fields on the dialog, while the cancel view only gets a
 * listener. Each tappable view is kept in this binding so unbind can clear its listener, and
 * unbind nulls only the two fields it set.
 */
package com.pridelia.page.my.customer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of CustomerSexBottomDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CustomerSexBottomDialog_ViewBinding implements Unbinder {
  private CustomerSexBottomDialog target;

  private View maleBtnView;

  private View femaleBtnView;

  private View cancelBtnView;

  @UiThread
  public CustomerSexBottomDialog_ViewBinding(final CustomerSexBottomDialog target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast by castView, which throws IllegalStateException if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.maleBtn, "field 'maleBtn' and method 'onViewClicked'");
    target.maleBtn = Utils.castView(view, R.id.maleBtn, "field 'maleBtn'", TextView.class);
    maleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleBtn, "field 'femaleBtn' and method 'onViewClicked'");
    target.femaleBtn = Utils.castView(view, R.id.femaleBtn, "field 'femaleBtn'", TextView.class);
    femaleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancelBtn has no field on the dialog, so unbind only removes its listener.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onViewClicked'");
    cancelBtnView = view;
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
    CustomerSexBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code on the dialog that reads maleBtn or femaleBtn gets null.
    target.maleBtn = null;
    target.femaleBtn = null;

    maleBtnView.setOnClickListener(null);
    maleBtnView = null;
    femaleBtnView.setOnClickListener(null);
    femaleBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
