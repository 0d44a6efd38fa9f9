/*
 * Shows one refund record. ARouter fills refundId and isBuyer from the intent, and
 * RefundUtil.requestDetail loads the record for that side. The callback builds the header order
 * from the record's order backup, fills the shared detail views of RefundRecordPage, and rebuilds
 * the after-sale rows. getOrderEntity serves the header from the field filled by that callback.
 */
package com.pridelia.page.my.order.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridelia.R;
import com.pridelia.model.OrderEntity;
import com.pridelia.page.my.order.refund.model.RefundDetailModel;
import com.pridelia.page.my.order.refund.util.RefundUtil;
import com.pridelia.utils.TimeUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 退款详情: one refund record, seen by the buyer or the seller. The header shows the order the
 * record carries, and the after-sale list tells what happened: the buyer's request, then the
 * seller's answer once there is one.
 */
@Route(path = "/my/order/refund/RefundApplyDetailPage", extras = 1)
public class RefundDetailPage extends RefundRecordPage {
    @BindView(R.id.ll_after_list)
    LinearLayout llAfterList;

    @Autowired
    public boolean isBuyer;

    @Autowired
    public String refundId;

    /**
     * Null until the record arrives, so the header stays empty until then.
     */
    private OrderEntity orderEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other refund pages, injection runs after the base onCreate. The header order
        // here comes from the loaded record, not from the intent.
        ARouter.getInstance().inject(this);
        initTitleLayout(R.string.refund_detail);
        RefundUtil.requestDetail(this, refundId, isBuyer, new RefundUtil.DetailCallback() {
            @Override
            public void onDetail(RefundDetailModel detail) {
                // A record without an order backup leaves the header empty, but the details and
                // the after-sale rows are still filled.
                if (detail.getOrderBackup() != null) {
                    orderEntity = new OrderEntity(detail.getOrderBackup());
                    // The header is told which side is viewing from the isBuyer extra.
                    orderEntity.setBuyer(isBuyer);
                    initHeaderView();
                }
                fillDetailViews(detail);
                fillAfterList(detail);
            }
        });
    }

    /**
     * One row for the buyer's request, and one for the seller's answer when the refund is no
     * longer open.
     */
    private void fillAfterList(RefundDetailModel detail) {
        // Cleared first so that the list only ever holds the rows added below.
        llAfterList.removeAllViews();
        addAfterRow(getString(R.string.seller_refund_step_apply), detail.getCreateTime(),
                getString(R.string.seller_refund_reason_value, detail.getRefundReason()));
        // The constant comes first in equals, so a null status falls through to the waiting row
        // instead of throwing. Any other status, such as a still-open one, also gets that row.
        if (OrderEntity.statusRejected.equals(detail.getStatus())) {
            addAfterRow(getString(R.string.seller_refund_step_rejected), detail.getUpdateTime(),
                    getString(R.string.seller_refund_reject_reason_value, detail.getRejectDescription()));
        } else if (OrderEntity.statusRefunded.equals(detail.getStatus())) {
            addAfterRow(getString(R.string.seller_refund_step_agreed), detail.getUpdateTime(),
                    getString(R.string.seller_refund_agreed_content));
        } else {
            // Time 0 leaves the time blank, and the empty content hides the content line.
            addAfterRow(getString(R.string.seller_refund_step_waiting), 0, "");
        }
    }

    private void addAfterRow(String title, long time, String content) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_refund_after, llAfterList, false);
        ((TextView) row.findViewById(R.id.tv_after_title)).setText(title);
        TextView tvTime = (TextView) row.findViewById(R.id.tv_after_time);
        // A time of 0 or less shows nothing instead of a date.
        tvTime.setText(time > 0 ? TimeUtils.dateToYYYYMMDDHHSS(time) : "");
        TextView tvContent = (TextView) row.findViewById(R.id.tv_after_content);
        tvContent.setText(content);
        // Rows without content collapse the content line, so no blank gap is left.
        tvContent.setVisibility(isEmpty(content) ? View.GONE : View.VISIBLE);
        llAfterList.addView(row);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.page_refund_detail;
    }

    @Override
    protected OrderEntity getOrderEntity() {
        return orderEntity;
    }
}
