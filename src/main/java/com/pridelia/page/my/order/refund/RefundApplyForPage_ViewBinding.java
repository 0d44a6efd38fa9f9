package com.pridelia.page.my.order.refund;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds RefundApplyForPage's own views (written in the form that ButterKnife's processor gives,
 * which this build does not run). The super constructor binds the header fields, the reason text
 * and the reason and submit clicks first.
 */
public class RefundApplyForPage_ViewBinding extends RefundReasonPage_ViewBinding {
  private RefundApplyForPage target;

  @UiThread
  public RefundApplyForPage_ViewBinding(RefundApplyForPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundApplyForPage_ViewBinding(final RefundApplyForPage target, View source) {
    super(target, source, R.id.rl_refund_reason, R.id.tv_refund_reason);

    this.target = target;

    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.etRefundDescription = Utils.findRequiredViewAsType(source, R.id.et_refund_description, "field 'etRefundDescription'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundApplyForPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoney = null;
    target.etRefundDescription = null;
    target.recyclerview = null;

    super.unbind();
  }
}
