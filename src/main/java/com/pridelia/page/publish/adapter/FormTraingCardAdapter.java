package com.pridelia.page.publish.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Shows the training cards bound in a course form. Removal is left to the host: each row's delete
 * button is registered as a child click.
 */
public class FormTraingCardAdapter extends BaseQuickAdapter<TraingCard, FormTraingCardAdapter.ViewHolder> {
    public FormTraingCardAdapter() {
        super(R.layout.form_traing_card_item, new LinkedList<TraingCard>());
    }

    @Override
    protected void convert(ViewHolder helper, TraingCard item) {
        helper.bindData(item);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // With the item animator removed, deleting a card redraws the list at once.
        recyclerView.setItemAnimator(null);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.cardTitleTv)
        TextView cardTitleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Clicks on deleteBtn reach the adapter's OnItemChildClickListener, not its item click
            // listener.
            addOnClickListener(R.id.deleteBtn);
        }

        public void bindData(TraingCard data) {
            cardTitleTv.setText(data.getTitle());
        }
    }
}
