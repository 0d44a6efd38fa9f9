/*
 * Lists header entries, each in one select_region_header_item row, and each HeaderRegionItem's
 * type decides that row's text. Type 1 shows the item's name, type 2 a localizing string resource,
 * and type 3 a retry string resource. The holder binds its TextView on construction so bindData
 * can write to it right away.
 */
package com.pridelia.page.selectregion.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.selectregion.model.HeaderRegionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class SelectRegionHeaderAdapter extends BaseQuickAdapter<HeaderRegionItem, SelectRegionHeaderAdapter.SelectRegionHeaderViewHolder> {
    public SelectRegionHeaderAdapter() {
        // Starts with an empty list, and entries are supplied later through the base adapter.
        super(R.layout.select_region_header_item, new LinkedList<HeaderRegionItem>());
    }

    @Override
    protected void convert(SelectRegionHeaderViewHolder helper, HeaderRegionItem item) {
        helper.bindData(item);
    }

    public static class SelectRegionHeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public SelectRegionHeaderViewHolder(View view) {
            super(view);
            // Binding here ensures itemTv is ready before convert calls bindData.
            ButterKnife.bind(this, view);
        }

        public void bindData(HeaderRegionItem item) {
            // Types 2 and 3 ignore the item's name and show fixed strings, and any other type sets
            // no text here.
            switch (item.getType()){
                case 1:
                    itemTv.setText(item.getName());
                    break;
                case 2:
                    itemTv.setText(R.string.localizing_now);
                    break;
                case 3:
                    itemTv.setText(R.string.retry);
                    break;
            }

        }
    }
}
