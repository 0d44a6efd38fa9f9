/*
 * Turns each WaitReceiveMoneyModel into a row of item_wait_receive_money with cover, title, order
 * count and money still to come. The data list starts as an empty LinkedList. A null cover or
 * title comes through the getters as "".
 */
package com.pridelia.page.my.sell.adapter;

import android.widget.ImageView;

import com.pridelia.R;
import com.pridelia.page.my.sell.model.WaitReceiveMoneyModel;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Rows of WaitReceiveMoneyListPage: a goods' cover and title, its number of orders and the money
 * still to come from them.
 */
public class WaitReceiveMoneyListAdapter extends BaseQuickAdapter<WaitReceiveMoneyModel, BaseViewHolder> {

    public WaitReceiveMoneyListAdapter() {
        super(R.layout.item_wait_receive_money, new LinkedList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitReceiveMoneyModel item) {
        // The cover is loaded through GlideUtil's large-size path straight into the row's
        // ImageView.
        GlideUtil.with(mContext).big().loadCover(item.getCover()).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        // The int count becomes a string by concatenation before formatting. For example, 3
        // becomes "3" inside the count template.
        helper.setText(R.id.tv_order_count, mContext.getString(R.string.seller_order_count_value, item.getOrderCount() + ""));
        // This is the same money formatting as in the detail rows, so both lists show amounts
        // alike.
        helper.setText(R.id.tv_wait_pay, mContext.getString(R.string.seller_money_value, StringUtils.priceFormat(item.getWaitPay())));
    }
}
