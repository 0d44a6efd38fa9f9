/*
 * Connects MyViewsPage to its layout. It stores six views in the page's fields and sends clicks on
 * five views to the page's onViewClicked(View). Each click listener debounces rapid repeated taps
 * before calling the page. The views that receive listeners are also kept here, so unbind() can
 * remove the listeners as well as clear the fields. Only the two-argument constructor is present,
 * so a caller must supply the root view.
 */
package com.pridelia.page.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.MyEditText;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the views of MyViewsPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MyViewsPage_ViewBinding implements Unbinder {
  /**
   * This holds the page until unbind() sets it to null. That null also marks the binding as
   * cleared.
   */
  private MyViewsPage target;

  /**
   * The five View fields exist only so unbind() can detach the listeners. Clickable views that are
   * not page fields are reachable only through them.
   */
  private View titleBackBtnView;

  private View tv_editView;

  private View ll_select_allView;

  private View tv_deleteView;

  private View rl_title_layoutView;

  @UiThread
  public MyViewsPage_ViewBinding(final MyViewsPage target, View source) {
    this.target = target;

    View view;
    // tv_edit is both a page field and a click target. It is looked up once, then cast, so the
    // field and the listener use the same view.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tv_editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same method. The page tells them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    // The id rl_bottom is stored in the field llBottom as a RelativeLayout, so its type follows
    // the layout, not the field's name.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'llBottom'", RelativeLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'inputEt'", MyEditText.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", ExpandableLayout.class);
    // The id iv_item_selection is stored in tvSelection as an ImageView.
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.iv_item_selection, "field 'tvSelection'", ImageView.class);
    // The back button is not stored on the page. It is kept here only to remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tv_deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_layout, "method 'onViewClicked'");
    rl_title_layoutView = view;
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
    MyViewsPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so calling unbind() again throws instead of clearing twice.
    this.target = null;

    target.tvEdit = null;
    target.cdv = null;
    target.llBottom = null;
    target.inputEt = null;
    target.cancelLayout = null;
    target.tvSelection = null;

    // Removing the listeners stops the views from holding callbacks into the page after unbinding.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    tv_editView.setOnClickListener(null);
    tv_editView = null;
    ll_select_allView.setOnClickListener(null);
    ll_select_allView = null;
    tv_deleteView.setOnClickListener(null);
    tv_deleteView = null;
    rl_title_layoutView.setOnClickListener(null);
    rl_title_layoutView = null;
  }
}
