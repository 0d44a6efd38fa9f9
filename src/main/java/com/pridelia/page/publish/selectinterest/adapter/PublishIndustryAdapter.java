package com.pridelia.page.publish.selectinterest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selectinterest.model.PublishIndustryItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The industries of PublishSelectInterestPage, one per row. The industry whose categories are
 * shown (isSelected) is highlighted.
 */
public class PublishIndustryAdapter extends BaseQuickAdapter<PublishIndustryItem, PublishIndustryAdapter.ViewHolder> {

    public PublishIndustryAdapter() {
        // Starts with an empty list; the page hands over the industries with setNewData.
        super(R.layout.big_filter_item, new LinkedList<PublishIndustryItem>());
    }

    @Override
    protected void convert(ViewHolder helper, PublishIndustryItem item) {
        helper.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(PublishIndustryItem data) {
            itemTv.setText(data.getTitle());
            itemTv.setSelected(data.isSelected());
        }
    }
}
