/*
 * Connects a GlobalGroupSearchPage to its layout. The two-argument constructor resolves the input,
 * the group result list, the keyword suggestion list and its frame, and the clear button into the
 * page's fields. It routes clicks on the clear and cancel buttons through a debouncing listener to
 * the page's onViewClicked. unbind clears those fields, detaches both listeners and nulls the
 * target, so it can run only once. The one-argument constructor looks views up from the window's
 * decor view, which needs the page's content already set.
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

public class GlobalGroupSearchPage_ViewBinding implements Unbinder {
  private GlobalGroupSearchPage target;

  /**
   * Held so unbind can remove the click listener; only the clear button is also stored on the
   * page.
   */
  private View inputEtClearBtnView;

  private View cancelBtnView;

  @UiThread
  public GlobalGroupSearchPage_ViewBinding(GlobalGroupSearchPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalGroupSearchPage_ViewBinding(final GlobalGroupSearchPage target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.searchGroupResultRv = Utils.findRequiredViewAsType(source, R.id.searchGroupResultRv, "field 'searchGroupResultRv'", RecyclerView.class);
    target.keywordAssociateRv = Utils.findRequiredViewAsType(source, R.id.keywordAssociateRv, "field 'keywordAssociateRv'", RecyclerView.class);
    target.keywordAssociateLayout = Utils.findRequiredViewAsType(source, R.id.keywordAssociateLayout, "field 'keywordAssociateLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.inputEtClearBtn, "field 'inputEtClearBtn' and method 'onViewClicked'");
    target.inputEtClearBtn = Utils.castView(view, R.id.inputEtClearBtn, "field 'inputEtClearBtn'", ImageView.class);
    inputEtClearBtnView = view;
    // Repeated taps that land before the first click is handled are ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button gets only a click handler, with no page field, so it is kept solely in
    // cancelBtnView.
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
    GlobalGroupSearchPage target = this.target;
    // A null target means unbind already ran; throwing here stops a double unbind from silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.searchGroupResultRv = null;
    target.keywordAssociateRv = null;
    target.keywordAssociateLayout = null;
    target.inputEtClearBtn = null;

    // Both listeners reference the target, so they are cleared so that the views no longer keep
    // the page reachable.
    inputEtClearBtnView.setOnClickListener(null);
    inputEtClearBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
