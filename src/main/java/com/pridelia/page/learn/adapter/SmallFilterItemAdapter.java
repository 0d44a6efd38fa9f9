package com.pridelia.page.learn.adapter;

import com.pridelia.R;
import com.pridelia.model.commontag.CommonTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Options with short titles (price, course type, video type) in LearnFilterPage's filter drawer,
 * drawn as small tags in a four-column grid; a selected option's tag is highlighted.
 */
public class SmallFilterItemAdapter extends BaseQuickAdapter<CommonTag, BaseViewHolder> {
    public SmallFilterItemAdapter() {
        super(R.layout.small_filter_item, new LinkedList<CommonTag>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTag item) {
        helper.setText(R.id.itemTv, item.getTitle());
        helper.getView(R.id.itemTv).setSelected(item.isSelected());
    }
}
