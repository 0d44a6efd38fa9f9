/*
 * Shows a list of Interest entries as "#" plus each entry's title, one interest_display_item row
 * per entry. The adapter starts with an empty LinkedList; for each row convert passes the entry to
 * the holder's bindData, which writes the text into itemTv.
 */
package com.pridelia.page.publish.photo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.interest.model.Interest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/*
* 图文记录 兴趣展示 adapter*/
public class InterestAdapter extends BaseQuickAdapter<Interest, InterestAdapter.ViewHolder> {
    public InterestAdapter() {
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
            // Fills itemTv once per holder; bindData relies on it being set.
            ButterKnife.bind(this, view);
        }

        public void bindData(Interest data) {
            // String concatenation turns a null title into "#null" rather than failing.
            itemTv.setText("#" + data.getTitle());
        }
    }
}
