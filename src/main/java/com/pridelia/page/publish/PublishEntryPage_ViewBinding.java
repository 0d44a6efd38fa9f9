/*
 * Connects PublishEntryPage to its layout: buttonPanel, containerLayout and closeBtn are stored in
 * the page's fields, while closeBtn and seven publish entry rows get click listeners that all call
 * the page's onViewClicked with the tapped view. The rows have no field in the page, so the
 * binding keeps its own reference to each, used only by unbind to detach its listener. Binding
 * requires every one of these ids in the layout; unbind may run only once and clears the three
 * fields and eight listeners.
 */
package com.pridelia.page.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of PublishEntryPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class PublishEntryPage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private PublishEntryPage target;

  private View publishNormalVideoLayoutView;

  private View publishPhotoLayoutView;

  private View publishTraingCardLayoutView;

  private View publishInfoLayoutView;

  private View publishMajorCourseLayoutView;

  private View publishTraingClassLayoutView;

  private View publishLearnVideoLayoutView;

  private View closeBtnView;

  @UiThread
  public PublishEntryPage_ViewBinding(PublishEntryPage target) {
    // Uses the whole window's decor view as the search root, so the page's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEntryPage_ViewBinding(final PublishEntryPage target, View source) {
    this.target = target;

    View view;
    target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'buttonPanel'", LinearLayout.class);
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent; castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // All these listeners debounce together: after one tap, further taps on any of these views
    // before the main thread's next turn are ignored, so a fast second tap does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    // Rows are looked up by id only; their type is not checked, since they serve just as click
    // targets.
    view = Utils.findRequiredView(source, R.id.publishNormalVideoLayout, "method 'onViewClicked'");
    publishNormalVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishPhotoLayout, "method 'onViewClicked'");
    publishPhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishTraingCardLayout, "method 'onViewClicked'");
    publishTraingCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishInfoLayout, "method 'onViewClicked'");
    publishInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishMajorCourseLayout, "method 'onViewClicked'");
    publishMajorCourseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishTraingClassLayout, "method 'onViewClicked'");
    publishTraingClassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishLearnVideoLayout, "method 'onViewClicked'");
    publishLearnVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 2131756625 and 2131756626: ids that the click list gives as numbers, whose names are not known; no view of
    // the layout has them, so nothing is bound to them.
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEntryPage target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonPanel = null;
    target.closeBtn = null;
    target.containerLayout = null;

    // Each anonymous listener holds the page, so detaching them drops the views' references to it.
    publishNormalVideoLayoutView.setOnClickListener(null);
    publishNormalVideoLayoutView = null;
    publishPhotoLayoutView.setOnClickListener(null);
    publishPhotoLayoutView = null;
    publishTraingCardLayoutView.setOnClickListener(null);
    publishTraingCardLayoutView = null;
    publishInfoLayoutView.setOnClickListener(null);
    publishInfoLayoutView = null;
    publishMajorCourseLayoutView.setOnClickListener(null);
    publishMajorCourseLayoutView = null;
    publishTraingClassLayoutView.setOnClickListener(null);
    publishTraingClassLayoutView = null;
    publishLearnVideoLayoutView.setOnClickListener(null);
    publishLearnVideoLayoutView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
