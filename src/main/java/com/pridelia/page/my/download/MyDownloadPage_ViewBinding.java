/*
 * Binds the download activity's back, edit and cancel-edit buttons, storing each as a field and
 * routing it to onViewClicked, plus a SlidingTabLayout and a ViewPager as plain fields. The
 * one-argument constructor binds against the window's decor view, which requires the content view
 * to be set already. unbind nulls the five fields and removes the three listeners.
 */
package com.pridelia.page.my.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.R;

/**
 * Binds the views of MyDownloadPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MyDownloadPage_ViewBinding implements Unbinder {
  private MyDownloadPage target;

  private View editBtnView;

  private View backBtnView;

  private View cancelEditBtnView;

  /**
   * Uses the activity's window decor view as the root, so the tab layout and pager are found
   * anywhere in the window.
   */
  @UiThread
  public MyDownloadPage_ViewBinding(MyDownloadPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownloadPage_ViewBinding(final MyDownloadPage target, View source) {
    this.target = target;

    View view;
    // Each of the three buttons is looked up once, cast to its field type, and kept here so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'onViewClicked'");
    target.editBtn = Utils.castView(view, R.id.editBtn, "field 'editBtn'", TextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelEditBtn, "field 'cancelEditBtn' and method 'onViewClicked'");
    target.cancelEditBtn = Utils.castView(view, R.id.cancelEditBtn, "field 'cancelEditBtn'", TextView.class);
    cancelEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are bound as fields only; no listener or link between them is set
    // here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.editBtn = null;
    target.cancelEditBtn = null;
    target.tabLayout = null;
    target.mainVp = null;

    // Each removal drops the anonymous listener that holds target, so the views no longer keep the
    // page reachable.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    cancelEditBtnView.setOnClickListener(null);
    cancelEditBtnView = null;
  }
}
