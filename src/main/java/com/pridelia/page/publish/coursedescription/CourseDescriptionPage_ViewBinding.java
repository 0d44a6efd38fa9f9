/*
 * Links CourseDescriptionPage to its views: titleActionBtn, titleBackBtn, titleTv and articleView
 * fill the page's fields, and the two title bar buttons send their clicks to the page's
 * onViewClicked with the tapped view. The binding holds the two buttons separately so unbind can
 * remove their listeners after it nulls the fields; a second unbind throws.
 */
package com.pridelia.page.publish.coursedescription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.articleview.ArticleView;

/**
 * Binds the views of CourseDescriptionPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CourseDescriptionPage_ViewBinding implements Unbinder {
  private CourseDescriptionPage target;

  private View titleBackBtnView;

  private View titleActionBtnView;

  @UiThread
  public CourseDescriptionPage_ViewBinding(CourseDescriptionPage target) {
    // The decor view covers the activity's whole window, so binding only finds the views once the
    // content view is set; an absent id then throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDescriptionPage_ViewBinding(final CourseDescriptionPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", Button.class);
    titleActionBtnView = view;
    // Debounced: a second tap on either title button before the main thread's next turn is dropped
    // rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Checked as an ArticleView; a layout giving that id to another view type fails here.
    target.articleView = Utils.findRequiredViewAsType(source, R.id.articleView, "field 'articleView'", ArticleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDescriptionPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleActionBtn = null;
    target.titleBackBtn = null;
    target.titleTv = null;
    target.articleView = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    titleActionBtnView.setOnClickListener(null);
    titleActionBtnView = null;
  }
}
