/*
 * Wires a GlobalDetailSearchPage to its layout. The two-argument constructor finds each required
 * view by id under the source view, stores it in the page's fields, and sends clicks on the clear
 * and cancel buttons to the page's onViewClicked. unbind undoes this by clearing those fields and
 * both listeners. It works once per binding, because the first call nulls the target and a second
 * call throws. The one-argument constructor searches from the window's decor view, so the page's
 * content view must be set before it runs.
 */
package com.pridelia.page.globalsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class GlobalDetailSearchPage_ViewBinding implements Unbinder {
  private GlobalDetailSearchPage target;

  /**
   * Kept here only so unbind can detach the listener later; the page has no field for the cancel
   * button.
   */
  private View inputEtClearBtnView;

  private View cancelBtnView;

  @UiThread
  public GlobalDetailSearchPage_ViewBinding(GlobalDetailSearchPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalDetailSearchPage_ViewBinding(final GlobalDetailSearchPage target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception raised when the id is missing from the
    // source view, or when the view has the wrong type.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    target.keywordAssociateRv = Utils.findRequiredViewAsType(source, R.id.keywordAssociateRv, "field 'keywordAssociateRv'", RecyclerView.class);
    target.keywordAssociateLayout = Utils.findRequiredViewAsType(source, R.id.keywordAssociateLayout, "field 'keywordAssociateLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.inputEtClearBtn, "field 'inputEtClearBtn' and method 'onViewClicked'");
    target.inputEtClearBtn = Utils.castView(view, R.id.inputEtClearBtn, "field 'inputEtClearBtn'", ImageView.class);
    inputEtClearBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so onViewClicked does not run twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancelBtn is looked up only to attach its click handler, so nothing is stored on the page
    // for it.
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
    GlobalDetailSearchPage target = this.target;
    // The target acts as the "still bound" flag, so a second unbind fails here instead of clearing
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.cdv = null;
    target.keywordAssociateRv = null;
    target.keywordAssociateLayout = null;
    target.inputEtClearBtn = null;

    // The anonymous listeners capture the target, so removing them keeps the views from holding on
    // to the page after unbinding.
    inputEtClearBtnView.setOnClickListener(null);
    inputEtClearBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
