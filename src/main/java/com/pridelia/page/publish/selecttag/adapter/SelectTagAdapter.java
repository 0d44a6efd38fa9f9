/*
 * Shows SelectTagItem entries as rows built from the select_tag_item layout, starting from an
 * empty LinkedList. For each row BaseQuickAdapter calls convert, which passes the item to the
 * holder's bindData. The holder gets its TextView from ButterKnife when it is constructed.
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

public class SelectTagAdapter extends BaseQuickAdapter<SelectTagItem, SelectTagAdapter.ViewHolder> {

    public SelectTagAdapter() {
        super(R.layout.select_tag_item, new LinkedList<SelectTagItem>());
    }

    @Override
    protected void convert(ViewHolder helper, SelectTagItem item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tagTv)
        TextView tagTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(SelectTagItem item) {
            // An item named "yoga" shows as "#yoga".
            tagTv.setText("#" + item.getName());
        }
    }
}
