/*
 * Shows SearchGroup.Sample items as card rows built from the global_search_traing_card_item
 * layout. BaseQuickAdapter creates a ViewHolder for each row and calls convert for each position,
 * and convert hands the sample to bindData. The ViewHolder constructor binds all view fields, so
 * bindData can rely on them. bindData fills a recycled row from one sample: cover and avatar
 * images, owner and title rendered from HTML, the price and the sales count, and a card type label
 * chosen by a numeric type code.
 */
package com.pridelia.page.globalsearch.adapter;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.globalsearch.model.SearchGroup;
import com.pridelia.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class TraingCardAdapter extends BaseQuickAdapter<SearchGroup.Sample, TraingCardAdapter.ViewHolder> {

    public TraingCardAdapter() {
        // The adapter starts with an empty LinkedList as its backing data, so it shows no rows
        // until items are supplied.
        super(R.layout.global_search_traing_card_item, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, SearchGroup.Sample item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * Remembers the sample last bound to this row; recycled rows get a new value on every
         * bindData call.
         */
        SearchGroup.Sample data;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.cardTypeTv)
        TextView cardTypeTv;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.authorName)
        TextView authorName;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.priceContainer)
        FrameLayout priceContainer;
        @BindView(R.id.buyNumTv)
        TextView buyNumTv;

        public ViewHolder(View view) {
            super(view);
            // Must run after super(view), because the annotated fields are looked up inside this
            // row's view.
            ButterKnife.bind(this, view);
        }

        public void bindData(SearchGroup.Sample data) {
            this.data = data;

            // The placeholder drawable shows while the cover loads, so a recycled row does not
            // briefly show the previous item's cover.
            Glide.with(itemView.getContext())
                    .load(this.data.getCover())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(this.coverIv);
            Glide.with(itemView.getContext())
                    .load(this.data.getOwnerAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .into(this.avatarIv);
            // Owner text is parsed as HTML, so any markup it carries is rendered instead of being
            // shown as raw tags.
            this.authorName.setText(Html.fromHtml(this.data.getOwner()));

            // Visibility is set again on every bind because rows are reused. INVISIBLE keeps
            // freeTv's space in the layout, unlike GONE.
            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(this.data.getPrice()));

            // The sales count is narrowed to int, formatted, then placed into the buy_num format
            // string.
            buyNumTv.setText(String.format(StringUtils.getString(R.string.buy_num), StringUtils.formatNum((int) this.data.getSellCount())));

            titleTv.setText(Html.fromHtml(this.data.getTitle()));

            // Codes 12, 13 and 14 pick the count, time and prepaid card labels. Any other code
            // leaves cardTypeTv's existing text unchanged.
            switch (this.data.getType()) {
                case 12:
                    cardTypeTv.setText(R.string.count_card_option);
                    break;
                case 13:
                    cardTypeTv.setText(R.string.time_card_option);
                    break;
                case 14:
                    cardTypeTv.setText(R.string.prepaid_card_option);
                    break;
            }
        }
    }
}
