package com.pridelia.page.publish.selectinterest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The rows of the selected industry in PublishSelectInterestPage, one per row: type 1 (the
 * industry itself) shows the industry's title, type 2 the add text, type 3 the category's title.
 */
public class PublishInterestAdapter extends BaseQuickAdapter<PublishInterestItem, PublishInterestAdapter.ViewHolder> {

    public PublishInterestAdapter() {
        // Starts with an empty list; the page hands over an industry's rows with setNewData.
        super(R.layout.big_filter_item, new LinkedList<PublishInterestItem>());
    }

    @Override
    protected void convert(ViewHolder helper, PublishInterestItem item) {
        helper.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(PublishInterestItem data) {
            switch (data.getType()) {
                case 1:
                    itemTv.setText(data.getParent().getTitle());
                    break;
                case 2:
                    itemTv.setText(R.string.add_interest_category);
                    break;
                default:
                    itemTv.setText(data.getTitle());
                    break;
            }
        }
    }
}
