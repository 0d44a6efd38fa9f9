/*
 * Binds the download detail activity's title, list, select-all icon and edit layout fields, and
 * sends taps on the title action, back, delete and select-all views to onViewClicked. The
 * one-argument constructor binds against the window's decor view, so it only works after the
 * activity's content view is set; the two-argument form accepts any root. unbind clears the five
 * fields and the four listeners, and a second unbind throws.
 */
package com.pridelia.page.my.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of DownloadDetailPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class DownloadDetailPage_ViewBinding implements Unbinder {
  private DownloadDetailPage target;

  private View titleBackBtnView;

  private View deleteBtnView;

  private View selectAllBtnView;

  private View titleActionBtnView;

  /**
   * Delegates with the window's decor view as the root, so every id is searched across the whole
   * window hierarchy.
   */
  @UiThread
  public DownloadDetailPage_ViewBinding(DownloadDetailPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDetailPage_ViewBinding(final DownloadDetailPage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // titleActionBtn is both a Button field and a click target. Its view is looked up once and
    // then cast, and the raw view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", Button.class);
    titleActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are fields only, such as the list and the edit layout, get no listener, so unbind
    // just nulls them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.selectAllIv = Utils.findRequiredViewAsType(source, R.id.selectAllIv, "field 'selectAllIv'", ImageView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", ViewGroup.class);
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
    DownloadDetailPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleActionBtn = null;
    target.recyclerView = null;
    target.selectAllIv = null;
    target.editLayout = null;

    // Removing the listeners drops the captured target from each view, so views that outlive this
    // binding no longer keep the page reachable.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
    titleActionBtnView.setOnClickListener(null);
    titleActionBtnView = null;
  }
}
