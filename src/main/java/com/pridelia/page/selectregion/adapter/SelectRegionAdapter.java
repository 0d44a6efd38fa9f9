/*
 * Renders a mixed region list in which each RegionItem picks its row layout by item type: type 1
 * rows show an index label and type 2 rows show the region's short name.
 */
package com.pridelia.page.selectregion.adapter;

import com.pridelia.R;
import com.pridelia.page.selectregion.model.RegionItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class SelectRegionAdapter extends BaseMultiItemQuickAdapter<RegionItem, BaseViewHolder> {
    public SelectRegionAdapter() {
        super(new LinkedList<RegionItem>());
        // Both layouts need an itemTv view, because convert writes to that id for both types.
        addItemType(1, R.layout.select_region_index);
        addItemType(2, R.layout.select_region_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionItem item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.itemTv, item.getIndex());
                break;
            case 2:
                helper.setText(R.id.itemTv, item.getName());
                break;
        }
    }
}
