/*
 * Lists TraingCard entries as rows of the select_traing_card_item layout, starting with an empty
 * LinkedList. For each row BaseQuickAdapter calls convert, which passes the card to the holder's
 * bindData. bindData sets the type label from the card's type code, the selection icon from its
 * selected flag, and the title text.
 */
package com.pridelia.page.publish.selecttraingcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class TraingCardAdapter extends BaseQuickAdapter<TraingCard, TraingCardAdapter.ViewHolder> {
    public TraingCardAdapter() {
        super(R.layout.select_traing_card_item, new LinkedList<TraingCard>());
    }

    @Override
    protected void convert(ViewHolder helper, TraingCard item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cardTypeTv)
        TextView cardTypeTv;
        @BindView(R.id.cardTitleTv)
        TextView cardTitleTv;
        @BindView(R.id.selectIv)
        ImageView selectIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TraingCard card) {
            // 1: time card, 2: count card, 3: prepaid card
            switch (card.getType()) {
                // A type outside 1 to 3 matches no case, so cardTypeTv keeps whatever text it last
                // had.
                case 1:
                    cardTypeTv.setText(R.string.time_card);
                    break;
                case 2:
                    cardTypeTv.setText(R.string.count_card);
                    break;
                case 3:
                    cardTypeTv.setText(R.string.prepaid_card);
                    break;
            }
            // Both branches set an image, so a reused holder never keeps the icon of the row it
            // showed before.
            if (card.isSelected()) {
                selectIv.setImageResource(R.drawable.interest_elect);
            } else {
                selectIv.setImageResource(R.drawable.interest_normal);
            }
            cardTitleTv.setText(card.getTitle());
        }
    }

}
