/*
 * Shows a list of Interest items, each as its title with a leading '#'. Rows come from the
 * interest_display_item layout, the holder binds its text view when it is built, and convert hands
 * each item to that holder.
 */
package com.pridelia.page.publish.info.adapter;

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
        super(R.layout.interest_display_item, new LinkedList<>());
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
            // Plain string concatenation, so a null title shows as "#null".
            itemTv.setText("#"+data.getTitle());
        }
    }
}
