package com.pridelia.page.pay.adapter;

import com.pridelia.R;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The guarantees of the goods on ConfirmOrderPage, one small chip with its title each (the row
 * scrolls sideways). Tapping one is left to the page.
 */
public class GuaranteeAdapter extends BaseQuickAdapter<GuaranteeItem, BaseViewHolder> {

    public GuaranteeAdapter() {
        super(R.layout.pay_guarantee_item, new LinkedList<GuaranteeItem>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GuaranteeItem item) {
        helper.setText(R.id.pay_guarantee_title_tv, item.getTitle());
    }
}
