/*
 * Connects GlobalSearchPage's fields to the views of its layout, and sends the clear, cancel and
 * delete-history buttons to its onViewClicked. The constructor looks up each id under source,
 * failing at once if a required view is absent or of the wrong class. It also keeps the three
 * clickable views so that unbind can detach their listeners. unbind nulls every field the
 * constructor set, and it can succeed only once per binding.
 */
package com.pridelia.page.globalsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the views of GlobalSearchPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class GlobalSearchPage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GlobalSearchPage target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View cancelBtnView;

  private View deleteHistoryBtnView;

  private View inputEtClearBtnView;

  @UiThread
  public GlobalSearchPage_ViewBinding(final GlobalSearchPage target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the id is missing or the view has another class, so a
    // layout mismatch shows up at bind time.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    // The clear button is both a field and a click target, so it is looked up once as a plain
    // View, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.inputEtClearBtn, "field 'inputEtClearBtn' and method 'onViewClicked'");
    target.inputEtClearBtn = Utils.castView(view, R.id.inputEtClearBtn, "field 'inputEtClearBtn'", ImageView.class);
    inputEtClearBtnView = view;
    // The debouncing listener lets a quick double tap run onViewClicked once. All three buttons go
    // to that one method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyHotLayout = Utils.findRequiredViewAsType(source, R.id.historyHotLayout, "field 'historyHotLayout'", LinearLayout.class);
    target.searchHotRv = Utils.findRequiredViewAsType(source, R.id.searchHotRv, "field 'searchHotRv'", RecyclerView.class);
    target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.searchHistoryRv, "field 'searchHistoryRv'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", ExpandableLayout.class);
    target.keywordAssociateRv = Utils.findRequiredViewAsType(source, R.id.keywordAssociateRv, "field 'keywordAssociateRv'", RecyclerView.class);
    target.keywordAssociateLayout = Utils.findRequiredViewAsType(source, R.id.keywordAssociateLayout, "field 'keywordAssociateLayout'", FrameLayout.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryLayout, "field 'searchHistoryLayout'", LinearLayout.class);
    target.searchHotLayout = Utils.findRequiredViewAsType(source, R.id.searchHotLayout, "field 'searchHotLayout'", LinearLayout.class);
    // Cancel and delete-history have no field on the page; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteHistoryBtn, "method 'onViewClicked'");
    deleteHistoryBtnView = view;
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
    GlobalSearchPage target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, and the local copy is used for the rest of the teardown.
    this.target = null;

    // Nulling the fields keeps the page from holding on to its views after unbind.
    target.inputEt = null;
    target.inputEtClearBtn = null;
    target.historyHotLayout = null;
    target.searchHotRv = null;
    target.searchHistoryRv = null;
    target.searchLayout = null;
    target.cancelLayout = null;
    target.keywordAssociateRv = null;
    target.keywordAssociateLayout = null;
    target.searchHistoryLayout = null;
    target.searchHotLayout = null;

    // Removing the listeners drops the anonymous classes that reference target.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    deleteHistoryBtnView.setOnClickListener(null);
    deleteHistoryBtnView = null;
    inputEtClearBtnView.setOnClickListener(null);
    inputEtClearBtnView = null;
  }
}
