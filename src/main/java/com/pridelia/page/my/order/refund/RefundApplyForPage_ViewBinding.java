package com.pridelia.page.my.order.refund;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds RefundApplyForPage's own views and its reason and submit clicks (written in the form that
 * ButterKnife's processor gives, which this build does not run). The super constructor binds the
 * RefundBaseActivity header fields first.
 */
public class RefundApplyForPage_ViewBinding extends RefundBaseActivity_ViewBinding {
  private RefundApplyForPage target;

  private View reasonView;
  private View submitView;

  @UiThread
  public RefundApplyForPage_ViewBinding(RefundApplyForPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundApplyForPage_ViewBinding(final RefundApplyForPage target, View source) {
    super(target, source);

    this.target = target;

    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.etRefundDescription = Utils.findRequiredViewAsType(source, R.id.et_refund_description, "field 'etRefundDescription'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.rl_refund_reason, "method 'onViewClicked'");
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundApplyForPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoney = null;
    target.tvRefundReason = null;
    target.etRefundDescription = null;
    target.recyclerview = null;

    reasonView.setOnClickListener(null);
    reasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
