package com.pridelia.page.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Adapter for the home feeds (HomeDataPage, HomeFollowPage). As in DiscoveryAdapter and
 * LearnDataAdapter, a Moment's subject index is its view type and picks both the row layout and
 * the holder: 1 photo, 2 video, 3 article, 5 video course, 6 major course, 7 training course and
 * 9 training card. Any other index gets the wild-card row, which convert leaves untouched. The
 * holders look their views up by id (no ButterKnife binding).
 */
public class HomeAdapter extends BaseQuickAdapter<Moment, BaseViewHolder> {
    public HomeAdapter() {
        super(new LinkedList<Moment>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Moment item) {
        // The holder built for the same subject index in onCreateDefViewHolder.
        if (helper instanceof MomentViewHolder) {
            ((MomentViewHolder) helper).bindData(item);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getSubjectIndex();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 1:
                baseViewHolder = new PhotoViewHolder(getItemView(R.layout.home_photo_item, parent));
                break;
            case 2:
                baseViewHolder = new VideoViewHolder(getItemView(R.layout.home_video_item, parent));
                break;
            case 3:
                baseViewHolder = new InfoViewHolder(getItemView(R.layout.home_info_item, parent));
                break;
            case 5:
                baseViewHolder = new LearnVideoViewHolder(getItemView(R.layout.learn_video_item, parent));
                break;
            case 6:
                baseViewHolder = new MajorCourseViewHolder(getItemView(R.layout.major_course_item, parent));
                break;
            case 7:
                baseViewHolder = new TraingClassViewHolder(getItemView(R.layout.traing_class_item, parent));
                break;
            case 9:
                baseViewHolder = new TraingCardViewHolder(getItemView(R.layout.traing_card_item, parent));
                break;
            default:
                baseViewHolder = new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
                break;
        }
        return baseViewHolder;
    }

    /**
     * What every row has: the creator's avatar and name, which open the creator's user page, and
     * the row itself, which follows the moment's own router. record is the moment bound last, so
     * a recycled row acts on what it shows now.
     */
    public abstract static class MomentViewHolder extends BaseViewHolder {
        ImageView avatarIv;
        TextView userNameTv;
        TextView titleTv;
        Moment record;

        public MomentViewHolder(View view) {
            super(view);
            avatarIv = getView(R.id.avatarIv);
            userNameTv = getView(R.id.userNameTv);
            titleTv = getView(R.id.titleTv);
            View.OnClickListener openCreatorListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/user/UserPage").withString("userId", record.getCreatorBackup().getId()).navigation();
                }
            };
            avatarIv.setOnClickListener(openCreatorListener);
            userNameTv.setOnClickListener(openCreatorListener);
            getView(R.id.containerLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.start(record.getRouter());
                }
            });
        }

        /**
         * Sets every view of the row, because a recycled holder would otherwise keep the previous
         * row's content.
         */
        public void bindData(Moment data) {
            record = data;
            titleTv.setText(data.getTitle());
            userNameTv.setText(data.getCreatorBackup().getName());
        }

        /**
         * The view, like, favorite and comment counts, for the rows that show them.
         */
        void bindCounts(Moment data) {
            setText(R.id.watchNumTv, StringUtils.formatNum(data.getStatisticsBackup().getViewCount()));
            setText(R.id.likeTv, StringUtils.formatNum(data.getStatisticsBackup().getPraiseCount()));
            setText(R.id.collectionTv, StringUtils.formatNum(data.getStatisticsBackup().getFavoriteCount()));
            setText(R.id.commentTv, StringUtils.formatNum(data.getStatisticsBackup().getCommentCount()));
        }
    }

    /**
     * Rows for photos, videos and articles: release date and the view, like, favorite and comment
     * counts.
     */
    public abstract static class DynamicViewHolder extends MomentViewHolder {
        TextView releaseDateTv;

        public DynamicViewHolder(View view) {
            super(view);
            releaseDateTv = getView(R.id.releaseDateTv);
        }

        @Override
        public void bindData(Moment data) {
            super.bindData(data);
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.smallImage(data.getCreatorBackup().getAvatar()))
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarIv);
            releaseDateTv.setText(DateFormatUtil.getStandardDate(data.getOnsellTime()));
            bindCounts(data);
        }

        /**
         * A cover photo, big, over the default image.
         */
        void loadPhoto(String url, ImageView imageView) {
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.bigImage(url))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(imageView);
        }
    }

    /**
     * Row for subject index 1: up to three cover photos in one of three prebuilt layouts, picked
     * by how many covers there are (more than three show the first three).
     */
    public static class PhotoViewHolder extends DynamicViewHolder {
        View onePhotoLayout;
        View twoPhotoLayout;
        View threePhotoLayout;
        ImageView onePhotoIv;
        ImageView twoPhotoIv0;
        ImageView twoPhotoIv1;
        ImageView threePhotoIv0;
        ImageView threePhotoIv1;
        ImageView threePhotoIv2;

        public PhotoViewHolder(View view) {
            super(view);
            onePhotoLayout = getView(R.id.onePhotoLayout);
            twoPhotoLayout = getView(R.id.twoPhotoLayout);
            threePhotoLayout = getView(R.id.threePhotoLayout);
            onePhotoIv = getView(R.id.onePhotoIv);
            twoPhotoIv0 = getView(R.id.twoPhotoIv0);
            twoPhotoIv1 = getView(R.id.twoPhotoIv1);
            threePhotoIv0 = getView(R.id.threePhotoIv0);
            threePhotoIv1 = getView(R.id.threePhotoIv1);
            threePhotoIv2 = getView(R.id.threePhotoIv2);
        }

        @Override
        public void bindData(Moment data) {
            super.bindData(data);
            int showCoverNum = data.getCover() == null ? 0 : Math.min(data.getCover().size(), 3);
            // INVISIBLE rather than GONE, so a row without photos keeps its space.
            onePhotoLayout.setVisibility(showCoverNum == 1 ? View.VISIBLE : View.INVISIBLE);
            twoPhotoLayout.setVisibility(showCoverNum == 2 ? View.VISIBLE : View.INVISIBLE);
            threePhotoLayout.setVisibility(showCoverNum == 3 ? View.VISIBLE : View.INVISIBLE);
            switch (showCoverNum) {
                case 1:
                    loadPhoto(data.getCover().get(0), onePhotoIv);
                    break;
                case 2:
                    loadPhoto(data.getCover().get(0), twoPhotoIv0);
                    loadPhoto(data.getCover().get(1), twoPhotoIv1);
                    break;
                case 3:
                    loadPhoto(data.getCover().get(0), threePhotoIv0);
                    loadPhoto(data.getCover().get(1), threePhotoIv1);
                    loadPhoto(data.getCover().get(2), threePhotoIv2);
                    break;
                default:
            }
        }
    }

    /**
     * Row for subject index 2: one cover.
     */
    public static class VideoViewHolder extends DynamicViewHolder {
        ImageView coverIv;

        public VideoViewHolder(View view) {
            super(view);
            coverIv = getView(R.id.coverIv);
        }

        @Override
        public void bindData(Moment data) {
            super.bindData(data);
            loadPhoto(ListUtil.isEmpty(data.getCover()) ? "" : data.getCover().get(0), coverIv);
        }
    }

    /**
     * Row for subject index 3: binds like the video row, from its own layout.
     */
    public static class InfoViewHolder extends VideoViewHolder {
        public InfoViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Rows for goods (courses and cards): cover, and the price with the free label hidden.
     */
    public abstract static class CommodityViewHolder extends MomentViewHolder {
        ImageView coverIv;
        View priceLayout;
        TextView freeTv;
        TextView priceTv;

        public CommodityViewHolder(View view) {
            super(view);
            coverIv = getView(R.id.coverIv);
            priceLayout = getView(R.id.priceLayout);
            freeTv = getView(R.id.freeTv);
            priceTv = getView(R.id.priceTv);
        }

        @Override
        public void bindData(Moment data) {
            super.bindData(data);
            GlideUtil.with(itemView.getContext()).loadAvatar(data.getCreatorBackup().getAvatar()).into(avatarIv);
            GlideUtil.with(itemView.getContext()).loadCover(ListUtil.isEmpty(data.getCover()) ? "" : data.getCover().get(0)).into(coverIv);
            priceLayout.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the free label's space while the price shows.
            freeTv.setVisibility(View.INVISIBLE);
            priceTv.setText(StringUtils.priceFormat(data.getCommodityBackup().getPrice().doubleValue()));
        }

        /**
         * The buyer count, for the rows that show it.
         */
        void bindBuyNum(Moment data) {
            setText(R.id.buyNumTv, String.format(StringUtils.getString(R.string.buy_num), StringUtils.formatNum(data.getStatisticsBackup().getSellCount())));
        }
    }

    /**
     * Row for subject index 5: also the buyer and view, like, favorite and comment counts.
     */
    public static class LearnVideoViewHolder extends CommodityViewHolder {
        public LearnVideoViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Moment data) {
            super.bindData(data);
            bindBuyNum(data);
            bindCounts(data);
        }
    }

    /**
     * Rows for classes (subject indices 6 and 7): free places, start date and city. The date and
     * city are blanked when they cannot be read, so a recycled row never shows another course's.
     */
    public abstract static class ClassViewHolder extends CommodityViewHolder {
        TextView spacesTv;
        TextView locationTv;
        TextView openClassDateTv;

        public ClassViewHolder(View view) {
            super(view);
            spacesTv = getView(R.id.spacesTv);
            locationTv = getView(R.id.locationTv);
            openClassDateTv = getView(R.id.openClassDateTv);
        }

        @Override
        public void bindData(Moment data) {
            super.bindData(data);
            spacesTv.setText(String.format(StringUtils.getString(R.string.spaces), String.valueOf(data.getInventoryBackup().getAvailableInventory() == null ? 0 : data.getInventoryBackup().getAvailableInventory())));
            try {
                openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", readStartDate(data.getMoreBackup())));
            } catch (Exception e) {
                openClassDateTv.setText("");
            }
            try {
                City city = DummyDataUtil.getCityById(data.getCityId());
                locationTv.setText(city.getCity());
            } catch (Exception e) {
                locationTv.setText("");
            }
        }

        /**
         * The class's start date, read from the moment's moreBackup JSON.
         */
        abstract Long readStartDate(String moreBackup);
    }

    /**
     * Row for subject index 6.
     */
    public static class MajorCourseViewHolder extends ClassViewHolder {
        public MajorCourseViewHolder(View view) {
            super(view);
        }

        @Override
        Long readStartDate(String moreBackup) {
            return JSON.parseObject(moreBackup, MajorCourse.class).getStartDate();
        }
    }

    /**
     * Row for subject index 7.
     */
    public static class TraingClassViewHolder extends ClassViewHolder {
        public TraingClassViewHolder(View view) {
            super(view);
        }

        @Override
        Long readStartDate(String moreBackup) {
            return JSON.parseObject(moreBackup, TrainingCourse.class).getStartDate();
        }
    }

    /**
     * Row for subject index 9: buyer count, card type, when the card takes effect and its period.
     * Each of the last three is blanked on its own when it cannot be read.
     */
    public static class TraingCardViewHolder extends CommodityViewHolder {
        TextView cardTypeTv;
        TextView effectiveDataTv;
        TextView validityTv;

        public TraingCardViewHolder(View view) {
            super(view);
            cardTypeTv = getView(R.id.cardTypeTv);
            effectiveDataTv = getView(R.id.effectiveDataTv);
            validityTv = getView(R.id.validityTv);
        }

        @Override
        public void bindData(Moment data) {
            super.bindData(data);
            bindBuyNum(data);
            TrainingCard trainingCard = null;
            try {
                trainingCard = JSON.parseObject(data.getMoreBackup(), TrainingCard.class);
            } catch (Exception e) {
            }
            try {
                switch (trainingCard.getCardType()) {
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
                }
            } catch (Exception e) {
                cardTypeTv.setText("");
            }
            try {
                switch (trainingCard.getTakeEffectType()) {
                    case "attendance":
                        effectiveDataTv.setText(R.string.attendance_effective);
                        break;
                    case "immediate":
                        effectiveDataTv.setText(R.string.immediate_effective);
                        break;
                    default:
                        effectiveDataTv.setText("");
                }
            } catch (Exception e) {
                effectiveDataTv.setText("");
            }
            try {
                validityTv.setText(String.valueOf(trainingCard.getTakeEffectPeriod()));
            } catch (Exception e) {
                validityTv.setText("");
            }
        }
    }
}
