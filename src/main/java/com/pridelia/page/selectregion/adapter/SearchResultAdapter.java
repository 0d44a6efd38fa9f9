/*
 * Feeds the search results list: each RegionItem fills one select_region_item row whose text is
 * the item's full name. SearchRegionViewHolder binds its TextView when it is built. The page swaps
 * in each query's hits with setNewData.
 */
package com.pridelia.page.selectregion.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.selectregion.model.RegionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class SearchResultAdapter extends BaseQuickAdapter<RegionItem, SearchResultAdapter.SearchRegionViewHolder> {
    public SearchResultAdapter() {
        // Starts empty, and the page replaces the data for every query.
        super(R.layout.select_region_item,new LinkedList<RegionItem>());
    }

    @Override
    protected void convert(SearchRegionViewHolder helper, RegionItem item) {
       helper.bindData(item);
    }
    public static class SearchRegionViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;
        public SearchRegionViewHolder(View view) {
            super(view);
            // Binding in the constructor means itemTv is set before convert calls bindData.
            ButterKnife.bind(this,view);
        }

        public void bindData(RegionItem item) {
            itemTv.setText(item.getFullName());
        }
    }
}
