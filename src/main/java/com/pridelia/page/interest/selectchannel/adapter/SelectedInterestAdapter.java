package com.pridelia.page.interest.selectchannel.adapter;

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
 * The channels chosen for the home page, four to a row, in tab order. In edit mode (the item's
 * isEdit) each shows a delete mark, since a tap then removes it.
 */
public class SelectedInterestAdapter extends BaseQuickAdapter<Interest, SelectedInterestAdapter.ViewHolder> {

    public SelectedInterestAdapter() {
        // Starts with an empty list; the page hands over its selection with setNewData.
        super(R.layout.interest_selected_channel_item, new LinkedList<Interest>());
    }

    @Override
    protected void convert(ViewHolder helper, Interest item) {
        helper.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;
        @BindView(R.id.deleteTv)
        TextView deleteTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Interest data) {
            itemTv.setText(data.getTitle());
            itemTv.setSelected(true);
            deleteTv.setVisibility(data.isEdit() ? View.VISIBLE : View.GONE);
        }
    }
}
