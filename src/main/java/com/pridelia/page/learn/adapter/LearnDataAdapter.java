/*
 * Shows a mixed list of Moment records, and each record's subject index picks the row it is drawn
 * with. getDefItemViewType returns that index as the view type. onCreateDefViewHolder builds the
 * matching holder and layout for 5, 6, 7 and 9. convert casts the holder it is given back to that
 * same type and calls its bindData. Any other index gets a plain holder over a wildcard layout
 * that convert leaves untouched. Each holder keeps the Moment it last bound so that its click
 * handler can open the creator's user page or start the record's own route.
 */
package com.pridelia.page.learn.adapter;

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
import com.pridelia.utils.widget.RoundCornerImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class LearnDataAdapter extends BaseQuickAdapter<Moment,BaseViewHolder> {


    /**
     * The adapter starts with an empty LinkedList as its backing data; records arrive later
     * through the base adapter's data methods.
     */
    public LearnDataAdapter() {
        super(new LinkedList<Moment>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Moment item) {
        // This switch must use the same cases as onCreateDefViewHolder, because the casts assume
        // the holder was built for this item's index. For example, index 6 always arrives with a
        // MajorCourseViewHolder. Adding a type therefore means editing both switches.
        switch (item.getSubjectIndex()){

            case 5:
                //视频教学
                LearnVideoViewHolder learnVideoViewHolder = (LearnVideoViewHolder) helper;
                learnVideoViewHolder.bindData(item);
                break;
            case 6:
                //专业课程
                MajorCourseViewHolder majorCourseViewHolder = (MajorCourseViewHolder) helper;
                majorCourseViewHolder.bindData(item);
                break;

            case 7:
                //培训班课程
                TraingClassViewHolder traingClassViewHolder = (TraingClassViewHolder) helper;
                traingClassViewHolder.bindData(item);
                break;

            case 9:
                //培训卡
                TraingCardViewHolder traingCardViewHolder = (TraingCardViewHolder) helper;
                traingCardViewHolder.bindData(item);
                break;

            // Unmatched indexes, including every row served by the wildcard holder, get no data
            // bound.
            default:
                break;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        // viewType is the subject index from getDefItemViewType, so index 9 inflates
        // traing_card_item and builds a TraingCardViewHolder, whose constructor binds its views.
        switch (viewType) {
            case 5:
                //视频教学
                baseViewHolder = new LearnVideoViewHolder(getItemView(R.layout.learn_video_item,parent));
                break;

            case 6:
                //专业课程
                baseViewHolder = new MajorCourseViewHolder(getItemView(R.layout.major_course_item,parent));
                break;

            case 7:
                //培训班课程
                baseViewHolder = new TraingClassViewHolder(getItemView(R.layout.traing_class_item,parent));
                break;

            case 9:
                //培训卡
                baseViewHolder = new TraingCardViewHolder(getItemView(R.layout.traing_card_item,parent));
                break;

            // An unlisted index, for example 8, falls back to a plain holder over wild_card_item,
            // so an unexpected type still yields a row instead of failing a cast.
            default:
                baseViewHolder = new BaseViewHolder(getItemView(R.layout.wild_card_item,parent));
                break;
        }
        return baseViewHolder;
    }


    @Override
    protected int getDefItemViewType(int position) {
        // Using the subject index as the view type is what keeps the two switches above in step
        // for the same item.
        return mData.get(position).getSubjectIndex();
    }

    /**
     * Row for subject index 5: it shows the cover, the creator, the price and sell count, and the
     * view, like, favorite and comment counters.
     */
    public class LearnVideoViewHolder extends BaseViewHolder{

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
         * Set by bindData and read by onViewClick, so a click is handled against whichever Moment
         * was bound most recently.
         */
        Moment record;

        public LearnVideoViewHolder(View view) {
            super(view);
            // Binding runs once per holder, when it is created; bindData then runs again each time
            // the recycled holder shows another record.
            ButterKnife.bind(this, view);
        }

        public void bindData(Moment data) {
            this.record = data;


            // Only the first cover URL is used, passed through bigImage; an empty cover list
            // passes an empty string instead of indexing into the list.
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.bigImage(ListUtil.isEmpty(data.getCover()) ? "" : data.getCover().get(0)))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);

            titleTv.setText(data.getTitle());

            // The avatar goes through smallImage and a circle-crop transform, while the cover
            // above goes through bigImage with no transform.
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.smallImage(data.getCreatorBackup().getAvatar()))
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    .into(avatarIv);

            userNameTv.setText(data.getCreatorBackup().getName());

            // The price is always shown and the free label hidden; INVISIBLE, unlike GONE, keeps
            // the free label's space in the layout.
            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);

            // getPrice is unboxed with doubleValue, so the commodity and its price must be
            // non-null whenever this row is bound.
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));

            // The buy_num resource serves as the format pattern, with the formatted sell count as
            // its only argument.
            buyNumTv.setText(String.format(StringUtils.getString(R.string.buy_num), StringUtils.formatNum(data.getStatisticsBackup().getSellCount())));

            //statistics
            watchNumTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getViewCount()));

            // These counters read from record, which bindData set to data above, so both names
            // refer to the same Moment.
            likeTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getPraiseCount()));
            collectionTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getFavoriteCount()));
            commentTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getCommentCount()));

        }
        /**
         * The avatar and the user name share one branch that opens /user/UserPage with the
         * creator's id; the container starts the route carried by the record.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.avatarIv:
                case R.id.userNameTv:
                    ARouter.getInstance().build("/user/UserPage").withString("userId",record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    Router.start(record.getRouter());
                    break;
            }
        }
    }

    /**
     * Row for subject index 7: it shows available inventory, a start date and a city instead of
     * the video counters.
     */
    public class TraingClassViewHolder extends BaseViewHolder{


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

        /**
         * Holds the last bound Moment, which the click handler uses for the creator id and the
         * route.
         */
        Moment record;

        public TraingClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Moment data) {
            this.record = data;

            // Images load through GlideUtil's avatar and cover helpers rather than the raw Glide
            // chains used by the video holder.
            GlideUtil.with(itemView.getContext()).loadAvatar(record.getCreatorBackup().getAvatar()).into(avatarIv);
            titleTv.setText(record.getTitle());
            GlideUtil.with(itemView.getContext()).loadCover(ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0)).into(coverIv);
            userNameTv.setText(record.getCreatorBackup().getName());
            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
            // A null available inventory shows as 0; for example null gives "0" and 12 gives "12"
            // as the argument to the spaces pattern.
            spacesTv.setText(String.format(StringUtils.getString(R.string.spaces), String.valueOf(data.getInventoryBackup().getAvailableInventory() == null ? 0 : data.getInventoryBackup().getAvailableInventory())));
            // Extra details are JSON in moreBackup; a parse failure, a null result or a formatting
            // error blanks the date instead of aborting the rest of the bind.
            try {
                TrainingCourse trainingCourse = JSON.parseObject(record.getMoreBackup(), TrainingCourse.class);
                openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd",trainingCourse.getStartDate()));
            }catch (Exception e){
                openClassDateTv.setText("");
            }
            // The city comes from a lookup by id; if that throws, or returns null so that getCity
            // throws, the location is left empty.
            try {
                City city = DummyDataUtil.getCityById(record.getCityId());
                locationTv.setText(city.getCity());
            }catch (Exception e){
                locationTv.setText("");
            }

        }

        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.avatarIv:
                case R.id.userNameTv:
                    ARouter.getInstance().build("/user/UserPage").withString("userId",record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    Router.start(record.getRouter());
                    break;
            }
        }

    }

    /**
     * Row for subject index 6; it has the same fields and binding steps as the training class
     * holder and differs only in parsing moreBackup as MajorCourse.
     */
    public class MajorCourseViewHolder extends BaseViewHolder{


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

        public void bindData(Moment data) {
            this.record = data;

            GlideUtil.with(itemView.getContext()).loadAvatar(record.getCreatorBackup().getAvatar()).into(avatarIv);
            titleTv.setText(record.getTitle());
            GlideUtil.with(itemView.getContext()).loadCover(ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0)).into(coverIv);
            userNameTv.setText(record.getCreatorBackup().getName());
            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
            spacesTv.setText(String.format(StringUtils.getString(R.string.spaces), String.valueOf(data.getInventoryBackup().getAvailableInventory() == null ? 0 : data.getInventoryBackup().getAvailableInventory())));
            try {
                // Parsing as MajorCourse is the one step where this bind differs from the training
                // class bind.
                MajorCourse majorCourse = JSON.parseObject(record.getMoreBackup(), MajorCourse.class);
                openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd",majorCourse.getStartDate()));
            }catch (Exception e){
                openClassDateTv.setText("");
            }
            try {
                City city = DummyDataUtil.getCityById(record.getCityId());
                locationTv.setText(city.getCity());
            }catch (Exception e){
                locationTv.setText("");
            }

        }

        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.avatarIv:
                case R.id.userNameTv:
                    ARouter.getInstance().build("/user/UserPage").withString("userId",record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    Router.start(record.getRouter());
                    break;
            }
        }

    }

    /**
     * Row for subject index 9: it adds the card type, how the card takes effect, and the validity
     * period.
     */
    public class TraingCardViewHolder extends BaseViewHolder{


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

        public void bindData(Moment data) {
            this.record = data;

            // The header and price steps match the class and course holders, but this row shows a
            // buy count where they show inventory.
            GlideUtil.with(itemView.getContext()).loadAvatar(record.getCreatorBackup().getAvatar()).into(avatarIv);
            titleTv.setText(record.getTitle());
            GlideUtil.with(itemView.getContext()).loadCover(ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0)).into(coverIv);
            userNameTv.setText(record.getCreatorBackup().getName());
            priceLayout.setVisibility(View.VISIBLE);
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));

            buyNumTv.setText(String.format(StringUtils.getString(R.string.buy_num), StringUtils.formatNum(data.getStatisticsBackup().getSellCount())));

            // trainingCard starts as null, so a failed parse leaves it null; each block below then
            // throws on it and falls into its own catch, which blanks only that field.
            TrainingCard trainingCard = null;
            try {
                trainingCard = JSON.parseObject(record.getMoreBackup(), TrainingCard.class);
            }catch (Exception e){
            }
            try {
                // The card type picks a label: time_card, measured_card and rechargeable_card map
                // to the three option strings, and any other value shows empty. A null type also
                // lands in the catch, because switching on a null String throws.
                switch (trainingCard.getCardType()){
                    case "time_card":
                        cardTypeTv.setText(R.string.time_card_option);
                        break;
                    case "measured_card":
                        cardTypeTv.setText(R.string.count_card_option);
                        break;
                    case "rechargeable_card":
                        cardTypeTv.setText(R.string.prepaid_card_option);
                        break;
                    default:
                        cardTypeTv.setText("");
                        break;
                }
            }catch (Exception e){
                cardTypeTv.setText("");
            }

            try {
                // Same pattern for the take-effect type: attendance and immediate get their
                // labels, and every other value is blanked.
                switch (trainingCard.getTakeEffectType()){
                    case "attendance":
                        effectiveDataTv.setText(R.string.attendance_effective);
                        break;
                    case "immediate":
                        effectiveDataTv.setText(R.string.immediate_effective);
                        break;
                    default:
                        effectiveDataTv.setText("");
                        break;
                }
            }catch (Exception e){
                effectiveDataTv.setText("");
            }
            try {
                // The period is shown as text, so 30 becomes "30"; a null trainingCard throws here
                // and the catch clears the field.
                validityTv.setText(String.valueOf(trainingCard.getTakeEffectPeriod()));
            }catch (Exception e){
                validityTv.setText("");
            }

        }

        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.avatarIv:
                case R.id.userNameTv:
                    ARouter.getInstance().build("/user/UserPage").withString("userId",record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    Router.start(record.getRouter());
                    break;
            }
        }

    }

    /**
     * Image-only ad row made of a rounded picture and a clickable container.
     */
    public class AdViewHolder extends BaseViewHolder{

        @BindView(R.id.adIv)
        RoundCornerImageView adIv;
        @BindView(R.id.containerLayout)
        FrameLayout containerLayout;

        public AdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Moment data){
            // Loads the first cover URL exactly as given, without the size modifier the video
            // holder applies, and falls back to an empty string when the list is empty.
            Glide.with(itemView.getContext())
                    .load(ListUtil.isEmpty(data.getCover()) ? "" : data.getCover().get(0))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(adIv);
        }

        @OnClick(R.id.containerLayout)
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.containerLayout:
                    break;
            }
        }
    }

}
