/*
 * Feeds a list of favorite search results into a RecyclerView through BaseQuickAdapter, using two
 * kinds of row. getDefItemViewType reads each item's isShowTitle() flag, onCreateDefViewHolder
 * inflates the titled or the plain layout for that type, and convert casts the holder back and
 * calls its bindData. Both holders fill title, creator, cover, media count and course info from
 * the item's Moment, and set a click that sends a tracking event and then passes the moment's
 * router value to Router.start. The titled row's more link also reads the search text from
 * SearchValueCallback, so setSearchValueCallback must be called before it is clicked.
 */
package com.pridelia.page.my.favorite.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.Subject;
import com.pridelia.model.moment.backup.CreatorBackup;
import com.pridelia.model.moment.backup.MediaSummary;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.page.my.favorite.SearchTypeFavoritePage;
import com.pridelia.page.my.favorite.model.SearchTypeMoment;
import com.pridelia.track.TrackEvent;
import com.pridelia.track.TrackUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的收藏
 */
public class SearchFavoriteAdapter extends BaseQuickAdapter<SearchTypeMoment, BaseViewHolder> {

    /**
     * A single tracker instance, shared by the click listener of every row.
     */
    TrackEvent trackEvent = new TrackEvent();
    /**
     * Supplies the current search text. It is read only when a titled row's more link is clicked,
     * and it is called there directly, so it has to be set before then.
     */
    SearchValueCallback callback;

    /**
     * Starts with an empty LinkedList; rows arrive later through setNewData.
     */
    public SearchFavoriteAdapter() {
        super(new LinkedList<SearchTypeMoment>());
    }

    /**
     * The casts hold only because getDefItemViewType chose the holder from the same isShowTitle()
     * value: titled items were given a HasTitleHolder and all others a MyHolder.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchTypeMoment item) {
        if (item.isShowTitle()) {
            ((HasTitleHolder) helper).bindData(item);
        } else {
            ((MyHolder) helper).bindData(item);
        }
    }

    /**
     * Type 0 means a titled row and 1 a plain row; onCreateDefViewHolder relies on the same two
     * numbers.
     */
    @Override
    protected int getDefItemViewType(int position) {

        return mData.get(position).isShowTitle() ? 0 : 1;
    }

