/*
 * Connects PublishNormalVideoFormPage to its layout. Eight display views are stored on the page,
 * and eight tappable views get debouncing click listeners that all call the page's single
 * onViewClicked, passing the tapped view. The page has no fields for the tappable views, so this
 * class keeps each one in its own field for unbind to detach later. The source view must contain
 * every id, or the lookup throws. unbind clears everything once, and calling it again throws.
 */
package com.pridelia.page.publish.normalvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of PublishNormalVideoFormPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class PublishNormalVideoFormPage_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is caught.
   */
  private PublishNormalVideoFormPage target;

  /**
   * The view fields from here down are read only by unbind, to remove the listeners set in the
   * constructor.
   */
  private View titleBackBtnView;

  private View titleLayoutView;

  private View coverLayoutView;

  private View locationLayoutView;

  private View interestLayoutView;

  private View courseIntroductionLayoutView;

  private View splitVideoLayoutView;

  private View submitBtnView;

  @UiThread
  public PublishNormalVideoFormPage_ViewBinding(final PublishNormalVideoFormPage target, View source) {
    this.target = target;

    // Reused for each tappable view in turn; each one is copied into its own field before the next
    // lookup overwrites it.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.courseIntroductionTv = Utils.findRequiredViewAsType(source, R.id.courseIntroductionTv, "field 'courseIntroductionTv'", TextView.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interestTv, "field 'interestTv'", TextView.class);
    target.splitVideoTv = Utils.findRequiredViewAsType(source, R.id.splitVideoTv, "field 'splitVideoTv'", TextView.class);
    target.tagRv = Utils.findRequiredViewAsType(source, R.id.tagRv, "field 'tagRv'", RecyclerView.class);
    // The description names only the method because the page has no field for this view; it
    // appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any such view until a re-enable posted
    // to the main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each listener keeps the page reachable
        // until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLayout, "method 'onViewClicked'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coverLayout, "method 'onViewClicked'");
    coverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationLayout, "method 'onViewClicked'");
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLayout, "method 'onViewClicked'");
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseIntroductionLayout, "method 'onViewClicked'");
    courseIntroductionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.splitVideoLayout, "method 'onViewClicked'");
    splitVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit goes to the same handler as the other seven views; onViewClicked must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    submitBtnView = view;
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
    PublishNormalVideoFormPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails the check above instead of running the clearing
    // again.
    this.target = null;

    // Only the page's references are nulled; the views stay in their layout.
    target.titleTv = null;
    target.locationTv = null;
    target.tagTv = null;
    target.coverIv = null;
    target.courseIntroductionTv = null;
    target.interestTv = null;
    target.splitVideoTv = null;
    target.tagRv = null;

    // Each listener is removed before its field is dropped; otherwise the views would keep holding
    // the page through the listeners.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    coverLayoutView.setOnClickListener(null);
    coverLayoutView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
    courseIntroductionLayoutView.setOnClickListener(null);
    courseIntroductionLayoutView = null;
    splitVideoLayoutView.setOnClickListener(null);
    splitVideoLayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
