/*
 * Shows TagItem entries as rows of the tag_item layout, starting with an empty LinkedList.
 * BaseQuickAdapter calls convert for each row, which passes the item to the holder's bindData. The
 * holder binds its TextView through ButterKnife in its constructor.
 */
package com.pridelia.page.publish.tag.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.tag.model.TagItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class TagAdapter extends BaseQuickAdapter<TagItem, TagAdapter.ViewHolder> {

    public TagAdapter() {
        super(R.layout.tag_item, new LinkedList<TagItem>());
    }

    @Override
    protected void convert(ViewHolder helper, TagItem item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TagItem data) {
            // A tag named "swim" displays as "#swim".
            itemTv.setText("#" + data.getName());
        }
    }
}
