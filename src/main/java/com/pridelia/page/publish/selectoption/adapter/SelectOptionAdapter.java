package com.pridelia.page.publish.selectoption.adapter;

import com.pridelia.R;
import com.pridelia.page.publish.selectoption.model.OptionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * Lists the options to choose from. Each row shows the title, and a tick for the items whose ids
 * are in the selected id list, which the page keeps.
 */
public class SelectOptionAdapter<T extends OptionItem> extends BaseQuickAdapter<T, BaseViewHolder> {
    List<String> selectedIdList = new LinkedList<>();

    public SelectOptionAdapter() {
        super(R.layout.traing_select_option_item, new LinkedList<T>());
    }

    public List<String> getSelectedIdList() {
        return selectedIdList;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.optionTitleTv, item.getTitle());
        helper.setImageResource(R.id.selectIv, selectedIdList.contains(item.getId()) ? R.drawable.interest_elect : R.drawable.interest_normal);
    }
}
