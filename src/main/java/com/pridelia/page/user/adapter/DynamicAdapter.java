/*
 * Shows a user's moments in a RecyclerView as photo, video or article rows; each row is drawn
 * either from server data or from a locally stored item that is still being published. A moment's
 * subject index is used as its view type, which picks both the layout and the holder class, and
 * convert then passes the moment to that holder's bindData. Holders are registered on the
 * adapter's own EventBus while attached to the window, so progress events posted there re-run
 * bindData for visible rows backed by a local model. Each bindData reloads its local model from
 * the database before reading it, and a local item whose control option is 3 is removed from the
 * list instead of drawn.
 */
package com.pridelia.page.user.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.db.dao.InfoModelDao;
import com.pridelia.base.db.dao.NormalVideoModelDao;
import com.pridelia.base.db.dao.PhotoModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventUploadUpdate;
import com.pridelia.page.publish.photo.model.PublishPhotoItem;
import com.pridelia.page.user.model.DynamicMoment;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.CenteredImageSpan;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.WebImageUrlModifier;
import com.pridelia.utils.widget.LabelProgressBar;
import com.pridelia.utils.widget.RoundCornerImageView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DynamicAdapter extends BaseQuickAdapter<DynamicMoment, BaseViewHolder> {
    /**
     * Built with the builder rather than taken from the process-wide default bus, so events posted
     * to it reach only the holders of this adapter that are currently registered.
     */
    EventBus eventBus = EventBus.builder().build();

    /**
     * Starts from an empty mutable list, so nothing is shown until moments are supplied to the
     * base adapter.
     */
    public DynamicAdapter() {
        super(new LinkedList<>());
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        try {
            eventBus.register(holder);
        } catch (Exception e) {
            Timber.e("onViewAttachedToWindow:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Unregistering on detach stops the bus from holding and rebinding holders that have scrolled
     * away or are about to be recycled for another moment.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        try {
            eventBus.unregister(holder);
        } catch (Exception e) {
        }
        // The catch is empty, so super still runs when unregister throws.
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * The casts depend on onCreateDefViewHolder having built the holder class for the same subject
     * index; any other index matches no case, and its wild-card row is left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynamicMoment item) {
        // subject index: 1 photo, 2 video, 3 info
        switch (item.getSubjectIndex()) {
            case 1:
                ((PhotoViewHolder) helper).bindData(item);
                break;
            case 2:
                ((VideoViewHolder) helper).bindData(item);
                break;
            case 3:
                ((InfoViewHolder) helper).bindData(item);
                break;
        }
    }

    /**
     * The view type is the subject index itself, so each kind gets its own layout and recycling
     * pool; for example a moment with index 2 is only ever bound to a VideoViewHolder.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getSubjectIndex();
    }

    /**
     * Each view type from getDefItemViewType maps to one layout and holder class, and the holder's
     * constructor binds its views once so later binds only set content.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 1:
                baseViewHolder = new PhotoViewHolder(getItemView(R.layout.dynamic_photo_item, parent));
                break;
            case 2:
                baseViewHolder = new VideoViewHolder(getItemView(R.layout.dynamic_video_item, parent));
                break;
            case 3:
                baseViewHolder = new InfoViewHolder(getItemView(R.layout.dynamic_info_item, parent));
                break;
            // Any index other than 1, 2 or 3 gets the wild_card_item layout in a plain
            // BaseViewHolder, which has no bindData and no event subscriptions.
            default:
                baseViewHolder = new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
                break;
        }
        return baseViewHolder;
    }

    public class AdViewHolder extends BaseViewHolder {
        @BindView(R.id.adIv)
        RoundCornerImageView adIv;

        DynamicMoment dynamicMoment;

        public AdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Keeps the moment and loads its first cover; a null or empty cover list loads an empty
         * string instead of indexing into the list.
         */
        public void bindData(DynamicMoment data) {
            dynamicMoment = data;

            Glide.with(itemView.getContext())
                    .load(ListUtil.isEmpty(data.getCover()) ? "" : data.getCover().get(0))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(adIv);
        }

        @OnClick({R.id.adIv, R.id.root})
        public void onViewClicked(View view) {
        }
    }


    /**
     * Photo row that shows up to three covers by toggling three prebuilt layouts (one, two or
     * three images) rather than adding views; local rows swap the counts for an upload status.
     */
    public class PhotoViewHolder extends BaseViewHolder {
        @BindView(R.id.onePhotoIv)
        ImageView onePhotoIv;
        @BindView(R.id.onePhotoLayout)
        View onePhotoLayout;
        @BindView(R.id.twoPhotoIv0)
        ImageView twoPhotoIv0;
        @BindView(R.id.twoPhotoIv1)
        ImageView twoPhotoIv1;
        @BindView(R.id.twoPhotoLayout)
        View twoPhotoLayout;
        @BindView(R.id.threePhotoIv0)
        ImageView threePhotoIv0;
        @BindView(R.id.threePhotoIv1)
        ImageView threePhotoIv1;
        @BindView(R.id.threePhotoIv2)
        ImageView threePhotoIv2;
        @BindView(R.id.threePhotoLayout)
        View threePhotoLayout;
        @BindView(R.id.countLayout)
        View countLayout;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.statusLayout)
        View statusLayout;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.likeIv)
        ImageView likeIv;
        @BindView(R.id.collectionTv)
        TextView collectionTv;
        @BindView(R.id.collectionIv)
        ImageView collectionIv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.commentIv)
        ImageView commentIv;
        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.moreBtn)
        ImageView moreBtn;

        /**
         * Last moment bound here; both event handlers rebind from this field, so they rely on
         * bindData having run at least once.
         */
        DynamicMoment records;

        /**
         * addOnClickListener hands taps on the status icon and the more button to the adapter's
         * item-child click listener, so the owner of the adapter handles them with the row
         * position.
         */
        public PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            addOnClickListener(R.id.statusIv);
            addOnClickListener(R.id.moreBtn);
        }

        /**
         * Order: reload the local model, set the author, drop the row if its control option is 3,
         * then fill either the server branch or the local branch.
         */
        public void bindData(DynamicMoment data) {
            records = data;

            // The refresh reloads photoModel from its stored row so progress status and control
            // option reflect the database rather than the values captured when the moment was
            // built; if it throws, the error is logged and the old values are drawn.
            if (records.photoModel != null) {
                try {
                    PhotoModelDao.getDao().refresh(records.photoModel);
                } catch (Exception e) {
                    Timber.e("onEvent:" + Log.getStackTraceString(e));
                }
                // A locally backed photo is drawn with the signed-in account's avatar and account
                // name, while server moments use their creator backup.
                Glide.with(itemView.getContext())
                        .load(AccountUtil.getCurrentUser().getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarIv);
                userNameTv.setText(AccountUtil.getCurrentUser().getAccount());

            } else {
                Glide.with(itemView.getContext())
                        .load(data.getCreatorBackup().getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarIv);
                userNameTv.setText(data.getCreatorBackup().getName());
            }


            // local items with control option 3 are dropped from the list
            if (data.photoModel != null && data.photoModel.getControlOption() == 3) {
                // The return keeps the rest of the views from being filled for a row that is
                // going.
                UIHelper.removeAfterLayout(DynamicAdapter.this, itemView, data);
                return;
            }


            // Server branch: the more button is shown only for editable moments, and counts
            // replace the status area.
            if (data.photoModel == null) {
                moreBtn.setVisibility(data.isEditable() ? View.VISIBLE : View.INVISIBLE);

                countLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.INVISIBLE);

                // Clamps the cover count to 0..3: five covers give 3, so only the first three are
                // shown, and a null cover list gives 0, hiding all three layouts.
                int showCoverNum = 0;

                if (records.getCover() != null) {
                    if (records.getCover().size() > 3) {
                        showCoverNum = 3;
                    } else {
                        showCoverNum = records.getCover().size();
                    }
                }

                // Every case sets all three layout visibilities because holders are recycled;
                // without that, a row that last showed three images would keep that layout
                // visible.
                switch (showCoverNum) {
                    case 0:
                        onePhotoLayout.setVisibility(View.INVISIBLE);
                        twoPhotoLayout.setVisibility(View.INVISIBLE);
                        threePhotoLayout.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        onePhotoLayout.setVisibility(View.VISIBLE);
                        twoPhotoLayout.setVisibility(View.INVISIBLE);
                        threePhotoLayout.setVisibility(View.INVISIBLE);

                        Glide.with(itemView.getContext())
                                .load(WebImageUrlModifier.bigImage(records.getCover().get(0)))
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(onePhotoIv);
                        break;
                    case 2:
                        onePhotoLayout.setVisibility(View.INVISIBLE);
                        twoPhotoLayout.setVisibility(View.VISIBLE);
                        threePhotoLayout.setVisibility(View.INVISIBLE);

                        Glide.with(itemView.getContext())
                                .load(WebImageUrlModifier.bigImage(records.getCover().get(0)))
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(twoPhotoIv0);
                        Glide.with(itemView.getContext())
                                .load(WebImageUrlModifier.bigImage(records.getCover().get(1)))
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(twoPhotoIv1);
                        break;
                    case 3:
                        onePhotoLayout.setVisibility(View.INVISIBLE);
                        twoPhotoLayout.setVisibility(View.INVISIBLE);
                        threePhotoLayout.setVisibility(View.VISIBLE);

                        Glide.with(itemView.getContext())
                                .load(WebImageUrlModifier.bigImage(records.getCover().get(0)))
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(threePhotoIv0);
                        Glide.with(itemView.getContext())
                                .load(WebImageUrlModifier.bigImage(records.getCover().get(1)))
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(threePhotoIv1);
                        Glide.with(itemView.getContext())
                                .load(WebImageUrlModifier.bigImage(records.getCover().get(2)))
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(threePhotoIv2);
                        break;
                }

                // Server rows take their date from onsellTime, local rows from the model's release
                // date.
                releaseDateTv.setText(DateFormatUtil.getStandardDate(records.getOnsellTime()));
                releaseDateTv.setVisibility(View.VISIBLE);

                // All four counts come from the moment's statistics backup and pass through
                // StringUtils.formatNum before display.
                watchNumTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getViewCount()));
                titleTv.setText(records.getTitle());
                likeTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getPraiseCount()));
                collectionTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getFavoriteCount()));
                commentTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getCommentCount()));
            } else {
                // Local branch: the more button is always visible, regardless of isEditable.
                moreBtn.setVisibility(View.VISIBLE);

                int showCoverNum = 0;

                // The local cover column holds a JSON array of PublishPhotoItem; a null parse
                // result leaves showCoverNum at 0 and hides every image layout.
                PublishPhotoItem[] publishPhotoItemArray = JSON.parseObject(data.photoModel.getCover(), PublishPhotoItem[].class);

                if (publishPhotoItemArray != null) {
                    if (publishPhotoItemArray.length > 3) {
                        showCoverNum = 3;
                    } else {
                        showCoverNum = publishPhotoItemArray.length;
                    }
                }

                // Same clamping and layout switching as the server branch, but the images come
                // from getPhotoUrl directly, without WebImageUrlModifier.bigImage.
                switch (showCoverNum) {
                    case 0:
                        onePhotoLayout.setVisibility(View.INVISIBLE);
                        twoPhotoLayout.setVisibility(View.INVISIBLE);
                        threePhotoLayout.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        onePhotoLayout.setVisibility(View.VISIBLE);
                        twoPhotoLayout.setVisibility(View.INVISIBLE);
                        threePhotoLayout.setVisibility(View.INVISIBLE);

                        Glide.with(itemView.getContext())
                                .load(publishPhotoItemArray[0].getPhotoUrl())
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(onePhotoIv);
                        break;
                    case 2:
                        onePhotoLayout.setVisibility(View.INVISIBLE);
                        twoPhotoLayout.setVisibility(View.VISIBLE);
                        threePhotoLayout.setVisibility(View.INVISIBLE);

                        Glide.with(itemView.getContext())
                                .load(publishPhotoItemArray[0].getPhotoUrl())
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(twoPhotoIv0);
                        Glide.with(itemView.getContext())
                                .load(publishPhotoItemArray[1].getPhotoUrl())
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(twoPhotoIv1);
                        break;
                    case 3:
                        onePhotoLayout.setVisibility(View.INVISIBLE);
                        twoPhotoLayout.setVisibility(View.INVISIBLE);
                        threePhotoLayout.setVisibility(View.VISIBLE);

                        Glide.with(itemView.getContext())
                                .load(publishPhotoItemArray[0].getPhotoUrl())
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(threePhotoIv0);
                        Glide.with(itemView.getContext())
                                .load(publishPhotoItemArray[1].getPhotoUrl())
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(threePhotoIv1);
                        Glide.with(itemView.getContext())
                                .load(publishPhotoItemArray[2].getPhotoUrl())
                                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                                .into(threePhotoIv2);
                        break;
                }

                releaseDateTv.setText(DateFormatUtil.getStandardDate(data.photoModel.getReleaseDate()));

                titleTv.setText(records.photoModel.getTitle());
                // A local item has no statistics yet, so all four counts are drawn as formatted
                // zeros.
                watchNumTv.setText(StringUtils.formatNum(0));
                likeTv.setText(StringUtils.formatNum(0));
                collectionTv.setText(StringUtils.formatNum(0));
                commentTv.setText(StringUtils.formatNum(0));

                // Progress statuses 1 to 5, 7, 8 and 10 show the status area, hide the date and
                // remove the counts with GONE so they take no space; every other status, including
                // 6 and 9, draws the row like a published one.
                switch (data.photoModel.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        statusLayout.setVisibility(View.VISIBLE);

                        countLayout.setVisibility(View.GONE);
                        releaseDateTv.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        countLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.INVISIBLE);
                        releaseDateTv.setVisibility(View.VISIBLE);
                        break;
                }

                // Picks the status icon and text: 1 shows the upload icon with the uploading text,
                // 2 and 4 the suspend icon with the pausing or failed-retry text; 3 never gets
                // here because of the earlier return, and other values leave icon and text as they
                // were.
                switch (data.photoModel.getControlOption()) {
                    case 1:
                        statusIv.setImageResource(R.drawable.upload);
                        statusTv.setText(R.string.uploading);
                        break;
                    case 2:
                        statusIv.setImageResource(R.drawable.suspend);
                        statusTv.setText(R.string.pausing);
                        break;
                    case 4:
                        statusIv.setImageResource(R.drawable.suspend);
                        statusTv.setText(R.string.upload_failed_retry);
                        break;
                }
            }
        }

        /**
         * Delivered on the main thread because bindData touches views. Every registered photo
         * holder rebinds on each such event, whichever item changed; rows with no photoModel
         * ignore it.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventPublishProgressStatusUpdate(EventPublishProgressStatusUpdate event) {
            if (records.photoModel != null) {
                bindData(records);
            }
        }

        @OnClick(R.id.root)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.root:
                    break;
            }
        }
    }

    /**
     * Article row with a single cover image; server rows prefix the title with an icon, and local
     * rows also show an upload progress bar.
     */
    public class InfoViewHolder extends BaseViewHolder {
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.countLayout)
        View countLayout;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.statusLayout)
        View statusLayout;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.likeIv)
        ImageView likeIv;
        @BindView(R.id.collectionTv)
        TextView collectionTv;
        @BindView(R.id.collectionIv)
        ImageView collectionIv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.commentIv)
        ImageView commentIv;
        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.moreBtn)
        ImageView moreBtn;
        /**
         * Filled only for local rows, from the percentage that refreshLocalData computes.
         */
        @BindView(R.id.labelProgressBar)
        LabelProgressBar labelProgressBar;

        /**
         * Last moment bound here; the two event handlers rebind from it, so they need bindData to
         * have run first.
         */
        DynamicMoment records;

        public InfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            addOnClickListener(R.id.statusIv);
            addOnClickListener(R.id.moreBtn);

        }

        /**
         * refreshLocalData runs before the control-option check so that check, the status area and
         * the progress bar all read freshly loaded values.
         */
        public void bindData(DynamicMoment data) {
            records = data;

            refreshLocalData();

            // local items with control option 3 are dropped from the list
            if (data.infoModel != null && data.infoModel.getControlOption() == 3) {
                UIHelper.removeAfterLayout(DynamicAdapter.this, itemView, data);
                return;
            }

            // Unlike the photo and video rows, the author is set only after the removal check, so
            // a row being removed keeps its old avatar and name.
            if (data.infoModel == null) {
                Glide.with(itemView.getContext())
                        .load(data.getCreatorBackup().getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarIv);
                userNameTv.setText(data.getCreatorBackup().getName());
            } else {
                Glide.with(itemView.getContext())
                        .load(AccountUtil.getCurrentUser().getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarIv);
                userNameTv.setText(AccountUtil.getCurrentUser().getAccount());
            }

            // Server branch: counts are shown, the status area is hidden, and the more button
            // follows isEditable.
            if (data.infoModel == null) {
                moreBtn.setVisibility(data.isEditable() ? View.VISIBLE : View.INVISIBLE);

                countLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.INVISIBLE);

                // An empty or null cover list passes an empty string to bigImage instead of
                // indexing into the list.
                Glide.with(itemView.getContext())
                        .load(WebImageUrlModifier.bigImage(ListUtil.isEmpty(records.getCover()) ? "" : records.getCover().get(0)))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);
                // The span goes over the first of two leading spaces, so the icon replaces index 0
                // and the second space separates it from the text; a title "News" becomes "  News"
                // with the icon at index 0.
                ImageSpan imageSpan = new CenteredImageSpan(itemView.getContext(), R.drawable.home_article);

                SpannableString spannableString = new SpannableString("  " + records.getTitle());
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from
                // being covered by the icon.
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleTv.setText(spannableString);

                // Counts come from the statistics backup and are formatted the same way as in the
                // other rows.
                likeTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getPraiseCount()));
                collectionTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getFavoriteCount()));
                commentTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getCommentCount()));
                watchNumTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getViewCount()));
                releaseDateTv.setText(DateFormatUtil.getStandardDate(records.getOnsellTime()));
                releaseDateTv.setVisibility(View.VISIBLE);
            } else {
                // Local branch: cover and title come from the stored info model, and all counts
                // are zero until the item is published.
                moreBtn.setVisibility(View.VISIBLE);

                Glide.with(itemView.getContext())
                        .load(data.infoModel.getCoverUrl())
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);

                releaseDateTv.setText(DateFormatUtil.getStandardDate(data.infoModel.getReleaseDate()));

                likeTv.setText(StringUtils.formatNum(0));
                collectionTv.setText(StringUtils.formatNum(0));
                commentTv.setText(StringUtils.formatNum(0));
                watchNumTv.setText(StringUtils.formatNum(0));
                titleTv.setText(data.infoModel.getTitle());

                // Same status mapping as the other rows: statuses 1 to 5, 7, 8 and 10 show the
                // status area and hide the date and counts.
                switch (data.infoModel.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        releaseDateTv.setVisibility(View.INVISIBLE);
                        statusLayout.setVisibility(View.VISIBLE);

                        countLayout.setVisibility(View.GONE);
                        break;
                    default:
                        releaseDateTv.setVisibility(View.VISIBLE);
                        countLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.INVISIBLE);
                        break;
                }

                // Control option 1 shows the uploading state and 2 and 4 the suspend icon with
                // their own text; any other value leaves the previous icon and text in place.
                switch (data.infoModel.getControlOption()) {
                    case 1:
                        statusIv.setImageResource(R.drawable.upload);
                        statusTv.setText(R.string.uploading);
                        break;
                    case 2:
                        statusIv.setImageResource(R.drawable.suspend);
                        statusTv.setText(R.string.pausing);
                        break;
                    case 4:
                        statusIv.setImageResource(R.drawable.suspend);
                        statusTv.setText(R.string.upload_failed_retry);
                        break;
                }
                Timber.e("bindData:progerss=" + data.infoModel.getUploadedPercent() * 100);
                // getUploadedPercent holds a fraction from refreshLocalData, so multiplying by 100
                // gives a percentage: 30 of 120 bytes gives 0.25 and the bar is set to 25.
                labelProgressBar.setProgress(data.infoModel.getUploadedPercent() * 100);
            }
        }

        @OnClick(R.id.root)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.root:
                    break;
            }
        }

        // reloads the local info model and sums the progress of its not-deleted upload files
        private void refreshLocalData() {
            // Runs only for local rows; server rows have no infoModel and keep no progress.
            if (records.infoModel != null) {
                try {
                    // The refresh runs first so that getId and the control option come from the
                    // stored row.
                    InfoModelDao.getDao().refresh(records.infoModel);

                    // ORMLite query for the upload files whose parentId is this info model's id,
                    // skipping files with control option 3 so removed files count toward neither
                    // sum.
                    List<UploadFile> uploadFileList = UploadFileDao.getDao().queryBuilder()
                            .where().ne("controlOption", 3)
                            .and().eq("parentId", records.infoModel.getId()).query();

                    long totalSize = 0;
                    long uploadedSize = 0;
                    // Sums bytes over all matching files; three files of 100 bytes with 50, 100
                    // and 0 uploaded give 150 of 300.
                    for (UploadFile uploadFile : uploadFileList) {
                        uploadedSize += uploadFile.getUploadedSize();
                        totalSize += uploadFile.getTotalSize();
                    }
                    // The cast applies to uploadedSize before the division, so it is floating
                    // point: 150 of 300 gives 0.5, where long division would give 0. With no
                    // matching files both sums are 0 and the result is NaN.
                    records.infoModel.setUploadedPercent((float) uploadedSize / totalSize);

                } catch (SQLException e) {
                    // On SQLException the previous uploaded percent stays on the model and is
                    // drawn unchanged.
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
        }

        /**
         * Rebinds local article rows when a publish status changes; bindData reloads the model and
         * upload files first, so the row shows the stored state.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventPublishProgressStatusUpdate(EventPublishProgressStatusUpdate event) {
            if (records.infoModel != null) {
                bindData(records);
            }
        }

        /**
         * Only article holders subscribe to EventUploadUpdate, so upload progress events redraw
         * only their progress bars; every registered local article row rebinds, whichever file
         * changed.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventUploadUpdate(EventUploadUpdate event) {
            if (records.infoModel != null) {
                bindData(records);
            }
        }
    }

    /**
     * Video row with one cover; it splits into server and local branches like the other rows but
     * has no progress bar.
     */
    public class VideoViewHolder extends BaseViewHolder {
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.countLayout)
        View countLayout;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.statusLayout)
        View statusLayout;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.likeIv)
        ImageView likeIv;
        @BindView(R.id.collectionTv)
        TextView collectionTv;
        @BindView(R.id.collectionIv)
        ImageView collectionIv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.commentIv)
        ImageView commentIv;
        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.moreBtn)
        ImageView moreBtn;

        /**
         * Last moment bound here; onEventPublishProgressStatusUpdate rebinds from it.
         */
        DynamicMoment records;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            addOnClickListener(R.id.statusIv);
            addOnClickListener(R.id.moreBtn);
        }

        /**
         * Same order as the photo row: reload, author, removal check, then the server or local
         * branch.
         */
        public void bindData(DynamicMoment data) {
            records = data;
            // The refresh reloads normalVideoModel from its stored row; a failure is logged and
            // the values already held are drawn.
            if (records.normalVideoModel != null) {
                try {
                    NormalVideoModelDao.getDao().refresh(records.normalVideoModel);
                } catch (Exception e) {
                    Timber.e("onEvent:" + Log.getStackTraceString(e));
                }
                // Local videos are drawn with the signed-in account's avatar and name, server ones
                // with the creator backup.
                Glide.with(itemView.getContext())
                        .load(AccountUtil.getCurrentUser().getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarIv);
                userNameTv.setText(AccountUtil.getCurrentUser().getAccount());

            } else {
                Glide.with(itemView.getContext())
                        .load(data.getCreatorBackup().getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatarIv);
                userNameTv.setText(data.getCreatorBackup().getName());
            }


            // local items with control option 3 are dropped from the list
            if (data.normalVideoModel != null && data.normalVideoModel.getControlOption() == 3) {
                // The return skips binding the rest of the row.
                UIHelper.removeAfterLayout(DynamicAdapter.this, itemView, data);
                return;
            }


            // Server branch: the more button follows isEditable, and the counts come from the
            // statistics backup.
            if (data.normalVideoModel == null) {
                moreBtn.setVisibility(data.isEditable() ? View.VISIBLE : View.INVISIBLE);

                // A null or empty cover list passes an empty string to bigImage instead of
                // indexing into the list.
                Glide.with(itemView.getContext())
                        .load(WebImageUrlModifier.bigImage(ListUtil.isEmpty(records.getCover()) ? "" : records.getCover().get(0)))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);

                watchNumTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getViewCount()));
                titleTv.setText(records.getTitle());
                likeTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getPraiseCount()));
                collectionTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getFavoriteCount()));
                commentTv.setText(StringUtils.formatNum(records.getStatisticsBackup().getCommentCount()));
                releaseDateTv.setText(DateFormatUtil.getStandardDate(records.getOnsellTime()));
                releaseDateTv.setVisibility(View.VISIBLE);

                // Counts are shown and the status area hidden, undoing whatever a previously bound
                // local row left on this recycled holder.
                countLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.INVISIBLE);
            } else {
                // Local branch: the more button is always shown, and the cover URL comes straight
                // from the stored model.
                moreBtn.setVisibility(View.VISIBLE);

                Glide.with(itemView.getContext())
                        .load(data.normalVideoModel.getCoverUrl())
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);

                titleTv.setText(data.normalVideoModel.getTitle());
                // Unpublished videos have no statistics, so every count is drawn as a formatted
                // zero.
                watchNumTv.setText(StringUtils.formatNum(0));
                likeTv.setText(StringUtils.formatNum(0));
                collectionTv.setText(StringUtils.formatNum(0));
                commentTv.setText(StringUtils.formatNum(0));
                releaseDateTv.setText(DateFormatUtil.getStandardDate(data.normalVideoModel.getReleaseDate()));

                // Statuses 1 to 5, 7, 8 and 10 show the status area, hide the date and remove the
                // counts with GONE; any other status draws counts and date.
                switch (data.normalVideoModel.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        statusLayout.setVisibility(View.VISIBLE);

                        countLayout.setVisibility(View.GONE);
                        releaseDateTv.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        countLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.INVISIBLE);
                        releaseDateTv.setVisibility(View.VISIBLE);
                        break;
                }

                // Sets the status icon and text for control options 1, 2 and 4; other values leave
                // what a previous bind set.
                switch (data.normalVideoModel.getControlOption()) {
                    case 1:
                        statusIv.setImageResource(R.drawable.upload);
                        statusTv.setText(R.string.uploading);
                        break;
                    case 2:
                        statusIv.setImageResource(R.drawable.suspend);
                        statusTv.setText(R.string.pausing);
                        break;
                    case 4:
                        statusIv.setImageResource(R.drawable.suspend);
                        statusTv.setText(R.string.upload_failed_retry);
                        break;
                }

            }
        }

        /**
         * Main-thread delivery lets bindData update views directly; only rows with a
         * normalVideoModel rebind.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventPublishProgressStatusUpdate(EventPublishProgressStatusUpdate event) {
            if (records.normalVideoModel != null) {
                bindData(records);
            }
        }

        @OnClick(R.id.root)
        public void onViewClicked(View view) {
            switch (view.getId()) {
            }
        }
    }
}
