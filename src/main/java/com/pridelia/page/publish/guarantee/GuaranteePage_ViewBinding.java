/*
 * Looks up the list, title and two title-bar buttons of GuaranteePage by id in the given root and
 * stores them on the page. Taps on the back and confirm buttons go to the page's onViewClicked
 * through debouncing listeners, which drop a tap that follows too quickly. unbind releases all of
 * it and works only once.
 */
package com.pridelia.page.publish.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of GuaranteePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class GuaranteePage_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  private GuaranteePage target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View titleBackBtnView;

  private View titleActionBtnView;

  @UiThread
  public GuaranteePage_ViewBinding(GuaranteePage target) {
    // Every view added by setContentView sits under the window's decor view, so that view is used
    // as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteePage_ViewBinding(final GuaranteePage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type. A layout mismatch therefore shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The description names both the field and the click method, because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is handed over so the page can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", Button.class);
    titleActionBtnView = view;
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
    GuaranteePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.titleBackBtn = null;
    target.titleActionBtn = null;

    // The anonymous listeners capture the page, so they are removed to stop the views from keeping
    // it reachable.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    titleActionBtnView.setOnClickListener(null);
    titleActionBtnView = null;
  }
}
