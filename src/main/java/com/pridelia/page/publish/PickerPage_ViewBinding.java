/*
 * Binds a PickerPage, or any picker extending it, to the views of page_publish_picker. Five views
 * fill the page's fields, and the back and confirm buttons both call onViewClicked, which tells
 * them apart by id. The one-argument constructor takes the views from the window's decor view, so
 * it needs setContentView to have run first. unbind empties the fields and detaches both
 * listeners, and throws if called a second time.
 */
package com.pridelia.page.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of PickerPage and its pickers, and routes their clicks (written in the form that
 * ButterKnife's processor gives, which this build does not run).
 */
public class PickerPage_ViewBinding implements Unbinder {
  private PickerPage target;

  private View titleBackBtnView;

  private View titleActionBtnView;

  @UiThread
  public PickerPage_ViewBinding(PickerPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerPage_ViewBinding(final PickerPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // Each tap reaches onViewClicked through a debouncing listener, so further taps before the
    // main thread's next turn are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerPage target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here rather than touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleActionBtn = null;
    target.mainRv = null;
    target.emptyTv = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    titleActionBtnView.setOnClickListener(null);
    titleActionBtnView = null;
  }
}