    /**
     * Example: an item whose isShowTitle() is true gets type 0, so it is inflated from
     * item_has_title_favorite and later bound as a HasTitleHolder.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new HasTitleHolder(getItemView(R.layout.item_has_title_favorite, parent))
            : new MyHolder(getItemView(R.layout.item_favorite, parent));
    }

    @Override
    public void setNewData(@Nullable List<SearchTypeMoment> data) {
        super.setNewData(data);
    }

    private void showDialog() {
        ((BaseActivity) mContext).showLoading();
    }

    private void dismissDialog() {
        ((BaseActivity) mContext).hideLoading();
    }

    /**
     * Row that opens a subject group: a header with the subject name and an optional more link
     * above one favorite entry, or a no-result line when the entry has no moment.
     */
    public class HasTitleHolder extends BaseViewHolder {

        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.rl_type)
        RelativeLayout rlType;
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.tv_content_count)
        TextView tvContentCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_containerLayout)
        LinearLayout llContainerLayout;
        @BindView(R.id.ll_photos)
        LinearLayout llPhotoLayout;
        @BindView(R.id.iv_image_photo1)
        ImageView ivPhoto1;
        @BindView(R.id.iv_image_photo2)
        ImageView ivPhoto2;
        @BindView(R.id.iv_image_photo3)
        ImageView ivPhoto3;
        @BindView(R.id.fl_video_count_time)
        FrameLayout flVideoCountTime;
        @BindView(R.id.ll_class_valid_info)
        LinearLayout llclassValidInfo;
        @BindView(R.id.iv_class_valid_info_icon)
        ImageView tvClassValidInfoImage;
        @BindView(R.id.tv_class_valid_info)
        TextView tvClassValidInfo;
        @BindView(R.id.tv_subject_tag)
        TextView tvSubjectTag;

        public HasTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Whether the entry is shown depends on the moment and its id both being present. Without
         * them the header turns into a no-search-result line and the entry is hidden.
         */
        public void bindData(final SearchTypeMoment data) {
            final Moment moment = data.getMoment();
            if (!TextUtils.isEmpty(data.getSubject())) {
                tvTypeName.setText(Subject.getSubjectName(data.getSubject()));
            }
            // convert routes only titled items to this holder, so in practice this shows the
            // header.
            rlType.setVisibility(data.isShowTitle() ? View.VISIBLE : View.GONE);
            if (moment != null && moment.getId() != null) {
                // With more results, the whole more area calls SearchTypeFavoritePage.start with
                // this subject and the current search text. Without them the area is made
                // INVISIBLE, so it keeps its space in the header.
                if (data.isHasMore()) {
                    tvMore.setText(mContext.getString(R.string.more));
                    ivRight.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.VISIBLE);
                    llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchTypeFavoritePage.start(data.getSubject(),callback.getSearchValue());
                        }
                    });
                } else {
                    llMore.setVisibility(View.INVISIBLE);
                    ivRight.setVisibility(View.INVISIBLE);
                }
                llContainerLayout.setVisibility(View.VISIBLE);
                if (moment != null) {
                    Spanned result;
                    // From API 24 the flag-taking fromHtml is used. FROM_HTML_MODE_LEGACY parses
                    // the same way as the one-argument form used below that level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        result = Html.fromHtml(moment.getTitle(), Html
                            .FROM_HTML_MODE_LEGACY);
                    else
                        result = Html.fromHtml(moment.getTitle());
                    tvTitle.setText(result);
                    if (moment.getCreatorBackup() != null) {
                        CreatorBackup creatorBackup = moment.getCreatorBackup();
                        if (creatorBackup.getAvatar() != null) {
                            GlideUtil.with(mContext).small().
                                loadAvatar(creatorBackup.getAvatar()).into(ivHead);
                            tvUsername.setText(creatorBackup.getName());
                        }
                    } else {
                        // Clearing through Glide cancels any request still tied to this recycled
                        // view before it is blanked, so an older avatar cannot land on it later.
                        Glide.with(mContext).clear(ivHead);
                        ivHead.setImageDrawable(null);
                        tvUsername.setText("");
                    }
                    // Only the first cover image is shown, and an empty or missing cover list
                    // clears ivCover.
                    if (!ListUtil.isEmpty(moment.getCover())) {
                        GlideUtil.with(mContext).big().
                            loadCover(moment.getCover().get(0)).into(ivCover);
                    } else {
                        Glide.with(mContext).clear(ivCover);
                        ivCover.setImageDrawable(null);
                    }

                    MediaSummary mediaSummary = moment.getMediaSummary();
                    if (mediaSummary != null) {
                        // The count is shown only when it is greater than zero; INVISIBLE keeps
                        // its layout slot.
                        tvContentCount.setVisibility(mediaSummary != null && mediaSummary.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                        // getSubject() is dereferenced in each of these checks, so bound moments
                        // are expected to carry a subject. Video kinds get the content-count text
                        // and the video overlay, photos get the photo-count text, and any other
                        // subject hides the overlay.
                        if (moment.getSubject().equals("video_course") || moment.getSubject().equals("video")) {
                            tvContentCount.setText(mContext.getString(R.string.content_count_value, mediaSummary.getCount() + ""));
                            flVideoCountTime.setVisibility(View.VISIBLE);
                            tvSubjectTag.setVisibility(View.INVISIBLE);
                        } else if (moment.getSubject().equals("photo")) {
                            tvContentCount.setText("" + mContext.getString(R.string.photo_count_value, mediaSummary.getCount() + ""));
                            flVideoCountTime.setVisibility(View.INVISIBLE);
                            tvSubjectTag.setVisibility(View.VISIBLE);
                        } else {
                            tvSubjectTag.setVisibility(View.VISIBLE);
                            flVideoCountTime.setVisibility(View.INVISIBLE);
                        }
                        // For photo moments the count is hidden here, whatever value was set
                        // above.
                        if (moment!=null&&moment.getSubject().equals("photo")){
                            tvContentCount.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Reset before the course checks so that a recycled row never keeps course
                    // info from an earlier item; only a course parsed below shows it again.
                    llclassValidInfo.setVisibility(View.GONE);
                    tvSubjectTag.setText("");
                    if (moment.getSubject().equals("major_course")) {
                        // getMoreBackup() holds JSON for the course details. If it parses to null,
                        // the class info views stay hidden.
                        MajorCourse majorCourse = JsonUtil.toObject(moment.getMoreBackup(), MajorCourse.class);
                        if (majorCourse != null) {
                            tvClassValidInfoImage.setVisibility(View.VISIBLE);
                            llclassValidInfo.setVisibility(View.VISIBLE);

                            // The tag reads as the class count followed by the class_count string,
                            // for example 12 followed by that suffix. The info line formats city
                            // and start time, and for major courses the city is looked up from the
                            // moment's city id.
                            tvSubjectTag.setText(majorCourse.getClassCount() + mContext.getString(R.string.class_count));
                            tvClassValidInfo.setText(mContext.getString(R.string.class_valid_info_value, majorCourse.getCityName(moment.getCityId()),
                                majorCourse.getStartClassTime()));
                        }
                    }
                    if (moment.getSubject().equals("training_course")) {
                        // Same parsing as for major courses, but a training course supplies its
                        // city name itself.
                        TrainingCourse trainingCourse = JsonUtil.toObject(moment.getMoreBackup(), TrainingCourse.class);
                        if (trainingCourse != null) {
                            tvClassValidInfoImage.setVisibility(View.VISIBLE);
                            llclassValidInfo.setVisibility(View.VISIBLE);
                            tvSubjectTag.setText(trainingCourse.getClassCount() + mContext.getString(R.string.class_count));
                            tvClassValidInfo.setText(mContext.getString(R.string.class_valid_info_value, trainingCourse.getCityName(),
                                trainingCourse.getStartClassTime()));
                        }
                    }
                    // The listener is set again on each bind, so it always captures the moment now
                    // shown in this row.
                    llContainerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getHowLong turns the onsell time into a distance string. An empty
                            // result skips the tracking event, but Router.start below runs either
                            // way, and always after the event.
                            String howLong = TrackUtil.getHowLong(moment.getOnsellTime());
                            if (!TextUtils.isEmpty(howLong)) {
                                HashMap<String, String> arg = new HashMap<>();
                                arg.put("time_distance", howLong);
                                trackEvent.sendEvent(MyApp.getAppContext(), "my_favorite_content_view_date", "多久之前查看了我的收藏里面的内容", arg);
                            }
                            Router.start(moment.getRouter());
                        }
                    });
                }
            } else {
                // With no moment, the content is hidden, the header shows the no-search-result
                // text without the arrow, and the listener is removed so a more link left from a
                // recycled row can no longer fire.
                llContainerLayout.setVisibility(View.GONE);
                tvMore.setText(mContext.getString(R.string.no_search_result));
                ivRight.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                llMore.setOnClickListener(null);
            }
        }
    }

    /**
     * Plain favorite entry without a header; it adds a selection indicator and, for videos, a
     * duration.
     */
    public class MyHolder extends BaseViewHolder {

        @BindView(R.id.iv_item_selection)
        ImageView ivItemSelection;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_content_count)
        TextView tvContentCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_containerLayout)
        LinearLayout llContainerLayout;
        @BindView(R.id.ll_photos)
        LinearLayout llPhotoLayout;
        @BindView(R.id.iv_image_photo1)
        ImageView ivPhoto1;
        @BindView(R.id.iv_image_photo2)
        ImageView ivPhoto2;
        @BindView(R.id.iv_image_photo3)
        ImageView ivPhoto3;
        @BindView(R.id.fl_video_count_time)
        FrameLayout flVideoCountTime;
        @BindView(R.id.ll_class_valid_info)
        LinearLayout llclassValidInfo;
        @BindView(R.id.iv_class_valid_info_icon)
        ImageView tvClassValidInfoImage;
        @BindView(R.id.tv_class_valid_info)
        TextView tvClassValidInfo;
        @BindView(R.id.tv_subject_tag)
        TextView tvSubjectTag;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Same content binding as HasTitleHolder.bindData but without the id check: any non-null
         * moment is shown, and a null moment leaves the row unchanged.
         */
        public void bindData(final SearchTypeMoment data) {
            final Moment moment = data.getMoment();
            if (moment != null) {
                Spanned result;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    result = Html.fromHtml(moment.getTitle(), Html
                        .FROM_HTML_MODE_LEGACY);
                else
                    result = Html.fromHtml(moment.getTitle());
                tvTitle.setText(result);
                if (moment.getCreatorBackup() != null) {
                    CreatorBackup creatorBackup = moment.getCreatorBackup();
                    if (creatorBackup.getAvatar() != null) {
                        GlideUtil.with(mContext).small().
                            loadAvatar(creatorBackup.getAvatar()).into(ivHead);
                        tvUsername.setText(creatorBackup.getName());
                    }
                } else {
                    Glide.with(mContext).clear(ivHead);
                    ivHead.setImageDrawable(null);
                    tvUsername.setText("");
                }
                if (!ListUtil.isEmpty(moment.getCover())) {
                    GlideUtil.with(mContext).big().
                        loadCover(moment.getCover().get(0)).into(ivCover);
                } else {
                    Glide.with(mContext).clear(ivCover);
                    ivCover.setImageDrawable(null);
                }

                MediaSummary mediaSummary = moment.getMediaSummary();
                if (mediaSummary != null) {
                    tvContentCount.setVisibility(mediaSummary != null && mediaSummary.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                    if (moment.getSubject().equals("video_course") || moment.getSubject().equals("video")) {
                        tvContentCount.setText(mContext.getString(R.string.content_count_value, mediaSummary.getCount() + ""));
                        // Videos also show the duration, formatted by
                        // TimeUtils.getDurationTimeForFavorite, in tvTime.
                        tvTime.setVisibility(View.VISIBLE);
                        flVideoCountTime.setVisibility(View.VISIBLE);
                        tvTime.setText(TimeUtils.getDurationTimeForFavorite(mediaSummary.getDuration()));
                        flVideoCountTime.setVisibility(View.VISIBLE);
                    } else if (moment.getSubject().equals("photo")) {
                        tvContentCount.setText("" + mContext.getString(R.string.photo_count_value, mediaSummary.getCount() + ""));
                        flVideoCountTime.setVisibility(View.INVISIBLE);
                    } else {
                        flVideoCountTime.setVisibility(View.INVISIBLE);
                    }
                    if (moment!=null&&moment.getSubject().equals("photo")){
                        tvContentCount.setVisibility(View.INVISIBLE);
                    }
                }
                // As in the titled row, course info is cleared first and shown again only when a
                // course parses.
                llclassValidInfo.setVisibility(View.GONE);
                tvSubjectTag.setText("");
                if (moment.getSubject().equals("major_course")) {
                    MajorCourse majorCourse = JsonUtil.toObject(moment.getMoreBackup(), MajorCourse.class);
                    if (majorCourse != null) {
                        tvClassValidInfoImage.setVisibility(View.VISIBLE);
                        llclassValidInfo.setVisibility(View.VISIBLE);

                        tvSubjectTag.setText(majorCourse.getClassCount() + mContext.getString(R.string.class_count));
                        tvClassValidInfo.setText(mContext.getString(R.string.class_valid_info_value, majorCourse.getCityName(moment.getCityId()),
                            majorCourse.getStartClassTime()));

                    }
                }
                if (moment.getSubject().equals("training_course")) {
                    TrainingCourse trainingCourse = JsonUtil.toObject(moment.getMoreBackup(), TrainingCourse.class);
                    if (trainingCourse != null) {
                        tvClassValidInfoImage.setVisibility(View.VISIBLE);
                        llclassValidInfo.setVisibility(View.VISIBLE);
                        tvSubjectTag.setText(trainingCourse.getClassCount() + mContext.getString(R.string.class_count));
                        tvClassValidInfo.setText(mContext.getString(R.string.class_valid_info_value, trainingCourse.getCityName(),
                            trainingCourse.getStartClassTime()));
                    }
                }
                // Same tracking-then-routing click as the titled row; it is set on every bind so
                // it refers to the current moment.
                llContainerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String howLong = TrackUtil.getHowLong(moment.getOnsellTime());
                        if (!TextUtils.isEmpty(howLong)) {
                            HashMap<String, String> arg = new HashMap<>();
                            arg.put("time_distance", howLong);
                            trackEvent.sendEvent(MyApp.getAppContext(), "my_favorite_content_view_date", "多久之前查看了我的收藏里面的内容", arg);
                        }
                        Router.start(moment.getRouter());
                    }
                });
                // setSelected puts the item's selected flag into the indicator's view state; it is
                // applied only when a moment exists.
                ivItemSelection.setSelected(data.isSelected());
            }
        }
    }

    /**
     * Replaces any earlier callback. It must be called before a titled row's more link can be
     * clicked.
     */
    public void setSearchValueCallback(SearchValueCallback callback) {
        this.callback = callback;
    }

    /**
     * Lets the adapter's owner supply the current search text on demand; it is read at click time,
     * not at bind time.
     */
    public interface SearchValueCallback {
        public String getSearchValue();
    }
}
