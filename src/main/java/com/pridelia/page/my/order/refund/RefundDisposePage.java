/*
 * Seller-side page for a buyer's refund request. ARouter supplies the order before the base
 * onCreate draws the header. The refund record is then loaded as the seller sees it, to fill the
 * shared detail views. Agreeing needs a confirm dialog and then sends RefundAgreeRequest; on
 * success the page posts EventRefundAgree and closes. Rejecting opens RefundRejectPage with the
 * same order. This page stays open underneath until EventRefundReject arrives over EventBus.
 */
package com.pridelia.page.my.order.refund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridelia.R;
import com.pridelia.base.eventbus.EventRefundAgree;
import com.pridelia.base.eventbus.EventRefundReject;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.request.RefundAgreeRequest;
import com.pridelia.page.my.order.refund.model.RefundDetailModel;
import com.pridelia.page.my.order.refund.util.RefundUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理退款: the seller sees the buyer's refund request for the order and agrees to it here, or goes
 * on to RefundRejectPage to reject it. The page closes after either answer.
 */
@Route(path = "/my/order/refund/RefundDisposePage", extras = 1)
public class RefundDisposePage extends RefundRecordPage {
    @BindView(R.id.tv_refund_info_tag)
    TextView tvRefundInfoTag;

    @Autowired
    public OrderEntity orderEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before the base onCreate, which shows the order in the header.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // Without this registration onRefundReject is never called, and the page would stay open
        // after a rejection.
        setAutoRegisterEventBus(true);
        initTitleLayout(R.string.handle_refund_detail);
        // With no order passed in, the tag and the details stay empty, and onViewClicked ignores
        // both buttons.
        if (orderEntity != null) {
            tvRefundInfoTag.setText(getString(R.string.seller_refund_info_tag_value, orderEntity.getBuyerName()));
            // false loads the record as the seller sees it.
            RefundUtil.requestDetail(this, orderEntity.getRefundId(), false, new RefundUtil.DetailCallback() {
                @Override
                public void onDetail(RefundDetailModel detail) {
                    fillDetailViews(detail);
                }
            });
        }
    }

    public void onViewClicked(View view) {
        // Guards both buttons, since each needs the order or its refund id.
        if (orderEntity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_reject:
                // The same order is passed on, so the reject page works on the same refund id.
                ARouter.getInstance().build("/my/order/refund/RefundRejectPage")
                        .withParcelable("orderEntity", orderEntity)
                        .navigation();
                break;
            case R.id.tv_agree:
                // The request is sent only after the seller confirms. Back just closes the dialog.
                new AlertDialog.Builder(this).setTitle(R.string.seller_refund_agree_alert)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                doAgree();
                            }
                        }).setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Agrees to the refund. The answer carries the changed order, which the order pages get.
     */
    private void doAgree() {
        showLoading();
        // The order's refund id names the record to agree to.
        RefundAgreeRequest.newBuilder().id(orderEntity.getRefundId()).build().enqueue(RefundUtil.actionCallback(this, new RefundUtil.OrderCallback() {
            @Override
            public void onOrder(OrderEntity changed) {
                // The changed order from the reply is not put in the event, so receivers get only
                // the event itself.
                EventBus.getDefault().post(new EventRefundAgree());
                ToastX.show(getString(R.string.seller_refund_agreed_toast));
                finish();
            }
        }));
    }

    /**
     * The rejection was sent from RefundRejectPage, so there is nothing left to handle here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundReject(EventRefundReject eventRefundReject) {
        // ThreadMode.MAIN delivers the event on the main thread, so finish runs on the UI thread.
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.page_refund_dispose;
    }

    @Override
    protected OrderEntity getOrderEntity() {
        return orderEntity;
    }
}
