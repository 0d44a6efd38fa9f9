/*
 * Shows interests as list rows; BaseQuickAdapter calls convert for each row, which hands the item
 * to the holder to render its title.
 */
package com.pridelia.page.publish.normalvideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.interest.model.Interest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class InterestAdapter extends BaseQuickAdapter<Interest, InterestAdapter.ViewHolder> {

    public InterestAdapter() {
        // Starts with an empty LinkedList, so rows appear only once data is given to the adapter.
        super(R.layout.interest_display_item, new LinkedList<Interest>());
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

        public void bindData(final Interest data){
            // A title "Run" shows as "#Run"; a null title shows as "#null".
            itemTv.setText("#" + data.getTitle());
        }
    }
}
