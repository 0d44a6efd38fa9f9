/*
 * Turns each WaitReceiveMoneyDetailModel into a row of item_wait_receive_money_detail. The list
 * starts as an empty LinkedList and is filled through the adapter's data. The model getters return
 * "" for null strings, so no text view receives null.
 */
package com.pridelia.page.my.sell.adapter;

import com.pridelia.R;
import com.pridelia.page.my.sell.model.WaitReceiveMoneyDetailModel;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Rows of WaitReceiveMoneyDetailListPage: one order each, with its code, buyer, time and the money
 * still to come from it.
 */
public class WaitReceiveMoneyDetailListAdapter extends BaseQuickAdapter<WaitReceiveMoneyDetailModel, BaseViewHolder> {

    public WaitReceiveMoneyDetailListAdapter() {
        super(R.layout.item_wait_receive_money_detail, new LinkedList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitReceiveMoneyDetailModel item) {
        // The order code is put into a string resource template, not shown alone.
        helper.setText(R.id.tv_order_code, mContext.getString(R.string.seller_order_code_value, item.getOrderCode()));
        helper.setText(R.id.tv_buyer_name, item.getBuyerName());
        // createTime is in epoch milliseconds and is formatted by TimeUtils before it goes into
        // the template.
        helper.setText(R.id.tv_order_time, mContext.getString(R.string.seller_order_time_value, TimeUtils.dateToYYYYMMDDHHSS(item.getCreateTime())));
        // waitPay is a double. priceFormat turns it into text before it is wrapped by the money
        // template.
        helper.setText(R.id.tv_wait_pay, mContext.getString(R.string.seller_money_value, StringUtils.priceFormat(item.getWaitPay())));
    }
}
