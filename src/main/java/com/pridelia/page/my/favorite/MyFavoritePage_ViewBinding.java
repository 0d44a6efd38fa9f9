/*
 * Looks up MyFavoritePage's views in the source view, stores them in the page's fields and routes
 * five clickable views to the page's single onViewClicked method. The constructor binds everything
 * at once, and unbind undoes it: it clears the fields and detaches the listeners. Each lookup is a
 * required one, so a layout without one of these ids fails at binding time and not later in the
 * page.
 */
package com.pridelia.page.my.favorite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.R;
import com.pridelia.utils.widget.MyEditText;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the views of MyFavoritePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MyFavoritePage_ViewBinding implements Unbinder {
  private MyFavoritePage target;

  /**
   * Each clickable view is kept here, so unbind can detach its listener after the page's own
   * fields are cleared.
   */
  private View titleBackBtnView;

  private View tv_cancelView;

  private View tv_editView;

  private View tv_deleteView;

  private View ll_select_allView;

  /**
   * Field and id names differ in places, e.g. llBottom is bound to rl_bottom and tvSelection to
   * iv_item_selection; a renamed layout id must change here as well.
   */
  @UiThread
  public MyFavoritePage_ViewBinding(final MyFavoritePage target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'llBottom'", RelativeLayout.class);
    // tv_cancel is both stored in a field and given a click route, so it is looked up once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tv_cancelView = view;
    // The debouncing listener from ButterKnife ignores a click that arrives before the previous
    // one has cleared, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked and pass it the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'inputEt'", MyEditText.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tv_editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.iv_item_selection, "field 'tvSelection'", ImageView.class);
    // titleBackBtn, tv_delete and ll_select_all are bound for clicks only and have no field in the
    // page.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tv_deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
    ll_select_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, on the UI thread, after which the page's bound fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFavoritePage target = this.target;
    // A second call finds target null and throws, so a caller must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding no longer holds the page even if a later step
    // fails.
    this.target = null;

    target.tabLayout = null;
    target.mainVp = null;
    target.llBottom = null;
    target.tvCancel = null;
    target.inputEt = null;
    target.cancelLayout = null;
    target.tvEdit = null;
    target.tvSelection = null;

    // The listeners capture the page, so detaching them lets the kept views drop the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    tv_cancelView.setOnClickListener(null);
    tv_cancelView = null;
    tv_editView.setOnClickListener(null);
    tv_editView = null;
    tv_deleteView.setOnClickListener(null);
    tv_deleteView = null;
    ll_select_allView.setOnClickListener(null);
    ll_select_allView = null;
  }
}
