/*
 * Binds the download list page's views: the title and action button, the edit layout and list, the
 * select-all icon, a search input with clear button and icon, a filter button, and a search result
 * list inside its own layout. Six views route taps to onViewClicked (title action, clear, filter,
 * back, delete and select all), and three of these are also fields. The constructor binds
 * everything against a root the caller supplies. unbind reverses this once, nulling the twelve
 * fields and detaching the six listeners.
 */
package com.pridelia.page.my.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of DownloadPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class DownloadPage_ViewBinding implements Unbinder {
  private DownloadPage target;

  private View titleBackBtnView;

  private View deleteBtnView;

  private View filterBtnView;

  private View selectAllBtnView;

  private View titleActionBtnView;

  /**
   * Held only so unbind can detach its listener. The page's inputEtClearBtn field holds the same
   * view cast to ImageView.
   */
  private View inputEtClearBtnView;

  /**
   * There is no one-argument constructor here, so the caller chooses the root view, and every id
   * below must be found under it.
   */
  @UiThread
  public DownloadPage_ViewBinding(final DownloadPage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", Button.class);
    titleActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.selectAllIv = Utils.findRequiredViewAsType(source, R.id.selectAllIv, "field 'selectAllIv'", ImageView.class);
    // inputEt is bound as a field only. No listener is set on it here, so any text watching has to
    // be set up by the page.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast to ImageView by
    // castView, and kept in both the page field and this binding.
    view = Utils.findRequiredView(source, R.id.inputEtClearBtn, "field 'inputEtClearBtn' and method 'onViewClicked'");
    target.inputEtClearBtn = Utils.castView(view, R.id.inputEtClearBtn, "field 'inputEtClearBtn'", ImageView.class);
    inputEtClearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filterBtn, "field 'filterBtn' and method 'onViewClicked'");
    target.filterBtn = Utils.castView(view, R.id.filterBtn, "field 'filterBtn'", ImageView.class);
    filterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchResultRv, searchResultLayout and searchLayout are plain fields with no listeners.
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.searchResultRv, "field 'searchResultRv'", RecyclerView.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.searchResultLayout, "field 'searchResultLayout'", FrameLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    // These last three tappable views have no field on the page. The references in this binding
    // are the only ones unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'onViewClicked'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllBtn, "method 'onViewClicked'");
    selectAllBtnView = view;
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
    DownloadPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as spent, so a second unbind throws before it
    // touches the view references that are now null.
    this.target = null;

    target.titleTv = null;
    target.titleActionBtn = null;
    target.editLayout = null;
    target.recyclerView = null;
    target.selectAllIv = null;
    target.inputEt = null;
    target.inputEtClearBtn = null;
    target.searchIcon = null;
    target.filterBtn = null;
    target.searchResultRv = null;
    target.searchResultLayout = null;
    target.searchLayout = null;

    // The six listener views are cleared in a different order from the one used in binding. The
    // order does not matter as long as each view is covered.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    filterBtnView.setOnClickListener(null);
    filterBtnView = null;
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
    titleActionBtnView.setOnClickListener(null);
    titleActionBtnView = null;
    inputEtClearBtnView.setOnClickListener(null);
    inputEtClearBtnView = null;
  }
}
