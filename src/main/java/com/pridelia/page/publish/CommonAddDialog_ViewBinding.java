/*
 * Wires CommonAddDialog to a view tree it is given: five views are looked up by id and stored in
 * the dialog's fields, and clearBtn, cancelBtn and okBtn get click listeners that all call
 * onViewClicked with the tapped view. The binding keeps its own reference to each clicked view so
 * unbind can detach the listeners later. unbind runs at most once and leaves the dialog's view
 * fields null.
 */
package com.pridelia.page.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of CommonAddDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CommonAddDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private CommonAddDialog target;

  private View cancelBtnView;

  private View okBtnView;

  private View clearBtnView;

  @UiThread
  public CommonAddDialog_ViewBinding(final CommonAddDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description in its message, so a layout
    // without clearBtn fails at binding time, not on first use.
    view = Utils.findRequiredView(source, R.id.clearBtn, "field 'clearBtn' and method 'onViewClicked'");
    target.clearBtn = Utils.castView(view, R.id.clearBtn, "field 'clearBtn'", ImageView.class);
    clearBtnView = view;
    // DebouncingOnClickListener ignores any click on a debounced view until the main thread runs
    // the re-enable step it posts, so a quick second tap on clear, cancel or ok does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.inputNumTv, "field 'inputNumTv'", TextView.class);
    target.maxInputNumTv = Utils.findRequiredViewAsType(source, R.id.maxInputNumTv, "field 'maxInputNumTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // cancelBtn and okBtn have no field in the dialog; only this binding holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    CommonAddDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearBtn = null;
    target.et = null;
    target.inputNumTv = null;
    target.maxInputNumTv = null;
    target.titleTv = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
  }
}
