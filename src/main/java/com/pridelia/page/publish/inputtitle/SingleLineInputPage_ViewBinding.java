/*
 * Wires SingleLineInputPage's annotated view fields to views found by id, and sends clicks on the
 * back, action and clear views to the page's onViewClicked. The constructor fills the fields and
 * throws through Utils if a required view is missing or has the wrong type. unbind undoes this by
 * nulling those fields and removing the three click listeners. It reaches the clickable views
 * through references the binder keeps for itself.
 */
package com.pridelia.page.publish.inputtitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class SingleLineInputPage_ViewBinding implements Unbinder {
  /**
   * Page being bound. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private SingleLineInputPage target;

  private View titleBackBtnView;

  private View titleActionBtnView;

  private View deleteBtnView;

  @UiThread
  public SingleLineInputPage_ViewBinding(SingleLineInputPage target) {
    // With only the activity, views are searched in its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleLineInputPage_ViewBinding(final SingleLineInputPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // The listener forwards the clicked view to onViewClicked, whose switch on the view id picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv is display-only, so it gets a type-checked lookup and no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", Button.class);
    titleActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.inputNumTv, "field 'inputNumTv'", TextView.class);
    target.maxInputNumTv = Utils.findRequiredViewAsType(source, R.id.maxInputNumTv, "field 'maxInputNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    deleteBtnView = view;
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
    SingleLineInputPage target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleActionBtn = null;
    target.inputEt = null;
    target.inputNumTv = null;
    target.maxInputNumTv = null;
    target.deleteBtn = null;

    // Listeners are detached through the saved references because the page's fields were nulled
    // just above. Removing them also drops each view's hold on the target captured by its
    // listener.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    titleActionBtnView.setOnClickListener(null);
    titleActionBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
