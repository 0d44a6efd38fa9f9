/*
 * Wires the course schedule page's widgets to its fields, and both header buttons to its click
 * handler, then undoes that on unbind. The clickable buttons are also kept in fields here so that
 * unbind can detach their listeners.
 */
package com.pridelia.page.publish.courseschedule;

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

public class CourseSchedulePage_ViewBinding implements Unbinder {
  private CourseSchedulePage target;

  private View view2131755333;

  private View view2131756433;

  @UiThread
  public CourseSchedulePage_ViewBinding(CourseSchedulePage target) {
    // Searches the page's whole window, so the page's layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSchedulePage_ViewBinding(final CourseSchedulePage target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw, and the error message uses the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    view2131755333 = view;
    // Both buttons call the same onViewClicked, so that method must tell them apart by the view it
    // is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", Button.class);
    view2131756433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.articleView = Utils.findRequiredViewAsType(source, R.id.articleView, "field 'articleView'", ArticleView.class);
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSchedulePage target = this.target;
    // unbind may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleActionBtn = null;
    target.articleView = null;
    target.containerLayout = null;

    // The anonymous listeners capture the page, so they are removed from the kept views.
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131756433.setOnClickListener(null);
    view2131756433 = null;
  }
}
