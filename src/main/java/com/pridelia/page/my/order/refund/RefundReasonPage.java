package com.pridelia.page.my.order.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.pridelia.model.OrderEntity;
import com.pridelia.page.my.order.model.RefundReasonModel;
import com.pridelia.page.my.order.refund.util.RefundUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * A refund page that sends a reason for the order: the reason is picked in a dialog from a setup
 * group's list, shown in tvReason, and the submit sends it. Each page's binding routes its reason
 * row to pickReason and its submit button to onSubmit.
 */
public abstract class RefundReasonPage extends RefundBaseActivity implements SelectRefundReasonDialog.Listener {
    TextView tvReason;

    @Autowired
    public OrderEntity orderEntity;

    private final int layoutRes;
    private final int titleRes;
    private final String groupType;
    private final int reasonHintRes;

    /**
     * Loaded on the first tap on the reason row and kept, so the dialog shows the last pick.
     */
    private List<RefundReasonModel> reasonList;
    private RefundReasonModel selectedReason;

    /**
     * groupType is the setup group of the reasons; reasonHintRes is toasted on a submit without
     * a reason.
     */
    protected RefundReasonPage(int layoutRes, int titleRes, String groupType, int reasonHintRes) {
        this.layoutRes = layoutRes;
        this.titleRes = titleRes;
        this.groupType = groupType;
        this.reasonHintRes = reasonHintRes;
    }

    /**
     * Sends the request for the order with the picked reason.
     */
    protected abstract void submit(RefundReasonModel reason);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before the base onCreate, which shows the order in the header.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initTitleLayout(titleRes);
    }

    /**
     * Shows the reason dialog, loading the group's reasons on the first call.
     */
    public void pickReason() {
        if (reasonList == null) {
            RefundUtil.requestReasons(this, groupType, new RefundUtil.ReasonCallback() {
                @Override
                public void onReasons(List<RefundReasonModel> reasons) {
                    reasonList = reasons;
                    showReasonDialog();
                }
            });
        } else {
            showReasonDialog();
        }
    }

    /**
     * Asks for a reason when none is picked; otherwise sends the request, if there is an order.
     */
    public void onSubmit() {
        if (selectedReason == null) {
            ToastX.show(getString(reasonHintRes));
        } else if (orderEntity != null) {
            submit(selectedReason);
        }
    }

    private void showReasonDialog() {
        SelectRefundReasonDialog dialog = SelectRefundReasonDialog.newInstance();
        dialog.setData(reasonList);
        dialog.setSelected(selectedReason);
        dialog.setLisenter(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onSelect(RefundReasonModel selected) {
        selectedReason = selected;
        tvReason.setText(selected.getName());
    }

    @Override
    protected int getLayoutResourceId() {
        return layoutRes;
    }

    @Override
    protected OrderEntity getOrderEntity() {
        return orderEntity;
    }
}
