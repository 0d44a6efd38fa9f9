/*
 * Wires the main page's views into its fields and routes clicks on four layouts and a central
 * button to a single onViewClicked handler. The constructor finds each required view under the
 * root and casts it to the field's type. For each clickable view it keeps the view in a private
 * field and installs a debouncing listener. unbind may run only once: it nulls the page's view
 * fields, then detaches every listener through those kept views, so the page and views can be
 * released.
 */
package com.pridelia.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class MainPage_ViewBinding implements Unbinder {
  /**
   * Page being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainPage target;

  /**
   * Clickable views are kept here only so unbind can remove the listeners installed on them.
   */
  private View view2131756515;

  private View view2131756517;

  private View view2131756521;

  private View view2131755399;

  private View view2131756524;

  /**
   * Uses the page's window decor view as the search root, so the content view must already be in
   * place, or the required-view lookups throw.
   */
  @UiThread
  public MainPage_ViewBinding(MainPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPage_ViewBinding(final MainPage target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source; the quoted text only names
    // the field and method in that error.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    // Looked up untyped first, so the same View can be cast for the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.homeLayout, "field 'homeLayout' and method 'onViewClicked'");
    target.homeLayout = Utils.castView(view, R.id.homeLayout, "field 'homeLayout'", LinearLayout.class);
    view2131756515 = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been let
    // through; all five clickable views forward to the same handler, which receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLayout, "field 'messageLayout' and method 'onViewClicked'");
    // Cast to ViewGroup rather than LinearLayout, so this layout may be any ViewGroup.
    target.messageLayout = Utils.castView(view, R.id.messageLayout, "field 'messageLayout'", ViewGroup.class);
    view2131756517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.findLayout, "field 'findLayout' and method 'onViewClicked'");
    target.findLayout = Utils.castView(view, R.id.findLayout, "field 'findLayout'", LinearLayout.class);
    view2131756521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLayout, "field 'myLayout' and method 'onViewClicked'");
    target.myLayout = Utils.castView(view, R.id.myLayout, "field 'myLayout'", LinearLayout.class);
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.coreBtn, "field 'coreBtn' and method 'onViewClicked'");
    target.coreBtn = Utils.castView(view, R.id.coreBtn, "field 'coreBtn'", ImageView.class);
    view2131756524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Non-clickable views get plain lookups with no listener and no kept reference;
    // unReadMessageView stays an untyped View.
    target.unReadMessageView = Utils.findRequiredView(source, R.id.unReadMessageView, "field 'unReadMessageView'");
    target.homeRefreshProgressBar = Utils.findRequiredViewAsType(source, R.id.homeRefreshProgressBar, "field 'homeRefreshProgressBar'", ProgressBar.class);
    target.messageRefreshProgressBar = Utils.findRequiredViewAsType(source, R.id.messageRefreshProgressBar, "field 'messageRefreshProgressBar'", ProgressBar.class);
    target.findRefreshProgressBar = Utils.findRequiredViewAsType(source, R.id.findRefreshProgressBar, "field 'findRefreshProgressBar'", ProgressBar.class);
    target.myRefreshProgressBar = Utils.findRequiredViewAsType(source, R.id.myRefreshProgressBar, "field 'myRefreshProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a repeat call fail fast with IllegalStateException
    // instead of touching cleared fields.
    MainPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainVp = null;
    target.homeLayout = null;
    target.messageLayout = null;
    target.findLayout = null;
    target.myLayout = null;
    target.coreBtn = null;
    target.unReadMessageView = null;
    target.homeRefreshProgressBar = null;
    target.messageRefreshProgressBar = null;
    target.findRefreshProgressBar = null;
    target.myRefreshProgressBar = null;

    // Listeners are detached through the kept views because the page's own fields were just
    // nulled; each kept reference is then dropped too.
    view2131756515.setOnClickListener(null);
    view2131756515 = null;
    view2131756517.setOnClickListener(null);
    view2131756517 = null;
    view2131756521.setOnClickListener(null);
    view2131756521 = null;
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
    view2131756524.setOnClickListener(null);
    view2131756524 = null;
  }
}
