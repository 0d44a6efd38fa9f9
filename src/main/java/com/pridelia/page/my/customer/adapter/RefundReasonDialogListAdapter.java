/*
 * Shows each refund reason's name and a check mark that is visible only when the reason is
 * selected. No click handling is set here.
 */
package com.pridelia.page.my.customer.adapter;

import android.view.View;

import com.pridelia.R;
import com.pridelia.page.my.order.model.RefundReasonModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Rows of SelectRefundReasonDialog: the reason's name, with a check mark on the selected one.
 */
public class RefundReasonDialogListAdapter extends BaseQuickAdapter<RefundReasonModel, BaseViewHolder> {

    public RefundReasonDialogListAdapter() {
        super(R.layout.item_refund_reason, new LinkedList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundReasonModel item) {
        helper.setText(R.id.tv_reason, item.getName());
        // INVISIBLE rather than GONE keeps the row's layout the same whether it is checked or not.
        helper.getView(R.id.iv_reason_check).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
