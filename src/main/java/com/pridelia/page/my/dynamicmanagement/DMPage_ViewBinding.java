/*
 * Wires the views of a DMPage screen to its fields and sends clicks on four of them to its
 * onViewClicked method, then undoes that wiring in unbind. The constructor looks up each view by
 * id under the source view and stores it on the target. For each clickable view it also keeps a
 * private reference so unbind can detach the listener later. unbind may run only once; after it
 * the target's view fields are null and the four listeners are removed.
 */
package com.pridelia.page.my.dynamicmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LocalServerCommonDataView;

public class DMPage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private DMPage target;

  /**
   * These click-source references are held apart from the target's fields because unbind nulls
   * those fields before it removes the listeners from these views.
   */
  private View titleBackBtnView;

  private View inputEtClearBtnView;

  private View subjectFilterLayoutView;

  private View statusFilterLayoutView;

  /**
   * Uses the activity window's decor view as the lookup root, so every bound id must appear
   * somewhere in the activity's view tree.
   */
  @UiThread
  public DMPage_ViewBinding(DMPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DMPage_ViewBinding(final DMPage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // All four clickable views share one handler on the target, which must tell them apart by the
    // clicked view; the debouncing listener drops a repeat click that arrives before the earlier
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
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
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.subjectFilterTv = Utils.findRequiredViewAsType(source, R.id.subjectFilterTv, "field 'subjectFilterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subjectFilterLayout, "field 'subjectFilterLayout' and method 'onViewClicked'");
    target.subjectFilterLayout = Utils.castView(view, R.id.subjectFilterLayout, "field 'subjectFilterLayout'", FrameLayout.class);
    subjectFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dividerLine1 is bound as a plain View, so no type check is made for it.
    target.dividerLine1 = Utils.findRequiredView(source, R.id.dividerLine1, "field 'dividerLine1'");
    target.statusFilterTv = Utils.findRequiredViewAsType(source, R.id.statusFilterTv, "field 'statusFilterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statusFilterLayout, "field 'statusFilterLayout' and method 'onViewClicked'");
    target.statusFilterLayout = Utils.castView(view, R.id.statusFilterLayout, "field 'statusFilterLayout'", FrameLayout.class);
    statusFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", LocalServerCommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMPage target = this.target;
    // A second unbind throws rather than passing silently, because the first one already cleared
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a failure partway through still
    // counts as unbound.
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.searchIcon = null;
    target.inputEt = null;
    target.inputEtClearBtn = null;
    target.searchLayout = null;
    target.subjectFilterTv = null;
    target.subjectFilterLayout = null;
    target.dividerLine1 = null;
    target.statusFilterTv = null;
    target.statusFilterLayout = null;
    target.cdv = null;

    // Removing each listener stops the view from keeping the handler, which captures the target
    // page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    inputEtClearBtnView.setOnClickListener(null);
    inputEtClearBtnView = null;
    subjectFilterLayoutView.setOnClickListener(null);
    subjectFilterLayoutView = null;
    statusFilterLayoutView.setOnClickListener(null);
    statusFilterLayoutView = null;
  }
}
