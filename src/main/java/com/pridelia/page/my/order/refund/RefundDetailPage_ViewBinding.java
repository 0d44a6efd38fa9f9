/*
 * Attaches RefundDetailPage's view fields to the views with matching ids in a source view, after
 * the superclass binding has filled the shared header fields, and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view, so it finds views only once
 * the content view has been set.
 */
package com.pridelia.page.my.order.refund;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridelia.R;

public class RefundDetailPage_ViewBinding extends RefundBaseActivity_ViewBinding {
  private RefundDetailPage target;

  @UiThread
  public RefundDetailPage_ViewBinding(RefundDetailPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailPage_ViewBinding(RefundDetailPage target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the description
    // string names the field in that exception. includeImages is kept as a plain View.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvUploadTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_title, "field 'tvUploadTitle'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvButTheRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_but_the_refund_amount, "field 'tvButTheRefundAmount'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail, "field 'tvRefundDetail'", TextView.class);
    target.llAfterList = Utils.findRequiredViewAsType(source, R.id.ll_after_list, "field 'llAfterList'", LinearLayout.class);
    target.includeImages = Utils.findRequiredView(source, R.id.include_images, "field 'includeImages'");
  }

  @Override
  public void unbind() {
    RefundDetailPage target = this.target;
    // An instance unbinds once: target is nulled first, so a second call throws. Subclass fields
    // are cleared before the superclass clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvUploadTitle = null;
    target.tvPayMoney = null;
    target.tvServiceCharge = null;
    target.tvButTheRefundAmount = null;
    target.tvRefundType = null;
    target.tvRefundDetail = null;
    target.llAfterList = null;
    target.includeImages = null;

    super.unbind();
  }
}
