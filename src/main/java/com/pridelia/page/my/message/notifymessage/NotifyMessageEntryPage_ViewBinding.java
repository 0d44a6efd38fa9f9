/*
 * Connects a NotifyMessageEntryPage to its layout. Four text views are stored in the page's
 * fields. Five clickable views (the back button and the comment, like, collection and combined
 * rows) all forward taps to the one onViewClicked, which tells them apart by id. Each clickable
 * view is kept here so unbind can detach its listener, and a second unbind throws.
 */
package com.pridelia.page.my.message.notifymessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of NotifyMessageEntryPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class NotifyMessageEntryPage_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind tests.
   */
  private NotifyMessageEntryPage target;

  /**
   * These five views are held only so unbind can detach their listeners; the page has no fields
   * for them.
   */
  private View titleBackBtnView;

  private View commentLayoutView;

  private View likeLayoutView;

  private View collectionLayoutView;

  private View interactLayoutView;

  @UiThread
  public NotifyMessageEntryPage_ViewBinding(NotifyMessageEntryPage target) {
    // Searches the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyMessageEntryPage_ViewBinding(final NotifyMessageEntryPage target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so a layout mismatch
    // fails at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.commentCountTv, "field 'commentCountTv'", TextView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.likeCountTv, "field 'likeCountTv'", TextView.class);
    target.collectionCountTv = Utils.findRequiredViewAsType(source, R.id.collectionCountTv, "field 'collectionCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    // The debouncing listener keeps a quick second tap from running onViewClicked again, so a
    // double tap does not open a list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the local view variable is harmless because each view is saved to its own field
    // before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.commentLayout, "method 'onViewClicked'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeLayout, "method 'onViewClicked'");
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionLayout, "method 'onViewClicked'");
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interactLayout, "method 'onViewClicked'");
    interactLayoutView = view;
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
    NotifyMessageEntryPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.titleTv = null;
    target.commentCountTv = null;
    target.likeCountTv = null;
    target.collectionCountTv = null;

    // Detaching every listener drops the anonymous listeners' hold on the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    interactLayoutView.setOnClickListener(null);
    interactLayoutView = null;
  }
}
