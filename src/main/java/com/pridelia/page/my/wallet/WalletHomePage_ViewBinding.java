/*
 * Connects WalletHomePage to its layout. It stores six views in the page's fields, and four of
 * them also send their clicks to the page's onViewClicked(View) through debouncing listeners. The
 * one-argument constructor searches from the activity window's decor view. unbind() clears the
 * fields, then removes the four listeners through views kept here. A missing id or a wrong view
 * type makes the constructor fail at the lookup.
 */
package com.pridelia.page.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.TitleLayout;

/**
 * Binds the views of WalletHomePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class WalletHomePage_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind().
   */
  private WalletHomePage target;

  /**
   * The four click targets are kept only so their listeners can be removed in unbind().
   */
  private View tv_detailsView;

  private View iv_instructionsView;

  private View btn_submitView;

  private View ll_call_wallet_serviceView;

  @UiThread
  public WalletHomePage_ViewBinding(WalletHomePage target) {
    // The search starts from the decor view, so every id in the page's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletHomePage_ViewBinding(final WalletHomePage target, View source) {
    this.target = target;

    View view;
    // The balance text is only stored, with no click handling.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Each clickable field is looked up once and then cast, so the field and its listener share
    // one view.
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onViewClicked'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
    tv_detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four targets call the same method. The page tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_instructions, "field 'ivInstructions' and method 'onViewClicked'");
    target.ivInstructions = Utils.castView(view, R.id.iv_instructions, "field 'ivInstructions'", ImageView.class);
    iv_instructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // btnSubmit is typed as a plain View, so the layout may use any view class for btn_submit.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", View.class);
    btn_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_wallet_service, "field 'llCallWalletService' and method 'onViewClicked'");
    target.llCallWalletService = Utils.castView(view, R.id.ll_call_wallet_service, "field 'llCallWalletService'", LinearLayout.class);
    ll_call_wallet_serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title layout is only stored, with no listener.
    target.settingTitleLayout = Utils.findRequiredViewAsType(source, R.id.setting_title_layout, "field 'settingTitleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletHomePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw.
    this.target = null;

    target.tvBalance = null;
    target.tvDetails = null;
    target.ivInstructions = null;
    target.btnSubmit = null;
    target.llCallWalletService = null;
    target.settingTitleLayout = null;

    // Detaching the listeners stops the views from calling into the page after unbinding.
    tv_detailsView.setOnClickListener(null);
    tv_detailsView = null;
    iv_instructionsView.setOnClickListener(null);
    iv_instructionsView = null;
    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
    ll_call_wallet_serviceView.setOnClickListener(null);
    ll_call_wallet_serviceView = null;
  }
}
