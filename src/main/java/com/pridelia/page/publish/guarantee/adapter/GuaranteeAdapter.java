/*
 * Shows guarantee options as rows with a title, a content text and a checkbox, using a ViewHolder
 * that finds its three views once per row. The click listener is installed in the constructor, so
 * every instance toggles on tap without the page adding one. convert then redraws a row from its
 * item's flag.
 */
package com.pridelia.page.publish.guarantee.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Guarantee options with a tick each. A tap on a row flips that item's selected flag, so the page
 * reads the choice straight from getData().
 */
public class GuaranteeAdapter extends BaseQuickAdapter<GuaranteeItem, GuaranteeAdapter.ViewHolder> {

    public GuaranteeAdapter() {
        // Starts with an empty list. The page later swaps in the loaded items with setNewData.
        super(R.layout.guarantee_select_item, new LinkedList<GuaranteeItem>());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag on the item is what counts, and the checkbox only mirrors it when the
                // row is redrawn.
                GuaranteeItem item = getItem(position);
                item.setSelected(!item.isSelected());
                // Redraws just this row, so its checkbox picks up the new flag.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void convert(ViewHolder helper, GuaranteeItem item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        TextView titleTv;
        TextView contentTv;
        CheckBox selectCb;

        public ViewHolder(View view) {
            super(view);
            // Found once per row view and reused for every item later bound to that view.
            titleTv = view.findViewById(R.id.titleTv);
            contentTv = view.findViewById(R.id.contentTv);
            selectCb = view.findViewById(R.id.selectCb);
        }

        public void bindData(GuaranteeItem data) {
            titleTv.setText(data.getTitle());
            contentTv.setText(data.getContent());
            selectCb.setChecked(data.isSelected());
        }
    }
}
