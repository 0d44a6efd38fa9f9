/*
 * Shows selectable tags as list rows; BaseQuickAdapter calls convert for each row, which hands the
 * item to the holder to render its name.
 */
package com.pridelia.page.publish.normalvideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class TagAdapter extends BaseQuickAdapter<SelectTagItem, TagAdapter.ViewHolder> {

    public TagAdapter() {
        // Starts with an empty LinkedList, so rows appear only once data is given to the adapter.
        super(R.layout.tag_item, new LinkedList<SelectTagItem>());
    }

    @Override
    protected void convert(ViewHolder helper, SelectTagItem item) {
        helper.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            // Fills itemTv from the row view; bindData depends on this having run.
            ButterKnife.bind(this, view);
        }

        public void bindData(final SelectTagItem data){
            // A name "Run" shows as "#Run"; a null name shows as "#null".
            itemTv.setText("#" + data.getName());
        }
    }
}
