/*
 * Wires WebViewPage's views into its fields and routes clicks on the title bar's back and finish
 * buttons to one handler, onViewClicked, which gets the clicked view as its argument. The
 * one-argument constructor binds against the window's decor view, so it must run after the
 * activity's content view is set. unbind then clears the fields and both listeners, and it may be
 * called only once.
 */
package com.pridelia.page.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds WebViewPage's title bar, web view container and loading cover, and sends the back and
 * finish buttons' clicks to target.onViewClicked.
 */
public class WebViewPage_ViewBinding implements Unbinder {
  private WebViewPage target;

  /**
   * Kept apart from target.titleBackBtn, so unbind can still reach the button after clearing the
   * page's field.
   */
  private View titleBackBtnView;

  private View titleFinishBtnView;

  @UiThread
  public WebViewPage_ViewBinding(WebViewPage target) {
    // The decor view contains the whole window, so every id below is looked up in the content set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewPage_ViewBinding(final WebViewPage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast; castView
    // throws IllegalStateException when it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleFinishBtn, "field 'titleFinishBtn' and method 'onViewClicked'");
    target.titleFinishBtn = Utils.castView(view, R.id.titleFinishBtn, "field 'titleFinishBtn'", ImageView.class);
    titleFinishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webviewContainer, "field 'webviewContainer'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewPage target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleBackBtn = null;
    target.titleFinishBtn = null;
    target.titleBar = null;
    target.webviewContainer = null;
    target.loadingLayout = null;

    // Removing the listeners breaks the buttons' references to listeners that hold the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    titleFinishBtnView.setOnClickListener(null);
    titleFinishBtnView = null;
  }
}
