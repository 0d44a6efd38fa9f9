package com.pridelia.page.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelImageView;

/**
 * Binds the views of OrderDetailPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class OrderDetailPage_ViewBinding implements Unbinder {
  private OrderDetailPage target;

  private View titleBackBtnView;

  private View rl_safeguard_infoView;

  private View iv_headView;

  private View tv_nameView;

  private View rl_imView;

  private View rl_order_contentView;

  private View tv_order_id_copyView;

  private View rl_callView;

  private View consumer_protection_planView;

  @UiThread
  public OrderDetailPage_ViewBinding(final OrderDetailPage target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", LabelImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    iv_headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tv_nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPayAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_value, "field 'tvPayAmountValue'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_order_status_value, "field 'tvOrderStatusValue'", TextView.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
    target.tvOrderModeOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_mode_of_payment, "field 'tvOrderModeOfPayment'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserPhonePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_value, "field 'tvUserPhonePhone'", TextView.class);
    target.tvSourceValue = Utils.findRequiredViewAsType(source, R.id.tv_source_value, "field 'tvSourceValue'", TextView.class);
    target.tvSourceUrlValue = Utils.findRequiredViewAsType(source, R.id.tv_source_url_value, "field 'tvSourceUrlValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    rl_callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_im, "field 'rlIm' and method 'onViewClicked'");
    target.rlIm = Utils.castView(view, R.id.rl_im, "field 'rlIm'", RelativeLayout.class);
    rl_imView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_id_copy, "field 'tvIdCopy' and method 'onViewClicked'");
    target.tvIdCopy = Utils.castView(view, R.id.tv_order_id_copy, "field 'tvIdCopy'", TextView.class);
    tv_order_id_copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCityAndStartDate = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'rlCityAndStartDate'", RelativeLayout.class);
    target.tvCityAndStartDate = Utils.findRequiredViewAsType(source, R.id.tv_city_and_start_date, "field 'tvCityAndStartDate'", TextView.class);
    target.llSellerDetail = Utils.findRequiredViewAsType(source, R.id.ll_seller_detail, "field 'llSellerDetail'", LinearLayout.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.llOperationList = Utils.findRequiredViewAsType(source, R.id.ll_operation_list, "field 'llOperationList'", LinearLayout.class);
    target.rlOperationList = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rlOperationList'", RelativeLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_content, "field 'rlOrderContent' and method 'onViewClicked'");
    target.rlOrderContent = Utils.castView(view, R.id.rl_order_content, "field 'rlOrderContent'", RelativeLayout.class);
    rl_order_contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.safeguardContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_safeguard, "field 'safeguardContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.consumer_protection_plan, "field 'consumerProtectionPlan' and method 'onViewClicked'");
    target.consumerProtectionPlan = Utils.castView(view, R.id.consumer_protection_plan, "field 'consumerProtectionPlan'", View.class);
    consumer_protection_planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safeguard_info, "method 'onViewClicked'");
    rl_safeguard_infoView = view;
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
    OrderDetailPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvContentCount = null;
    target.tvPrice = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPayAmount = null;
    target.tvPayAmountValue = null;
    target.tvOrderTime = null;
    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusValue = null;
    target.tvServiceNumber = null;
    target.tvOrderModeOfPayment = null;
    target.tvPayTime = null;
    target.tvUsername = null;
    target.tvUserPhonePhone = null;
    target.tvSourceValue = null;
    target.tvSourceUrlValue = null;
    target.rlCall = null;
    target.rlService = null;
    target.rlIm = null;
    target.tvIdCopy = null;
    target.rlCityAndStartDate = null;
    target.tvCityAndStartDate = null;
    target.llSellerDetail = null;
    target.llOrderDetail = null;
    target.llOperationList = null;
    target.rlOperationList = null;
    target.rlTitleLayout = null;
    target.tvRefundStatus = null;
    target.rlOrderContent = null;
    target.safeguardContentLayout = null;
    target.consumerProtectionPlan = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    rl_safeguard_infoView.setOnClickListener(null);
    rl_safeguard_infoView = null;
    iv_headView.setOnClickListener(null);
    iv_headView = null;
    tv_nameView.setOnClickListener(null);
    tv_nameView = null;
    rl_imView.setOnClickListener(null);
    rl_imView = null;
    rl_order_contentView.setOnClickListener(null);
    rl_order_contentView = null;
    tv_order_id_copyView.setOnClickListener(null);
    tv_order_id_copyView = null;
    rl_callView.setOnClickListener(null);
    rl_callView = null;
    consumer_protection_planView.setOnClickListener(null);
    consumer_protection_planView = null;
  }
}
