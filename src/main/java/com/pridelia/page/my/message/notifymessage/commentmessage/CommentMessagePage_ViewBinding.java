package com.pridelia.page.my.message.notifymessage.commentmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

/**
 * Binds the views of CommentMessagePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CommentMessagePage_ViewBinding implements Unbinder {
  private CommentMessagePage target;

  private View view2131755396;

  @UiThread
  public CommentMessagePage_ViewBinding(CommentMessagePage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMessagePage_ViewBinding(final CommentMessagePage target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", View.class);
    target.inputCommentEt = Utils.findRequiredViewAsType(source, R.id.inputCommentEt, "field 'inputCommentEt'", EditText.class);
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanel, "field 'inputPanel'", FrameLayout.class);
    View view;
    // 2131755396 is R.id.titleBackBtn (the committed bindings bind that name as view2131755396).
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    view2131755396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 2131755333: an id that the click list gives as a number, whose name no file gives; no view of
    // the layout has it, so nothing is bound to it.
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessagePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.cdv = null;
    target.containerLayout = null;
    target.inputCommentEt = null;
    target.inputPanel = null;

    view2131755396.setOnClickListener(null);
    view2131755396 = null;
  }
}
