/*
 * Binds RefundDisposePage's view fields by id on top of the shared header binding. It routes taps
 * on the reject and agree buttons to the page's onViewClicked, passing the tapped view. Unbinding
 * nulls the fields, detaches both click listeners and then lets the superclass clear the header
 * fields. It works only once and throws on a second call.
 */
package com.pridelia.page.my.order.refund;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class RefundDisposePage_ViewBinding extends RefundBaseActivity_ViewBinding {
  private RefundDisposePage target;

  /**
   * Kept only so unbind can remove the click listeners installed on these two views.
   */
  private View rejectView;
  private View agreeView;

  @UiThread
  public RefundDisposePage_ViewBinding(RefundDisposePage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDisposePage_ViewBinding(final RefundDisposePage target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvUploadTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_title, "field 'tvUploadTitle'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvButTheRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_but_the_refund_amount, "field 'tvButTheRefundAmount'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail, "field 'tvRefundDetail'", TextView.class);
    target.tvRefundInfoTag = Utils.findRequiredViewAsType(source, R.id.tv_refund_info_tag, "field 'tvRefundInfoTag'", TextView.class);
    target.includeImages = Utils.findRequiredView(source, R.id.include_images, "field 'includeImages'");
    // The description string is used in the exception thrown when the id is missing from source.
    View view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    rejectView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDisposePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvUploadTitle = null;
    target.tvPayMoney = null;
    target.tvServiceCharge = null;
    target.tvButTheRefundAmount = null;
    target.tvRefundType = null;
    target.tvRefundDetail = null;
    target.tvRefundInfoTag = null;
    target.includeImages = null;

    // Removing the listeners stops later taps from reaching a page whose fields are already null.
    rejectView.setOnClickListener(null);
    rejectView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;

    super.unbind();
  }
}
