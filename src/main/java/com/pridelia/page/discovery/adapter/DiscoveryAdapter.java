/*
 * Shows a list of Moment records in a BaseQuickAdapter whose row layout depends on the moment's
 * subject index, which doubles as the view type. getDefItemViewType returns that index, and
 * onCreateDefViewHolder turns 1, 2, 3, 5 and 6 into the photo, video, info, learn-video and
 * major-course holders on their own layouts. Any other index becomes a plain holder on a wildcard
 * layout, and convert casts back to the same class to call bindData. Each holder keeps the bound
 * Moment in record, and its click handler opens the creator's user page or the moment's own router
 * target.
 */
package com.pridelia.page.discovery.adapter;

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
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.WebImageUrlModifier;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The data list starts as an empty LinkedList held by the base adapter, so no rows show until
 * moments are handed to the base class.
 */
public class DiscoveryAdapter extends BaseQuickAdapter<Moment, BaseViewHolder> {
    public DiscoveryAdapter() {
        super(new LinkedList<Moment>());
    }
    /**
     * Called by the base adapter for each row with the holder made in onCreateDefViewHolder; both
     * switch on the same subject index, so each cast here matches the class created there. Indexes
     * without a case, such as 4, reach no branch, so wildcard rows are left exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, Moment item) {
        // the view type is the moment's subject index
        switch (item.getSubjectIndex()) {
            case 1:{
                ((PhotoViewHolder)helper).bindData(item);
                break;
            }
            case 2:{
                ((VideoViewHolder)helper).bindData(item);
                break;
            }
            case 3:{
                ((InfoViewHolder)helper).bindData(item);
                break;
            }
            case 5:{
                ((LearnVideoViewHolder)helper).bindData(item);
                break;
            }
            case 6:{
                ((MajorCourseViewHolder)helper).bindData(item);
                break;
            }

        }
    }
    /**
     * Passes the subject index through unchanged, so a moment with index 5 gets view type 5 and
     * the base adapter creates and reuses learn-video holders for it.
     */
    @Override
    protected int getDefItemViewType(int position) {return mData.get(position).getSubjectIndex();}
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for viewType with getItemView and wraps it in the holder class whose
        // bindData convert later calls; the holder constructor binds the child views at once, so a
        // layout missing a required child fails here.
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case 1:{
                baseViewHolder = new PhotoViewHolder(getItemView(R.layout.home_photo_item, parent));
                break;
            }
            case 2:{
                baseViewHolder = new VideoViewHolder(getItemView(R.layout.home_video_item, parent));
                break;
            }
            case 3:{
                baseViewHolder = new InfoViewHolder(getItemView(R.layout.home_info_item, parent));
                break;
            }
            case 5:{
                baseViewHolder = new LearnVideoViewHolder(getItemView(R.layout.learn_video_item, parent));
                break;
            }
            case 6:{
                baseViewHolder = new MajorCourseViewHolder(getItemView(R.layout.major_course_item, parent));
                break;
            }
            // Every unlisted value, for example 0 or 4, gets a plain BaseViewHolder on
            // wild_card_item, so unknown moments still occupy a row instead of failing creation.
            default:{
                baseViewHolder = new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
                break;
            }
        }
        return baseViewHolder;
    }
    /**
     * Row for subject index 5, showing a paid video's creator, price, buyer count, view count and
     * interaction counters.
     */
    public class LearnVideoViewHolder extends BaseViewHolder{
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.verifyIv)
        ImageView verifyIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.priceContainer)
        FrameLayout priceContainer;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.buyNumTv)
        TextView buyNumTv;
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
         * The Moment last passed to bindData; the click handler reads the creator id and router
         * value from it, so bindData must have run before a tap is handled.
         */
        Moment record;
        public LearnVideoViewHolder(View itemView) {
            super(itemView);
            // Binding here, before the base adapter hands the holder to convert, sets every
            // annotated field before bindData first runs and attaches the three click listeners.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Avatar and user name taps share one branch and open the creator's page, while a tap on
         * the container follows the moment's own route; any other id does nothing.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View view){
            switch (view.getId()){
                case R.id.avatarIv:
                case R.id.userNameTv:
                    // Builds the /user/UserPage route and passes the creator's id under the key
                    // userId before navigating.
                    ARouter.getInstance().build("/user/UserPage").withString("userId", record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    // The destination comes from the data through Router.start, so what a row
                    // opens is decided by its moment, not by this class.
                    Router.start(record.getRouter());
                    break;
            }
        }
        public void bindData(Moment data){
            // record is assigned first since the click handlers use it. get(0) on an empty cover
            // list would throw IndexOutOfBoundsException, so when ListUtil.isEmpty reports no
            // covers an empty string goes through bigImage instead. The avatar gets a circular
            // crop and the default head placeholder.
            record = data;
            //封面
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.bigImage(ListUtil.isEmpty(data.getCover()) ? "" : data.getCover().get(0)))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
            //标题
            titleTv.setText(data.getTitle());
            //创建者头像
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.smallImage(data.getCreatorBackup().getAvatar()))
                    .apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    .into(avatarIv);
            //创建者名称
            userNameTv.setText(data.getCreatorBackup().getName());
            //价格
            priceLayout.setVisibility(View.VISIBLE);
            // This row always shows the price block and hides the free label; INVISIBLE rather
            // than GONE keeps the label's space in the layout.
            freeTv.setVisibility(View.INVISIBLE);
            // The commodity price is converted to double for priceFormat; the buyer count that
            // follows puts the formatted sell count into the buy_num format string.
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
            //购买人数
            buyNumTv.setText(String.format(StringUtils.getString(R.string.buy_num), StringUtils.formatNum(data.getStatisticsBackup().getSellCount())));
            //观看，点赞，收藏，评论数
            watchNumTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getViewCount()));
            // Like, favorite and comment counts, as with the view count before them, come from the
            // statistics backup and go through formatNum.
            likeTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getPraiseCount()));
            collectionTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getFavoriteCount()));
            commentTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getCommentCount()));
        }

    }
    /**
     * Row for subject index 3 with cover, title, release date, author and counters. It declares no
     * containerLayout field; its binding looks that view up only to attach the listener.
     */
    public class InfoViewHolder extends BaseViewHolder {
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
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
        /**
         * Set by bindData and read by onViewClicked for the creator id and router value.
         */
        Moment record;
        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Dispatches by view id: avatar and name open the creator's user page with the creator id
         * as userId, and the container starts the moment's router value.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.avatarIv:
                case R.id.userNameTv:
                    ARouter.getInstance().build("/user/UserPage").withString("userId", record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    Router.start(record.getRouter());
                    break;
            }
        }

        /**
         * Stores the moment, then loads the first cover, or an empty string when there are none,
         * and a circle-cropped avatar that here has no placeholder. It then fills the title,
         * release date and counters.
         */
        public void bindData(Moment data) {
            record = data;
            //ui show
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.bigImage(ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0)))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.smallImage(record.getCreatorBackup().getAvatar()))
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarIv);
            watchNumTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getViewCount()));
            titleTv.setText(record.getTitle());
            // The release date is the moment's onsell time formatted by getStandardDate.
            releaseDateTv.setText(DateFormatUtil.getStandardDate(record.getOnsellTime()));
            likeTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getPraiseCount()));
            collectionTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getFavoriteCount()));
            commentTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getCommentCount()));
            userNameTv.setText(record.getCreatorBackup().getName());
        }

    }
    /**
     * Row for subject index 2. Its fields, click routing and bindData are the same as
     * InfoViewHolder's; only the home_video_item layout it is created on differs.
     */
    public class VideoViewHolder extends BaseViewHolder{
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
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
        /**
         * The moment from the last bindData, used by the click handler.
         */
        Moment record;
        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Avatar and name taps go to the creator's user page; a container tap goes to the moment's
         * router value.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClicked(View view){
            switch (view.getId()){
                case R.id.avatarIv:
                case R.id.userNameTv:
                    ARouter.getInstance().build("/user/UserPage").withString("userId",  record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    Router.start(record.getRouter());
                    break;
            }
        }
        /**
         * Same steps as InfoViewHolder.bindData: record first, then cover with an empty-list
         * fallback, circle-cropped avatar, view count, title, release date, counters and name.
         */
        public void bindData(Moment data){
            record = data;
            //ui show
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.bigImage(ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0)))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.smallImage(record.getCreatorBackup().getAvatar()))
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarIv);
            watchNumTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getViewCount()));
            titleTv.setText(record.getTitle());
            releaseDateTv.setText(DateFormatUtil.getStandardDate(record.getOnsellTime()));
            likeTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getPraiseCount()));
            collectionTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getFavoriteCount()));
            commentTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getCommentCount()));
            userNameTv.setText(record.getCreatorBackup().getName());
        }
    }
    /**
     * Row for subject index 1. It has three alternative photo layouts with one, two or three image
     * slots, and bindData shows the one that matches the number of covers.
     */
    public class PhotoViewHolder extends BaseViewHolder{
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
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
        @BindView(R.id.onePhotoLayout)
        View onePhotoLayout;
        @BindView(R.id.twoPhotoLayout)
        View twoPhotoLayout;
        @BindView(R.id.threePhotoLayout)
        View threePhotoLayout;

        @BindView(R.id.onePhotoIv)
        ImageView onePhotoIv;
        @BindView(R.id.twoPhotoIv0)
        ImageView twoPhotoIv0;
        @BindView(R.id.twoPhotoIv1)
        ImageView twoPhotoIv1;
        @BindView(R.id.threePhotoIv0)
        ImageView threePhotoIv0;
        @BindView(R.id.threePhotoIv1)
        ImageView threePhotoIv1;
        @BindView(R.id.threePhotoIv2)
        ImageView threePhotoIv2;

        /**
         * The moment from the last bindData; click handling reads its creator and router from
         * here.
         */
        Moment record;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Same routing as the other holders: creator page for avatar or name, the moment's router
         * value for the container.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClicked(View view){
            switch (view.getId()){
                case R.id.avatarIv:
                case R.id.userNameTv:
                    ARouter.getInstance().build("/user/UserPage").withString("userId", record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    Router.start(record.getRouter());
                    break;
            }
        }
        /**
         * Loads the avatar first, then picks a photo layout from the cover count, and finally
         * fills the text and counter fields.
         */
        public void bindData(Moment data){
            record = data;
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.smallImage(record.getCreatorBackup().getAvatar()))
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarIv);
            //ui show
            int showCoverNum = 0;
            // showCoverNum is the cover count capped at 3, or 0 when the list is null: five covers
            // give 3, two give 2, an empty list gives 0.
            if(record.getCover() != null){
                if(record.getCover().size() > 3){
                    showCoverNum = 3;
                }else {
                    showCoverNum = record.getCover().size();
                }
            }
            // One layout is made visible per count and the other two INVISIBLE, so their space
            // stays reserved; with 0 all three are hidden and no photo is loaded. Only indexes
            // below showCoverNum are read, so get never goes past the list's end.
            switch (showCoverNum){
                case 0:{
                    onePhotoLayout.setVisibility(View.INVISIBLE);
                    twoPhotoLayout.setVisibility(View.INVISIBLE);
                    threePhotoLayout.setVisibility(View.INVISIBLE);
                    break;
                }
                case 1:{
                    // A single cover goes into onePhotoIv at the big image size with the default
                    // placeholder.
                    onePhotoLayout.setVisibility(View.VISIBLE);
                    twoPhotoLayout.setVisibility(View.INVISIBLE);
                    threePhotoLayout.setVisibility(View.INVISIBLE);
                    Glide.with(itemView.getContext())
                            .load(WebImageUrlModifier.bigImage(record.getCover().get(0)))
                            .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                            .into(onePhotoIv);
                    break;
                }
                case 2:{
                    // Two covers fill twoPhotoIv0 and twoPhotoIv1 in list order.
                    onePhotoLayout.setVisibility(View.INVISIBLE);
                    twoPhotoLayout.setVisibility(View.VISIBLE);
                    threePhotoLayout.setVisibility(View.INVISIBLE);
                    Glide.with(itemView.getContext())
                            .load(WebImageUrlModifier.bigImage(record.getCover().get(0)))
                            .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                            .into(twoPhotoIv0);
                    Glide.with(itemView.getContext())
                            .load(WebImageUrlModifier.bigImage(record.getCover().get(1)))
                            .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                            .into(twoPhotoIv1);
                    break;
                }
                case 3:{
                    // Reached by any list of three or more covers; a five-cover list shows its
                    // first three and ignores the rest.
                    onePhotoLayout.setVisibility(View.INVISIBLE);
                    twoPhotoLayout.setVisibility(View.INVISIBLE);
                    threePhotoLayout.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext())
                            .load(WebImageUrlModifier.bigImage(record.getCover().get(0)))
                            .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                            .into(threePhotoIv0);
                    Glide.with(itemView.getContext())
                            .load(WebImageUrlModifier.bigImage(record.getCover().get(1)))
                            .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                            .into(threePhotoIv1);
                    Glide.with(itemView.getContext())
                            .load(WebImageUrlModifier.bigImage(record.getCover().get(2)))
                            .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                            .into(threePhotoIv2);
                    break;
                }
            }
            // Text and counters are set after the photos in every case, including when no photo
            // layout is visible.
            userNameTv.setText(record.getCreatorBackup().getName());
            releaseDateTv.setText(DateFormatUtil.getStandardDate(record.getOnsellTime()));
            watchNumTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getViewCount()));
            titleTv.setText(record.getTitle());
            likeTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getPraiseCount()));
            collectionTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getFavoriteCount()));
            commentTv.setText(StringUtils.formatNum(record.getStatisticsBackup().getCommentCount()));
        }
    }
    /**
     * Row for subject index 6, a course card with price, free spaces, start date and location; it
     * loads images through GlideUtil rather than Glide directly.
     */
    public class MajorCourseViewHolder extends BaseViewHolder{
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.verifyIv)
        ImageView verifyIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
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
         * The bound moment, read by onViewClick for the creator id and router value.
         */
        Moment record;
        public MajorCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Avatar and user name open the creator's user page; the container starts the moment's
         * router value.
         */
        @OnClick({R.id.avatarIv, R.id.userNameTv, R.id.containerLayout})
        public void onViewClick(View view){
            switch (view.getId()){
                case R.id.avatarIv:
                case R.id.userNameTv:
                    ARouter.getInstance().build("/user/UserPage").withString("userId",  record.getCreatorBackup().getId()).navigation();
                    break;
                case R.id.containerLayout:
                    Router.start(record.getRouter());
                    break;
            }
        }
        /**
         * Fills the avatar through loadAvatar and the first cover through loadCover, with an empty
         * string when ListUtil.isEmpty finds no covers, then the title and creator name.
         */
        public void bindData(Moment data){
            record = data;
            //头像
            GlideUtil.with(itemView.getContext()).loadAvatar(record.getCreatorBackup().getAvatar()).into(avatarIv);
            //标题
            titleTv.setText(record.getTitle());
            //封面
            GlideUtil.with(itemView.getContext()).loadCover(ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0)).into(coverIv);
            //创建者名称
            userNameTv.setText(record.getCreatorBackup().getName());
            //价格
            priceLayout.setVisibility(View.VISIBLE);
            // The price block is forced visible and the free label hidden; the price is the
            // commodity backup's value as a double passed to priceFormat.
            freeTv.setVisibility(View.INVISIBLE);
            // The spaces text that follows treats a null available inventory as 0, so a course
            // with no inventory value shows "0" in the spaces format rather than failing.
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
            //空位
            spacesTv.setText(String.format(StringUtils.getString(R.string.spaces), String.valueOf(data.getInventoryBackup().getAvailableInventory() == null ? 0L : data.getInventoryBackup().getAvailableInventory().longValue())));
            //课程开课时间
            try{
                // The extra data from getMoreBackup is parsed as JSON into MajorCourse; any
                // exception from parsing, from a null result being dereferenced, or from date
                // formatting is caught below.
                MajorCourse majorCourse = JSON.parseObject(record.getMoreBackup(), MajorCourse.class);
                openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", majorCourse.getStartDate()));
            }catch (Exception e){
                // Clearing the text matters because holders are reused; without it a failed parse
                // would leave the previous course's date in the row.
                openClassDateTv.setText("");
            }
            //开课地址
            try{
                // The city is looked up by the moment's city id; any exception while finding it or
                // reading its name blanks the location, again so a reused row shows no stale
                // place.
                City city = DummyDataUtil.getCityById(record.getCityId());
                locationTv.setText(city.getCity());
            }catch (Exception e){
                locationTv.setText("");
            }
        }

    }
}
