/*
 * Looks up MyLocalMoviePage's views in the source view, stores them in the page's fields and
 * routes four clickable views to the page's onViewClicked. The constructor binds everything at
 * once, and unbind undoes it: it clears the fields and detaches the listeners. Each lookup is a
 * required one, so a missing id fails at binding time.
 */
package com.pridelia.page.my.localVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of MyLocalMoviePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MyLocalMoviePage_ViewBinding implements Unbinder {
  private MyLocalMoviePage target;

  private View tv_editView;

  private View ll_select_allView;

  private View tv_deleteView;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View btn_addView;

  @UiThread
  public MyLocalMoviePage_ViewBinding(final MyLocalMoviePage target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // NodataView is used without an import, so it resolves to a class of this package.
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodataView'", NodataView.class);
    // btn_add is bound to a field named tvAdd that is typed ImageView, and it also routes clicks;
    // the field name is not the id.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.btn_add, "field 'tvAdd'", ImageView.class);
    btn_addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSelection is bound to iv_item_selection, the same id the adapter rows use for their
    // selection icon; this lookup finds the one in the page's own layout.
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.iv_item_selection, "field 'tvSelection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tv_editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'llBottom'", RelativeLayout.class);
    // ll_select_all and tv_delete are bound for clicks only and have no field in the page.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
    ll_select_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // As with the other three, the debouncing listener lets a quick double tap reach
      // onViewClicked once, with the tapped view passed in.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocalMoviePage target = this.target;
    // A second call finds target null and throws, so a caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodataView = null;
    target.tvAdd = null;
    target.tvSelection = null;
    target.tvEdit = null;
    target.llBottom = null;

    // The listeners capture the page, so detaching them lets the kept views drop the page.
    tv_editView.setOnClickListener(null);
    tv_editView = null;
    ll_select_allView.setOnClickListener(null);
    ll_select_allView = null;
    tv_deleteView.setOnClickListener(null);
    tv_deleteView = null;
    btn_addView.setOnClickListener(null);
    btn_addView = null;
  }
}
