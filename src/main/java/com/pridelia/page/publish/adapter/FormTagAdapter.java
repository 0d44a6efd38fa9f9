/*
 * Shows selected tags in a RecyclerView. Each SelectTagItem becomes a form_tag_item row whose text
 * is its name with a "#" in front. Each row registers its deleteBtn with the base adapter's
 * child-click handling, so the adapter's child-click listener receives delete taps.
 */
package com.pridelia.page.publish.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class FormTagAdapter extends BaseQuickAdapter<SelectTagItem, FormTagAdapter.ViewHolder> {
    public FormTagAdapter() {
        super(R.layout.form_tag_item, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, SelectTagItem item) {
        helper.bindData(item);

    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // Runs after the base binding, so the null animator replaces any animator already set on
        // the recycler, and rows change without add or remove animations.
        recyclerView.setItemAnimator(null);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tagTv)
        TextView tagTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            addOnClickListener(R.id.deleteBtn);
        }

        public void bindData(SelectTagItem data) {
            tagTv.setText("#" + data.getName());
        }

    }
}
