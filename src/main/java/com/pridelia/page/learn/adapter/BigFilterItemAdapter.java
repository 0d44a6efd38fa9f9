package com.pridelia.page.learn.adapter;

import com.pridelia.R;
import com.pridelia.model.commontag.CommonTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Options with longer titles (learn target, suitable people, suitable age) in LearnFilterPage's
 * filter drawer, drawn as wide tags in a three-column grid; a selected option's tag is
 * highlighted.
 */
public class BigFilterItemAdapter extends BaseQuickAdapter<CommonTag, BaseViewHolder> {
    public BigFilterItemAdapter() {
        super(R.layout.big_filter_item, new LinkedList<CommonTag>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTag item) {
        helper.setText(R.id.itemTv, item.getTitle());
        helper.getView(R.id.itemTv).setSelected(item.isSelected());
    }
}
