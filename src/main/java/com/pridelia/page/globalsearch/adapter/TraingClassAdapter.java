/*
 * Shows SearchGroup.Sample items as class rows built from the global_search_traing_class_item
 * layout. BaseQuickAdapter supplies a ViewHolder for each row and calls convert, and convert
 * passes the sample to bindData. Like the card adapter, bindData loads the cover and the round
 * avatar, renders owner and title from HTML, and shows the price and the sales count. It also
 * fills a course count from the sample's total duration, and a city name looked up from the
 * sample's city id.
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
import com.pridelia.city.model.City;
import com.pridelia.page.globalsearch.model.SearchGroup;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class TraingClassAdapter extends BaseQuickAdapter<SearchGroup.Sample, TraingClassAdapter.ViewHolder> {

    public TraingClassAdapter() {
        // The backing list starts as an empty LinkedList, so no rows appear until items are
        // supplied.
        super(R.layout.global_search_traing_class_item, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, SearchGroup.Sample item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.locationIv)
        ImageView locationIv;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.durationTv)
        TextView durationTv;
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

        /**
         * The sample last bound to this row, replaced each time bindData runs on the recycled
         * view.
         */
        SearchGroup.Sample data;

        public ViewHolder(View view) {
            super(view);
            // Binding happens right after super(view), and bindData depends on these fields being
            // set.
            ButterKnife.bind(this, view);
        }

        public void bindData(SearchGroup.Sample data) {
            this.data = data;

            Glide.with(itemView.getContext())
                    .load(this.data.getCover())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(this.coverIv);
            Glide.with(itemView.getContext())
                    .load(this.data.getOwnerAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .into(this.avatarIv);
            this.authorName.setText(Html.fromHtml(this.data.getOwner()));

            // Because rows are recycled, both visibility states are set again on every bind.
            // freeTv stays hidden but keeps its layout space.
            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getPrice()));

            // The sales count is cast to int before formatting and then fills the buy_num string
            // template.
            buyNumTv.setText(String.format(StringUtils.getString(R.string.buy_num), StringUtils.formatNum((int) data.getSellCount())));

            titleTv.setText(Html.fromHtml(this.data.getTitle()));

            // The total duration is turned into a string and placed into course_num_label. For a
            // value of 8, the template gets "8".
            durationTv.setText(String.format(StringUtils.getString(R.string.course_num_label), String.valueOf(this.data.getDurationTotal())));

            // Any exception from looking up the city or reading its name is caught, including a
            // null result when the city name is read.
            try {
                City city = DummyDataUtil.getCityById(this.data.getCity());
                locationTv.setText(city.getCity());
            } catch (Exception e) {
                // Clearing the text on failure keeps a recycled row from still showing the
                // previous item's city.
                locationTv.setText("");
            }
        }
    }
}
