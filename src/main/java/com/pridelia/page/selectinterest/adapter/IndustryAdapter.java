package com.pridelia.page.selectinterest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.selectinterest.model.IndustryItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The industry column of SelectInterestPage. The stats item (IndustryItem.STATE) shows "selected"
 * with the count over all industries; every other industry shows its title and, when it has
 * selections, their count. The row whose item isSelected is highlighted.
 */
public class IndustryAdapter extends BaseQuickAdapter<IndustryItem, IndustryAdapter.ViewHolder> {

    public IndustryAdapter() {
        // Starts with an empty list; the page hands over its list with setNewData.
        super(R.layout.small_filter_item, new LinkedList<IndustryItem>());
    }

    @Override
    protected void convert(ViewHolder helper, IndustryItem item) {
        helper.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(IndustryItem data) {
            if (data.isStats()) {
                int total = 0;
                for (IndustryItem industryItem : getData()) {
                    if (!industryItem.isStats()) {
                        total += industryItem.getSelectedInterestItemList().size();
                    }
                }
                itemTv.setText(itemTv.getContext().getString(R.string.interest_selected_count, total));
            } else {
                int count = data.getSelectedInterestItemList().size();
                itemTv.setText(count == 0 ? data.getTitle() : itemTv.getContext().getString(R.string.interest_industry_count, data.getTitle(), count));
            }
            itemTv.setSelected(data.isSelected());
        }
    }
}
