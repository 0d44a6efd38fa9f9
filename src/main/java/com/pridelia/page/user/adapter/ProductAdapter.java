/*
 * Shows a RecyclerView list of Moment items and picks one of four row layouts from each item's
 * subject index. getDefItemViewType returns that index, and onCreateDefViewHolder inflates the
 * matching layout into the matching holder, or into a plain wildcard row for any other index.
 * convert then casts the holder back to that type and calls its bindData, which fills the views
 * from the item's creator, commodity, statistics or inventory data. For courses and cards it also
 * fills them from a JSON string parsed on every bind. The course and card holders open the item's
 * router target when the row container is tapped.
 */
package com.pridelia.page.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.city.model.City;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCard;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.WebImageUrlModifier;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class ProductAdapter extends BaseQuickAdapter<Moment, BaseViewHolder> {


    /**
     * Starts with an empty LinkedList, so mData.get(position) in getDefItemViewType walks the list
     * from one end to reach the item.
     */
    public ProductAdapter() {
        super(new LinkedList<Moment>());
    }


    @Override
    protected void convert(BaseViewHolder helper, Moment item) {
        // The subject index doubles as the item view type
        switch (item.getSubjectIndex()) {
            // Each case casts to the holder class that onCreateDefViewHolder builds for the same
            // number. Indices other than 5, 6, 7 and 9 match no case, so a wildcard row gets no
            // data bound.
            case 5:
                LearnVideoViewHolder videoViewHolder = (LearnVideoViewHolder) helper;
                videoViewHolder.bindData(item);
                break;
            case 6:
                MajorCourseViewHolder majorCourseVH = (MajorCourseViewHolder) helper;
                majorCourseVH.bindData(item);
                break;
            case 7:
                TraingClassViewHolder traingClassVH = (TraingClassViewHolder) helper;
                traingClassVH.bindData(item);
                break;
            case 9:
                TraingCardViewHolder traingCardVH = (TraingCardViewHolder) helper;
                traingCardVH.bindData(item);
                break;
        }
    }

    /**
     * getItemView inflates the layout with parent for its layout parameters. Example: viewType 7
     * gives traing_class_item wrapped in a TraingClassViewHolder. Viewtype 8, or any value not
     * listed, falls past the switch and gives wild_card_item in a plain BaseViewHolder.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 5:
                return new LearnVideoViewHolder(getItemView(R.layout.learn_video_item, parent));
            case 6:
                return new MajorCourseViewHolder(getItemView(R.layout.major_course_item, parent));
            case 7:
                return new TraingClassViewHolder(getItemView(R.layout.traing_class_item, parent));
            case 9:
                return new TraingCardViewHolder(getItemView(R.layout.traing_card_item, parent));
        }
        return new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
    }

    /**
     * The value returned here becomes the viewType passed to onCreateDefViewHolder, which ties the
     * layout choice to the item's subject index.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getSubjectIndex();
    }

    /**
     * Row holder for subject index 5. The constructor's ButterKnife.bind call fills the annotated
     * fields and wires the click handler through the LearnVideoViewHolder binding class; bindData
     * then writes an item's values into those views.
     */
    public class LearnVideoViewHolder extends BaseViewHolder {
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.verifyIv)
        ImageView verifyIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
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
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.likeIv)
        ImageView likeIv;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.commentIv)
        ImageView commentIv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.collectionIv)
        ImageView collectionIv;
        @BindView(R.id.collectionTv)
        TextView collectionTv;
        @BindView(R.id.containerLayout)
        LinearLayout containerLayout;
        /**
         * Item most recently passed to bindData. A recycled holder overwrites it on each bind.
         */
        Moment record;

        public LearnVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Requires getCreatorBackup(), getCommodityBackup() with a non-null price, and
         * getStatisticsBackup() to be non-null. Nothing here catches exceptions, so a missing one
         * throws out of convert.
         */
        public void bindData(Moment data) {
            record = data;
            // When the cover list is empty, the empty string is handed to bigImage. The
            // default_image_bg placeholder is shown while the image loads.
            Glide.with(itemView.getContext()).load(WebImageUrlModifier.bigImage(ListUtil.isEmpty(data.getCover()) ? "" : data.getCover().get(0))).apply(RequestOptions.placeholderOf(R.drawable.default_image_bg)).into(coverIv);
            titleTv.setText(data.getTitle());
            // The two apply calls combine, so the avatar gets both the circle crop and the
            // default_head placeholder.
            Glide.with(itemView.getContext()).load(WebImageUrlModifier.smallImage(data.getCreatorBackup().getAvatar())).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.default_head)).into(avatarIv);
            userNameTv.setText(data.getCreatorBackup().getName());

            // Visibility is reset on every bind, so a recycled row never keeps an earlier item's
            // state. INVISIBLE keeps freeTv's space in the layout.
            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
            // buy_num is a format string, and the formatted sell count fills its specifier.
            buyNumTv.setText(String.format(StringUtils.getString(R.string.buy_num), StringUtils.formatNum(data.getStatisticsBackup().getSellCount())));
            // record is the same object as data here, so these counts belong to the item just
            // bound.
            watchNumTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getViewCount()));
            likeTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getPraiseCount()));
            collectionTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getFavoriteCount()));
            commentTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getCommentCount()));
        }

        /**
         * Clicks on all three bound ids arrive here, and every id falls to the default branch.
         */
        @OnClick({R.id.containerLayout, R.id.avatarIv, R.id.userNameTv})
        public void onViewClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
    }


    /**
     * Row holder for subject index 6. The avatar and cover go through GlideUtil, and the price,
     * spaces, date and city come from the item's commodity, inventory, JSON and city id.
     */
    public class MajorCourseViewHolder extends BaseViewHolder {
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.verifyIv)
        ImageView verifyIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.priceContainer)
        FrameLayout priceContainer;
        @BindView(R.id.spacesTv)
        TextView spacesTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.titleLayout)
        FrameLayout titleLayout;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.locationLayout)
        LinearLayout locationLayout;
        @BindView(R.id.openClassDateTv)
        TextView openClassDateTv;
        @BindView(R.id.containerLayout)
        LinearLayout containerLayout;


        Moment record;

        public MajorCourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Requires the creator, commodity price and inventory backups to be non-null. Only the
         * date and city steps are wrapped in try blocks.
         */
        public void bindData(Moment data) {
            record = data;
            GlideUtil.with(itemView.getContext()).loadAvatar(record.getCreatorBackup().getAvatar()).into(avatarIv);

            titleTv.setText(record.getTitle());

            // The first cover entry is used, or the empty string when the list is empty.
            String cover = ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0);
            GlideUtil.with(itemView.getContext()).loadCover(cover).into(coverIv);

            userNameTv.setText(record.getCreatorBackup().getName());


            // Same reset as in the other holders: price row shown, free label hidden but still
            // taking space.
            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
            // A null available inventory is shown as 0. For example, null gives "0" and 12 gives
            // "12", and the result fills the spaces format string.
            spacesTv.setText(String.format(StringUtils.getString(R.string.spaces), String.valueOf(data.getInventoryBackup().getAvailableInventory() == null ? 0 : data.getInventoryBackup().getAvailableInventory())));


            // getMoreBackup holds JSON for a MajorCourse. Any exception, such as bad JSON or a
            // null parse result, ends in the catch, which clears the date so a recycled row does
            // not keep the previous item's date.
            try {
                MajorCourse majorCourse = JSON.parseObject(record.getMoreBackup(), MajorCourse.class);
                openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", majorCourse.getStartDate()));
            } catch (Exception e) {
                openClassDateTv.setText("");
            }

            try {
                // If the lookup fails or yields null, city.getCity() throws and the catch empties
                // the location text.
                City city = DummyDataUtil.getCityById(record.getCityId());
                locationTv.setText(city.getCity());
            } catch (Exception e) {
                locationTv.setText("");
            }


        }

        /**
         * Only the container click has an action; avatar and name clicks match no case.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.containerLayout:
                    onContainerLayoutClick();
                    break;

            }
        }


        /**
         * Reads record, so bindData must have run on this holder before a click. The target opened
         * is the one from the last bound item.
         */
        private void onContainerLayoutClick() {
            Router.start(record.getRouter());
        }
    }

    /**
     * Row holder for subject index 7. It has the same views and steps as MajorCourseViewHolder,
     * except that its JSON is read as a TrainingCourse.
     */
    public class TraingClassViewHolder extends BaseViewHolder {
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.verifyIv)
        ImageView verifyIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.priceContainer)
        FrameLayout priceContainer;
        @BindView(R.id.spacesTv)
        TextView spacesTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.titleLayout)
        FrameLayout titleLayout;
        @BindView(R.id.locationTv)
        TextView locationTv;
        @BindView(R.id.locationLayout)
        LinearLayout locationLayout;
        @BindView(R.id.openClassDateTv)
        TextView openClassDateTv;
        @BindView(R.id.containerLayout)
        LinearLayout containerLayout;

        Moment record;

        public TraingClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Moment data) {
            // Same preconditions as the major-course bind: the creator, commodity price and
            // inventory backups must be non-null.
            record = data;
            GlideUtil.with(itemView.getContext()).loadAvatar(record.getCreatorBackup().getAvatar()).into(avatarIv);
            titleTv.setText(record.getTitle());

            String cover = ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0);
            GlideUtil.with(itemView.getContext()).loadCover(cover).into(coverIv);

            userNameTv.setText(record.getCreatorBackup().getName());

            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
            spacesTv.setText(String.format(StringUtils.getString(R.string.spaces), String.valueOf(data.getInventoryBackup().getAvailableInventory() == null ? 0 : data.getInventoryBackup().getAvailableInventory())));

            // A parse failure or a missing result leaves the date empty rather than showing a
            // stale one.
            try {
                TrainingCourse trainingCourse = JSON.parseObject(record.getMoreBackup(), TrainingCourse.class);
                openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", trainingCourse.getStartDate()));
            } catch (Exception e) {
                openClassDateTv.setText("");
            }

            try {
                // Any failure in the city lookup or name read clears locationTv.
                City city = DummyDataUtil.getCityById(record.getCityId());
                locationTv.setText(city.getCity());
            } catch (Exception e) {
                locationTv.setText("");
            }
        }

        /**
         * Only R.id.containerLayout leads anywhere; the other two ids fall through the switch.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.containerLayout:
                    onContainerLayoutClick();
                    break;

            }
        }


        /**
         * Opens the router target of whichever item was last bound.
         */
        private void onContainerLayoutClick() {
            Router.start(record.getRouter());
        }
    }

    /**
     * Row holder for subject index 9. It shows the price, sell count and the card type,
     * effective-date rule and validity period read from the item's JSON card data.
     */
    public class TraingCardViewHolder extends BaseViewHolder {

        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.verifyIv)
        ImageView verifyIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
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
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.titleLayout)
        FrameLayout titleLayout;
        @BindView(R.id.cardTypeTv)
        TextView cardTypeTv;
        @BindView(R.id.cardTypeLayout)
        LinearLayout cardTypeLayout;
        @BindView(R.id.effectiveDataTv)
        TextView effectiveDataTv;
        @BindView(R.id.validityTv)
        TextView validityTv;
        @BindView(R.id.validityUnitTv)
        TextView validityUnitTv;
        @BindView(R.id.containerLayout)
        LinearLayout containerLayout;

        Moment record;

        public TraingCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Requires the creator, commodity price and statistics backups to be non-null. The card
         * fields below are each guarded separately.
         */
        public void bindData(Moment data) {
            record = data;
            GlideUtil.with(itemView.getContext()).loadAvatar(record.getCreatorBackup().getAvatar()).into(avatarIv);
            titleTv.setText(record.getTitle());


            // Uses the first cover URL, or the empty string for an empty list.
            GlideUtil.with(itemView.getContext()).loadCover(ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0)).into(coverIv);

            userNameTv.setText(record.getCreatorBackup().getName());


            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
            // The sell count is formatted and placed into the buy_num format string.
            buyNumTv.setText(String.format(StringUtils.getString(R.string.buy_num), StringUtils.formatNum(data.getStatisticsBackup().getSellCount())));

            // Stays null when parsing fails. Each following try then throws on its first use of
            // trainingCard and its catch clears that view's text.
            TrainingCard trainingCard = null;
            try {
                trainingCard = JSON.parseObject(record.getMoreBackup(), TrainingCard.class);
            } catch (Exception e) {

            }


            // A null card type also ends in the catch, because switching on a null String throws
            // NullPointerException.
            try {
                // Maps each card type string to its display label. Any other value matches no case
                // and clears the text.
                switch (trainingCard.getCardType()) {
                    case "measured_card":
                        cardTypeTv.setText(R.string.count_card_option);
                        break;
                    case "time_card":
                        cardTypeTv.setText(R.string.time_card_option);
                        break;
                    case "rechargeable_card":
                        cardTypeTv.setText(R.string.prepaid_card_option);
                        break;
                    default:
                        cardTypeTv.setText("");
                        break;
                }
            } catch (Exception e) {
                cardTypeTv.setText("");
            }


            // Example: "attendance" shows the attendance_effective text, while a null value or a
            // failed parse leaves the view empty.
            try {
                // Only "immediate" and "attendance" have labels. Other values clear the text.
                switch (trainingCard.getTakeEffectType()) {
                    case "immediate":
                        effectiveDataTv.setText(R.string.immediate_effective);
                        break;
                    case "attendance":
                        effectiveDataTv.setText(R.string.attendance_effective);
                        break;
                    default:
                        effectiveDataTv.setText("");
                        break;
                }
            } catch (Exception e) {
                effectiveDataTv.setText("");
            }

            // String.valueOf turns the period into text. A null trainingCard throws here and the
            // catch leaves validityTv empty.
            try {
                validityTv.setText(String.valueOf(trainingCard.getTakeEffectPeriod()));
            } catch (Exception e) {
                validityTv.setText("");
            }

        }

        /**
         * The container click starts navigation; clicks on the avatar and name match no case.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.containerLayout:
                    onContainerLayoutClick();
                    break;

            }
        }


        /**
         * Depends on record being set by bindData before any click reaches this holder.
         */
        private void onContainerLayoutClick() {
            Router.start(record.getRouter());
        }
    }

}
