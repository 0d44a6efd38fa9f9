/*
 * Shows a list of region header items in the detail_header layout, with each row's text chosen by
 * the item's type. Type 1 shows the item's own name, type 2 a localizing-now message and type 3 a
 * retry label.
 */
package com.pridelia.page.detail.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.selectregion.model.HeaderRegionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class DetailHeaderAdapter extends BaseQuickAdapter<HeaderRegionItem, DetailHeaderAdapter.SelectRegionHeaderViewHolder> {
    public DetailHeaderAdapter() {
        // Every row uses the detail_header layout, and the list starts empty.
        super(R.layout.detail_header, new LinkedList<HeaderRegionItem>());
    }

    @Override
    protected void convert(SelectRegionHeaderViewHolder helper, HeaderRegionItem item) {
        helper.bindData(item);
    }

    public static class SelectRegionHeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;


        public SelectRegionHeaderViewHolder(View view) {
            super(view);
            // Binds itemTv to the row's view; it stays null until this runs.
            ButterKnife.bind(this, view);
        }

        public void bindData(HeaderRegionItem item) {
            // Types other than 1, 2 and 3 set no text.
            switch (item.getType()) {
                case 1:
                    itemTv.setText(item.getName());
                    break;
                case 2:
                    itemTv.setText(R.string.localizing_now);
                    break;
                case 3:
                    itemTv.setText(R.string.retry);
                    break;
            }
        }
    }
}
