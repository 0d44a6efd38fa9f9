/*
 * Binds the title, cdv, comment input and input panel of an InteractMessagePage. containerLayout
 * is both a field and a click source, and taps on it and on the back button both go to
 * onViewClicked. Both clickable views are kept here so unbind can detach them. unbind clears all
 * fields and listeners and throws if called again.
 */
package com.pridelia.page.my.message.notifymessage.interactmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

/**
 * Binds the views of InteractMessagePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class InteractMessagePage_ViewBinding implements Unbinder {
  private InteractMessagePage target;

  /**
   * Kept only to detach listeners in unbind.
   */
  private View titleBackBtnView;

  private View containerLayoutView;

  @UiThread
  public InteractMessagePage_ViewBinding(InteractMessagePage target) {
    // Searches the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractMessagePage_ViewBinding(final InteractMessagePage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    target.inputCommentEt = Utils.findRequiredViewAsType(source, R.id.inputCommentEt, "field 'inputCommentEt'", EditText.class);
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanel, "field 'inputPanel'", FrameLayout.class);
    // The view is fetched once and then cast for the field, so the same instance serves as both
    // field and click source; the cast to View cannot fail on type.
    view = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout' and method 'onViewClicked'");
    target.containerLayout = Utils.castView(view, R.id.containerLayout, "field 'containerLayout'", View.class);
    containerLayoutView = view;
    // The page tells this tap from the back button's by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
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
    InteractMessagePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.titleTv = null;
    target.cdv = null;
    target.inputCommentEt = null;
    target.inputPanel = null;
    // The page field and the kept view refer to one instance; both references are released.
    target.containerLayout = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    // Detaching the listener drops its hold on the page.
    containerLayoutView.setOnClickListener(null);
    containerLayoutView = null;
  }
}
