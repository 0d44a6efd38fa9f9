package com.pridelia.page.selectinterest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.selectinterest.model.InterestItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The interests of one industry in InterestPage: the "all" item first, then each interest by its
 * title. Selected items are highlighted.
 */
public class InterestAdapter extends BaseQuickAdapter<InterestItem, InterestAdapter.ViewHolder> {

    public InterestAdapter() {
        // Starts with an empty list; the page hands over the industry's list with setNewData.
        super(R.layout.small_filter_item, new LinkedList<InterestItem>());
    }

    @Override
    protected void convert(ViewHolder helper, InterestItem item) {
        helper.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(InterestItem data) {
            if (data.isAllSelected()) {
                itemTv.setText(R.string.interest_all);
            } else {
                itemTv.setText(data.getTitle());
            }
            itemTv.setSelected(data.isSelected());
        }
    }
}
