package com.pridelia.page.globalsearch.adapter;

import com.pridelia.R;
import com.pridelia.page.globalsearch.model.HistoryHotItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * A searched or hot keyword, shown as a chip; the page opens the search on a tap.
 */
public class HistoryHotAdapter extends BaseQuickAdapter<HistoryHotItem, BaseViewHolder> {

    public HistoryHotAdapter() {
        super(R.layout.global_search_history_hot_item, new LinkedList<HistoryHotItem>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryHotItem item) {
        helper.setText(R.id.itemTv, item.getSearchStr());
    }
}
