package com.pridelia.page.selectinterest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.selectinterest.model.StateItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * StatePage's entries: "clear all" (type 0), a selected interest (type 1) or a whole industry
 * (type 2). A tap on an entry clears it.
 */
public class StateAdapter extends BaseQuickAdapter<StateItem, StateAdapter.ViewHolder> {

    public StateAdapter() {
        // Starts with an empty list; the page hands over its entries with setNewData.
        super(R.layout.small_filter_item, new LinkedList<StateItem>());
    }

    @Override
    protected void convert(ViewHolder helper, StateItem item) {
        helper.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(StateItem data) {
            switch (data.getType()) {
                case 0:
                    itemTv.setText(R.string.interest_clear_all);
                    itemTv.setSelected(false);
                    break;
                case 2:
                    itemTv.setText(itemTv.getContext().getString(R.string.interest_industry_all, data.getTitle()));
                    itemTv.setSelected(true);
                    break;
                default:
                    itemTv.setText(data.getTitle());
                    itemTv.setSelected(true);
                    break;
            }
        }
    }
}
