package com.pridelia.page.my.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelImageView;

/**
 * Fills the order row holder's fields from the item view (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class OrderListAdapter$OrderHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderHolder target;

  @UiThread
  public OrderListAdapter$OrderHolder_ViewBinding(OrderListAdapter.OrderHolder target, View source) {
    this.target = target;

    target.ivSellerLevel = Utils.findRequiredViewAsType(source, R.id.iv_seller_level, "field 'ivSellerLevel'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", LabelImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.tvDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'tvDateInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOperationList = Utils.findRequiredViewAsType(source, R.id.ll_operation_list, "field 'llOperationList'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'operationLayout'", View.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", View.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.llCenterLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'llCenterLayout'", View.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", View.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_containerLayout, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSellerLevel = null;
    target.tvStatus = null;
    target.tvName = null;
    target.ivHead = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvFeedback = null;
    target.tvCity = null;
    target.tvCount = null;
    target.tvContentCount = null;
    target.tvDateInfo = null;
    target.tvPrice = null;
    target.tvOrderTime = null;
    target.llOperationList = null;
    target.tvTypeName = null;
    target.operationLayout = null;
    target.rlType = null;
    target.llCity = null;
    target.llCount = null;
    target.llCenterLayout = null;
    target.ivRight = null;
    target.orderLayout = null;
    target.llMore = null;
    target.tvMore = null;
    target.llContent = null;
  }
}
