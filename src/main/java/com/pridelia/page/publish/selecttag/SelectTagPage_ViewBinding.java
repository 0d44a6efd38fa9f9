/*
 * Looks up each view SelectTagPage needs under a root view and stores it in the page's fields.
 * Clicks on the back button and the add row are sent to onViewClicked. unbind undoes all of this
 * and may run only once.
 */
package com.pridelia.page.publish.selecttag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of SelectTagPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SelectTagPage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private SelectTagPage target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View titleBackBtnView;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View addTagTvView;

  @UiThread
  public SelectTagPage_ViewBinding(SelectTagPage target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTagPage_ViewBinding(final SelectTagPage target, View source) {
    this.target = target;

    View view;
    // Fails when the id is not in the layout; the message names the field and the handler for that
    // error.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // ButterKnife's debouncing wrapper, so quick repeated taps don't each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other views are found and cast in one step; only the back button and the add row get
    // listeners.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addTagTv, "field 'addTagTv' and method 'onViewClicked'");
    target.addTagTv = Utils.castView(view, R.id.addTagTv, "field 'addTagTv'", TextView.class);
    addTagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotTagLayout = Utils.findRequiredViewAsType(source, R.id.hotTagLayout, "field 'hotTagLayout'", View.class);
    target.hotTagRv = Utils.findRequiredViewAsType(source, R.id.hotTagRv, "field 'hotTagRv'", RecyclerView.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.searchRv, "field 'searchRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTagPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind hits the check above.
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.searchEt = null;
    target.addTagTv = null;
    target.hotTagLayout = null;
    target.hotTagRv = null;
    target.searchRv = null;

    // Listeners are removed so the views stop calling into the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    addTagTvView.setOnClickListener(null);
    addTagTvView = null;
  }
}
