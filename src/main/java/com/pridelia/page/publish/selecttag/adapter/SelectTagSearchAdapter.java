/*
 * Shows SelectTagItem entries as rows of the select_tag_search_item layout, starting with an empty
 * LinkedList. BaseQuickAdapter calls convert for each row, which hands the item to the holder's
 * bindData. The holder's TextView is bound by ButterKnife in its constructor.
 */
package com.pridelia.page.publish.selecttag.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class SelectTagSearchAdapter extends BaseQuickAdapter<SelectTagItem, SelectTagSearchAdapter.ViewHolder> {

    public SelectTagSearchAdapter() {
        super(R.layout.select_tag_search_item, new LinkedList<SelectTagItem>());
    }

    @Override
    protected void convert(ViewHolder helper, SelectTagItem item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(SelectTagItem item) {
            // Unlike SelectTagAdapter, the name is shown as it is, with no '#' prefix.
            itemTv.setText(item.getName());
        }
    }
}
