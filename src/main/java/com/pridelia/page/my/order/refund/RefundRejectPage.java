package com.pridelia.page.my.order.refund;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.pridelia.R;
import com.pridelia.base.eventbus.EventRefundReject;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.RefundRejectModel;
import com.pridelia.model.request.RefundRejectRequest;
import com.pridelia.page.my.order.model.RefundReasonModel;
import com.pridelia.page.my.order.refund.util.RefundUtil;
import com.pridelia.setup.util.SetupUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

/**
 * 拒绝退款: the seller picks a reason from the reject_refund_reason setup group, may add words of
 * his own, and rejects the buyer's refund request. The buyer sees the reason in the refund detail.
 */
@Route(path = "/my/order/refund/RefundRejectPage", extras = 1)
public class RefundRejectPage extends RefundReasonPage {
    @BindView(R.id.et_reject_description)
    EditText etRejectDescription;

    public RefundRejectPage() {
        super(R.layout.page_refund_reject, R.string.seller_refund_reject_title,
                SetupUtil.GROUP_TYPE_REJECT_REFUND_REASON, R.string.seller_refund_reject_reason_hint);
    }

    /**
     * The reason goes first; the seller's own words, when there are any, follow after "：".
     */
    private String getRejectDescription(RefundReasonModel reason) {
        String description = etRejectDescription.getText().toString().trim();
        return TextUtils.isEmpty(description) ? reason.getName() : reason.getName() + "：" + description;
    }

    /**
     * Rejects the refund; the answer carries the changed order, which the order pages get.
     */
    @Override
    protected void submit(RefundReasonModel reason) {
        showLoading();
        RefundRejectRequest.newBuilder()
                .id(orderEntity.getRefundId())
                .refundRejectModel(RefundRejectModel.newBuilder().rejectDescription(getRejectDescription(reason)).build())
                .build()
                .enqueue(RefundUtil.actionCallback(this, new RefundUtil.OrderCallback() {
                    @Override
                    public void onOrder(OrderEntity changed) {
                        // Reloads the seller's order lists and closes the handling page.
                        EventBus.getDefault().post(new EventRefundReject());
                        ToastX.show(getString(R.string.seller_refund_rejected_toast));
                        finish();
                    }
                }));
    }
}
