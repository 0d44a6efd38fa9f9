package com.pridelia.page.my.order.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds a RefundReasonPage's reason text and routes the clicks on its reason row and on its
 * submit button (written in the form that ButterKnife's processor gives, which this build does not
 * run). Each page's binding gives the ids of its reason row and text. The super constructor binds
 * the RefundBaseActivity header fields first.
 */
public class RefundReasonPage_ViewBinding extends RefundBaseActivity_ViewBinding {
  private RefundReasonPage target;

  private View reasonView;
  private View submitView;

  @UiThread
  public RefundReasonPage_ViewBinding(final RefundReasonPage target, View source, int reasonRowId, int reasonTextId) {
    super(target, source);

    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, reasonTextId, "field 'tvReason'", TextView.class);
    View view = Utils.findRequiredView(source, reasonRowId, "method 'pickReason'");
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RefundReasonPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;

    reasonView.setOnClickListener(null);
    reasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
