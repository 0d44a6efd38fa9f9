/*
 * Connects an EditUserIntroductionPage to its layout. The title, the introduction editor and the
 * two character-count text views go into the page's fields, and the back and confirm buttons send
 * their clicks to the page's onViewClicked. Neither button is a page field, so both are kept here
 * for unbind to detach. Unbind may run once and leaves the four fields null.
 */
package com.pridelia.page.edituserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of EditUserIntroductionPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class EditUserIntroductionPage_ViewBinding implements Unbinder {
  private EditUserIntroductionPage target;

  private View titleBackBtnView;

  private View confirmBtnView;

  @UiThread
  public EditUserIntroductionPage_ViewBinding(EditUserIntroductionPage target) {
    // The window's decor view is the root, so the page must set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserIntroductionPage_ViewBinding(final EditUserIntroductionPage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Both count views are only stored; nothing here links them to the editor's text.
    target.charNumTv = Utils.findRequiredViewAsType(source, R.id.charNumTv, "field 'charNumTv'", TextView.class);
    target.introductionEt = Utils.findRequiredViewAsType(source, R.id.introductionEt, "field 'introductionEt'", EditText.class);
    target.totalCharNumTv = Utils.findRequiredViewAsType(source, R.id.totalCharNumTv, "field 'totalCharNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the back button; the page tells them apart by id.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
    confirmBtnView = view;
    // Debounced: a tap before the main thread's next posted task is dropped, so a double tap
    // confirms once.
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
    EditUserIntroductionPage target = this.target;
    // Throws if already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.charNumTv = null;
    target.introductionEt = null;
    target.totalCharNumTv = null;

    // Listeners are detached after the fields are cleared, using the views kept in this binding.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
