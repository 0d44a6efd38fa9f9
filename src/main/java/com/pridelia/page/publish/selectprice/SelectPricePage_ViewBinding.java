/*
 * Finds SelectPricePage's back button, title text and price list under a root view, assigns them
 * to the page's fields and wires the back button to onViewClicked; unbind reverses this and throws
 * if called a second time.
 */
package com.pridelia.page.publish.selectprice;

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
 * Binds the views of SelectPricePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SelectPricePage_ViewBinding implements Unbinder {
  private SelectPricePage target;

  private View titleBackBtnView;

  @UiThread
  public SelectPricePage_ViewBinding(SelectPricePage target) {
    // Takes the window's decor view as root, which holds the page's views only after its content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPricePage_ViewBinding(final SelectPricePage target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceRv = Utils.findRequiredViewAsType(source, R.id.priceRv, "field 'priceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPricePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.priceRv = null;

    // Removes the click listener so the button no longer calls into the page after unbinding.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
