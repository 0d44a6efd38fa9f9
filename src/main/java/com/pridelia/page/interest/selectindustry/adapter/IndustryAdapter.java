package com.pridelia.page.interest.selectindustry.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.interest.model.Interest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * All industries, four to a row, each showing its title; the current one (isSelected) is shown
 * highlighted.
 */
public class IndustryAdapter extends BaseQuickAdapter<Interest, IndustryAdapter.ViewHolder> {

    public IndustryAdapter() {
        // Starts with an empty list; the page hands over its list with setNewData.
        super(R.layout.small_filter_item, new LinkedList<Interest>());
    }

    @Override
    protected void convert(ViewHolder helper, Interest item) {
        helper.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Interest data) {
            itemTv.setText(data.getTitle());
            itemTv.setSelected(data.isSelected());
        }
    }
}
