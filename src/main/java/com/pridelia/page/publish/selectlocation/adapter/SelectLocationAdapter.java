package com.pridelia.page.publish.selectlocation.adapter;

import com.pridelia.R;
import com.pridelia.page.selectregion.model.RegionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The city list of SelectLocationPage, in one row layout: a type 1 item is an index letter row on
 * the page colour, a type 2 item a city row showing "province city".
 */
public class SelectLocationAdapter extends BaseQuickAdapter<RegionItem, BaseViewHolder> {
    public SelectLocationAdapter() {
        super(R.layout.select_location_item, new LinkedList<RegionItem>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionItem item) {
        if (item.getType() == 1) {
            helper.setText(R.id.itemTv, item.getIndex());
            helper.itemView.setBackgroundResource(R.color.page_bg);
        } else {
            helper.setText(R.id.itemTv, item.getFullName());
            helper.itemView.setBackgroundResource(R.color.white);
        }
    }
}
