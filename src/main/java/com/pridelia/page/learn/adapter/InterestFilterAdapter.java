package com.pridelia.page.learn.adapter;

import com.pridelia.R;
import com.pridelia.page.interest.model.Interest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The interest and industry options in LearnFilterPage's filter drawer, drawn as small tags; a
 * selected interest's tag is highlighted.
 */
public class InterestFilterAdapter extends BaseQuickAdapter<Interest, BaseViewHolder> {
    public InterestFilterAdapter() {
        super(R.layout.small_filter_item, new LinkedList<Interest>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Interest item) {
        helper.setText(R.id.itemTv, item.getTitle());
        helper.getView(R.id.itemTv).setSelected(item.isSelected());
    }
}
