/*
 * Connects EditUserIntroductionBannerPage's fields to the views in its layout and routes clicks on
 * both title buttons to onViewClicked. The constructor finds each required id under the source
 * view and fails at once if one is missing. The two clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears the page's view fields and the listeners, and only one
 * unbind call is allowed.
 */
package com.pridelia.page.edituserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditUserIntroductionBannerPage_ViewBinding implements Unbinder {
  private EditUserIntroductionBannerPage target;

  /**
   * The titleBackBtn view, kept so unbind can remove its click listener.
   */
  private View view2131755333;

  /**
   * The titleActionBtn view, kept so unbind can remove its click listener.
   */
  private View view2131756433;

  @UiThread
  public EditUserIntroductionBannerPage_ViewBinding(EditUserIntroductionBannerPage target) {
    // Uses the window's decor view as the root to search, so it must be called after the layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserIntroductionBannerPage_ViewBinding(final EditUserIntroductionBannerPage target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    view2131755333 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap cannot run two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", TextView.class);
    view2131756433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.inputNumTv, "field 'inputNumTv'", TextView.class);
    target.totalInputNumTv = Utils.findRequiredViewAsType(source, R.id.totalInputNumTv, "field 'totalInputNumTv'", TextView.class);
    target.bannerRv = Utils.findRequiredViewAsType(source, R.id.bannerRv, "field 'bannerRv'", RecyclerView.class);
    target.introductionEt = Utils.findRequiredViewAsType(source, R.id.introductionEt, "field 'introductionEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserIntroductionBannerPage target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleActionBtn = null;
    target.titleBar = null;
    target.inputNumTv = null;
    target.totalInputNumTv = null;
    target.bannerRv = null;
    target.introductionEt = null;

    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131756433.setOnClickListener(null);
    view2131756433 = null;
  }
}
