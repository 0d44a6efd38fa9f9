package com.pridelia.page.learn.adapter;

import com.pridelia.R;
import com.pridelia.page.learn.model.Order;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The sort options of LearnFilterPage's order panel, one row each. The selected option's title is
 * highlighted and shows a check mark.
 */
public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.order_item, new LinkedList<Order>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        helper.setText(R.id.titleTv, item.getTitle());
        helper.getView(R.id.titleTv).setSelected(item.isSelected());
        helper.setVisible(R.id.checkIv, item.isSelected());
    }
}
