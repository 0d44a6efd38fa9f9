package com.pridelia.page.interest.selectpublishinterest.adapter;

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
 * The interests selected for a post, four to a row. A type 0 item is the trailing "add" button and
 * shows the add text; the selected interests (type 1) are shown highlighted.
 */
public class SelectedInterestAdapter extends BaseQuickAdapter<Interest, SelectedInterestAdapter.ViewHolder> {

    public SelectedInterestAdapter() {
        // Starts with an empty list; the page hands over its selection with setNewData.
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
            if (data.getType() == 0) {
                itemTv.setText(R.string.add_interest);
                itemTv.setSelected(false);
            } else {
                itemTv.setText(data.getTitle());
                itemTv.setSelected(true);
            }
        }
    }
}
