/*
 * Connects DownloadDataPage's view fields to views found by id in its layout and routes clicks on
 * the select-all, delete and add-local-video views to its onViewClicked. unbind reverses this by
 * clearing the fields and the click listeners, and it can be called only once.
 */
package com.pridelia.page.my.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class DownloadDataPage_ViewBinding implements Unbinder {
  private DownloadDataPage target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View selectAllBtnView;

  private View deleteBtnView;

  private View addLocalVideoBtnView;

  @UiThread
  public DownloadDataPage_ViewBinding(final DownloadDataPage target, View source) {
    this.target = target;

    // The required lookup throws when the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", RecyclerView.class);
    target.selectAllIv = Utils.findRequiredViewAsType(source, R.id.selectAllIv, "field 'selectAllIv'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.selectAllBtn, "field 'selectAllBtn' and method 'onViewClicked'");
    target.selectAllBtn = Utils.castView(view, R.id.selectAllBtn, "field 'selectAllBtn'", TextView.class);
    selectAllBtnView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.addLocalVideoBtn, "field 'addLocalVideoBtn' and method 'onViewClicked'");
    target.addLocalVideoBtn = Utils.castView(view, R.id.addLocalVideoBtn, "field 'addLocalVideoBtn'", ImageView.class);
    addLocalVideoBtnView = view;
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
    DownloadDataPage target = this.target;
    // A second unbind throws, since the target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later call take the exception path above.
    this.target = null;

    target.mainRv = null;
    target.selectAllIv = null;
    target.selectAllBtn = null;
    target.deleteBtn = null;
    target.guideline = null;
    target.editLayout = null;
    target.addLocalVideoBtn = null;

    // Removing the listeners stops them from calling onViewClicked on a page whose fields are now
    // null.
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    addLocalVideoBtnView.setOnClickListener(null);
    addLocalVideoBtnView = null;
  }
}
