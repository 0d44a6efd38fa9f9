/*
 * Binds SearchSubjectPage's title and data views into its fields and routes the back button's
 * click to onViewClicked. The back button itself is not stored on the page; only the listener
 * holds it. unbind nulls the fields, removes the listener and may run only once.
 */
package com.pridelia.page.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

/**
 * Binds the views of SearchSubjectPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class SearchSubjectPage_ViewBinding implements Unbinder {
  private SearchSubjectPage target;

  private View titleBackBtnView;

  @UiThread
  public SearchSubjectPage_ViewBinding(final SearchSubjectPage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    // Looked up only for its click, as the page has no field for it; still required, so a missing
    // id throws.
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
    SearchSubjectPage target = this.target;
    // A null target means unbind already ran, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.cdv = null;

    // Detaching the listener drops its hold on the page.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
