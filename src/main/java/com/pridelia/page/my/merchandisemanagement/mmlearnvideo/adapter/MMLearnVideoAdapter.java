/*
 * Lists learn-video courses (LearnVideoModel rows) and drives the actions on each one. Binding a
 * row reloads its model from the local database. The more button opens one of five bottom dialogs,
 * chosen by progressStatus, and their buttons start AsyncTasks that call the server and then
 * update the database and the list. Editing and submitting for review go through other pages,
 * whose results return as events on the default EventBus. The adapter registers there just before
 * leaving, keeps the row in currentPosition, and unregisters once a result or an error arrives. A
 * private EventBus delivers upload-progress events to the holders currently attached.
 */
package com.pridelia.page.my.merchandisemanagement.mmlearnvideo.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.LearnVideoModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.base.eventbus.EventEditLearnVideoFinish;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventSelectGuarantee;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.SingleVideo;
import com.pridelia.model.moment.entity.VideoCourse;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoFormModel;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoItem;
import com.pridelia.page.publish.selectcoursetype.model.CourseTypeItem;
import com.pridelia.page.publish.selectinterest.model.PublishIndustryItem;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.page.publish.selectlearntarget.model.SelectLearnTargetItem;
import com.pridelia.page.publish.selectsuitablepeople.model.SelectSuitablePeopleItem;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.pridelia.page.publish.selectteacher.model.TeacherItem;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.FontUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.WebImageUrlModifier;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import timber.log.Timber;

public class MMLearnVideoAdapter extends BaseQuickAdapter<LearnVideoModel, BaseViewHolder> {
    TrackEvent trackEvent = new TrackEvent();

    /**
     * One dialog per group of states. Each is built once in the constructor and reused;
     * onViewClick passes the target row in through setPosition before calling show.
     */
    CommonBottomDialogFragment notPublishedItemDialog;
    CommonBottomDialogFragment publishedItemDialog;
    CommonBottomDialogFragment inReviewItemDialog;
    CommonBottomDialogFragment rejectItemDialog;
    CommonBottomDialogFragment uploadingItemDialog;

    /**
     * Hosting activity. It supplies the fragment manager for dialogs, the context for loading
     * dialogs, and the result target when the edit page is opened.
     */
    FragmentActivity mActivity;

    int currentPosition;

    /**
     * Private bus, separate from EventBus.getDefault(). Holders subscribe to it while attached, so
     * an EventPublishProgressStatusUpdate posted here rebinds only the rows on screen.
     */
    EventBus eventBus = EventBus.builder().build();

    /**
     * Exposes the private bus so progress updates can be posted to the attached holders.
     */
    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            eventBus.register(holder);
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        Timber.e("onViewDetachedFromWindow:");
        try {
            eventBus.unregister(holder);
        } catch (Exception e) {

        }
        super.onViewDetachedFromWindow(holder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectGuarantee(EventSelectGuarantee eventSelectGuarantee) {
        // Only result code 1 submits the row at currentPosition for review, using the guarantees
        // that were chosen. Any other code submits nothing.
        if (eventSelectGuarantee.getResultCode() == 1) {
            new SubmitReviewAsyncTask().execute(currentPosition, eventSelectGuarantee.getGuaranteeItemList());
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEditLearnVideoFinish(EventEditLearnVideoFinish eventEditLearnVideoFinish) {
        if (eventEditLearnVideoFinish.getResultCode() == 1) {
            // 13 is the published state, so an edit of a live course is tracked under its own
            // event name.
            if (getItem(currentPosition).getProgressStatus() == 13) {
                //已经发布的教学视频编辑后发布
                trackEvent.sendEvent(MyApp.getAppContext(),"publish_learn_video_edit","已发布教学视频编辑后发布");
            }
            // The edited model is replaced first and the list sorted afterwards, so the model
            // lands in its place by releaseDate among the others.
            setData(currentPosition, eventEditLearnVideoFinish.getLearnVideoModel());
            Collections.sort(getData(), new Comparator<LearnVideoModel>() {
                @Override
                public int compare(LearnVideoModel o1, LearnVideoModel o2) {
                    // Sorts newest releaseDate first. For example, o1 = 1000 and o2 = 2000 give
                    // diff 1000, so compare returns 1 and o2 goes first. Returning the sign avoids
                    // casting a long difference to int, which could overflow.
                    long diff = o2.getReleaseDate() - o1.getReleaseDate();
                    return diff > 0 ? 1 : diff < 0 ? -1 : 0;
                }
            });
            // Redraws every row, because the sort can move any of them.
            notifyDataSetChanged();
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the five action dialogs. Each listener receives the position that onViewClick set on
     * its dialog before showing it.
     */
    public MMLearnVideoAdapter(FragmentActivity activity) {
        super(new LinkedList<LearnVideoModel>());
        this.mActivity = activity;

        // Dialog for published rows (state 13). It offers delete, take offline (getoff) and edit;
        // cancelBtn has no case in the switch.
        publishedItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmlearn_video_published_item_dialog)
                .viewIdList(Arrays.asList(R.id.cancelBtn, R.id.cancelPublishedBtn, R.id.editBtn, R.id.deleteBtn))
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                HashMap<String, String> attrs = new HashMap<>();
                                // The status attribute records which dialog the delete came from:
                                // 0 published, 1 not published or uploading, 2 in review or
                                // transcoding, 3 rejected.
                                attrs.put("status",
                                        "0");
                                trackEvent.sendEvent(MyApp.getAppContext(), "delete_learn_video_status", "删除的教学视频状态",attrs);
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                new CancelPublishAsyncTask().execute(position);
                                break;
                            case R.id.editBtn:
                                // The row is remembered and the adapter registered on the default
                                // bus before the edit task starts, because the outcome returns
                                // later as EventEditLearnVideoFinish.
                                currentPosition = position;
                                try {
                                    EventBus.getDefault().register(MMLearnVideoAdapter.this);
                                } catch (Exception e) {

                                }
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                        }
                    }
                }).build();

        // Dialog for not-published rows (state 11). Publish goes through the guarantee page, and
        // edit goes through the edit page.
        notPublishedItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmlearn_video_not_published_item_dialog)
                .viewIdList(Arrays.asList(R.id.cancelBtn, R.id.publishedBtn, R.id.editBtn, R.id.deleteBtn))
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                HashMap<String, String> attrs = new HashMap<>();
                                attrs.put("status",
                                        "1");
                                trackEvent.sendEvent(MyApp.getAppContext(), "delete_learn_video_status", "删除的教学视频状态",attrs);
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.publishedBtn:
                                currentPosition = position;
                                try {
                                    EventBus.getDefault().register(MMLearnVideoAdapter.this);
                                } catch (Exception e) {

                                }
                                // postEvent true makes the guarantee page report back as
                                // EventSelectGuarantee, which onEventSelectGuarantee turns into a
                                // SubmitReviewAsyncTask for currentPosition.
                                ARouter.getInstance().build("/publish/guarantee/GuaranteePage")
                                        .withString("subject", "video_course")
                                        .withBoolean("postEvent", true)
                                        .navigation();

                                // Method 0 counts publishing straight from the dialog, and method
                                // 1 in the editBtn branch counts publishing after an edit.
                                Map<String, String> attrs1 = new HashMap<>();
                                attrs1.put("method", "0");
                                trackEvent.sendEvent(MyApp.getAppContext(),
                                        "unpub_learn_video_pub_method","未发布教学视频的发布方式",
                                        attrs1);
                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                try {
                                    EventBus.getDefault().register(MMLearnVideoAdapter.this);
                                } catch (Exception e) {

                                }
                                new EditAsyncTask(mActivity).execute(position);

                                Map<String, String> attrs2 = new HashMap<>();
                                attrs2.put("method",
                                        "1");
                                trackEvent.sendEvent(MyApp.getAppContext(),
                                        "unpub_learn_video_pub_method",
                                        "未发布教学视频的发布方式",
                                        attrs2);
                                break;
                        }
                    }
                }).build();
        // Dialog for rows in review or transcoding (states 12 and 16). Its only action is delete.
        inReviewItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmlearn_video_inreview_item_dialog)
                .viewIdList(Arrays.asList(R.id.cancelBtn, R.id.deleteBtn))
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                HashMap<String, String> attrs = new HashMap<>();
                                attrs.put("status",
                                        "2");
                                trackEvent.sendEvent(MyApp.getAppContext(),
                                        "delete_learn_video_status",
                                        "删除的教学视频状态",
                                        attrs);
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                        }
                    }
                }).build();

        // Dialog for rejected rows (state 14). It can show the reject reason, delete the row or
        // edit it.
        rejectItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmlearn_video_reject_item_dialog)
                .viewIdList(Arrays.asList(R.id.cancelBtn, R.id.editBtn, R.id.rejectReasonBtn, R.id.deleteBtn))
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.rejectReasonBtn:
                                // The reason is read from the locally held model. No server call
                                // is made to fetch it.
                                CommonTipDialog.newInstance(getItem(position).getRejectReason()).show(mActivity.getSupportFragmentManager(), "");
                                break;
                            case R.id.deleteBtn:
                                HashMap<String, String> attrs = new HashMap<>();
                                attrs.put("status",
                                        "3");
                                trackEvent.sendEvent(MyApp.getAppContext(),
                                        "delete_learn_video_status",
                                        "删除的教学视频状态",
                                        attrs);
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                try {
                                    EventBus.getDefault().register(MMLearnVideoAdapter.this);
                                } catch (Exception e) {

                                }
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                        }
                    }
                }).build();

        // Dialog for rows still uploading (states 1–5, 7, 8 and 10). Delete here only asks for
        // confirmation and then flags local records; no server call is made.
        uploadingItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmlearn_video_uploading_item_dialog)
                .viewIdList(Arrays.asList(R.id.cancelBtn, R.id.deleteBtn))
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new AlertDialog.Builder(mActivity)
                                        .setTitle(R.string.delete)
                                        .setMessage(R.string.are_you_sure_you_cancel_the_release_of_the_video)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    // callInTransaction commits if call returns normally
                                                    // and rolls back if it throws. The course flag and
                                                    // every upload-file flag therefore change together
                                                    // or not at all.
                                                    TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                                                        @Override
                                                        public Object call() throws Exception {
                                                            // mark the course and its upload files as deleted (controlOption 3)
                                                            LearnVideoModel learnVideoModel = getItem(position);
                                                            // Sets controlOption 3 on the course row only,
                                                            // matched by its id.
                                                            UpdateBuilder<LearnVideoModel, String> updateBuilder = LearnVideoModelDao.getDao().updateBuilder();
                                                            updateBuilder.updateColumnValue("controlOption", 3);
                                                            updateBuilder.where().eq("id", learnVideoModel.getId());
                                                            updateBuilder.update();
                                                            // Upload files belong to the course through
                                                            // parentId, which equals the course id.
                                                            List<UploadFile> uploadFileList = UploadFileDao.getDao().queryForEq("parentId", learnVideoModel.getId());
                                                            for (UploadFile uploadFile : uploadFileList) {
                                                                UpdateBuilder<UploadFile, Integer> uploadFileUpdateBuilder = UploadFileDao.getDao().updateBuilder();
                                                                uploadFileUpdateBuilder.updateColumnValue("controlOption", 3);
                                                                uploadFileUpdateBuilder.where().eq("id", uploadFile.getId());
                                                                uploadFileUpdateBuilder.update();
                                                            }
                                                            Map<String, String> attrs = new HashMap<>();
                                                            attrs.put("duration",
                                                                    String.valueOf(System.currentTimeMillis()-learnVideoModel.getReleaseDate()));
                                                            trackEvent.sendEvent(MyApp.getAppContext(),
                                                                    "del_publishing_learn_video_dur",
                                                                    "被删除的上传中教学视频的上传时长",
                                                                    attrs
                                                            );

                                                            HashMap<String, String> attrs1 = new HashMap<>();
                                                            attrs1.put("status",
                                                                    "1");
                                                            trackEvent.sendEvent(MyApp.getAppContext(),
                                                                    "delete_learn_video_status",
                                                                    "删除的教学视频状态",
                                                                    attrs1
                                                            );
                                                            return null;
                                                        }
                                                    });
                                                } catch (SQLException e) {
                                                    Timber.e("onClick:" + Log.getStackTraceString(e));
                                                }
                                                remove(position);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .create().show();
                                break;
                        }
                    }
                }).build();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every data row is created as ViewHolder here, which is what lets convert cast its helper
        // without checking.
        return new ViewHolder(getItemView(R.layout.mmlearn_video_item, parent));
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnVideoModel item) {
        ViewHolder viewHolder = (ViewHolder) helper;
        viewHolder.bindData(item);
    }

    /**
     * Holds one row's views and the model last bound to it. bindData reloads the model from the
     * database and draws it, and onViewClick either opens the dialog for the row's state or pauses
     * or resumes its upload.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.episodeTv)
        TextView episodeTv;
        @BindView(R.id.uploadLayout)
        View uploadLayout;
        @BindView(R.id.uploadStatusIv)
        ImageView uploadStatusIv;
        @BindView(R.id.uploadStatusTv)
        TextView uploadStatusTv;
        /**
         * Model last bound. The progress handler and the click handler both read it, and bindData
         * refreshes it in place.
         */
        LearnVideoModel data;

        public ViewHolder(View view) {
            super(view);
            // Binds the @BindView fields and the @OnClick method through
            // MMLearnVideoAdapter$ViewHolder_ViewBinding, and sets the number font on the price
            // text.
            ButterKnife.bind(this, view);
            FontUtil.setNumberFont(priceTv);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventPublishProgressStatusUpdate(EventPublishProgressStatusUpdate eventPublishProgressStatusUpdate) {
            if (!TextUtils.isEmpty(data.getId())) {
                bindData(data);
            }
        }

        public void bindData(LearnVideoModel data) {
            this.data = data;
            // Reloads the model by id so that state written elsewhere, such as progressStatus or
            // controlOption, shows up. A failed refresh is logged and the values already held are
            // drawn.
            if (!TextUtils.isEmpty(data.getId())) {
                try {
                    LearnVideoModelDao.getDao().refresh(data);
                } catch (SQLException e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
            // controlOption 3 marks a deleted course, so the row is handed to
            // UIHelper.removeAfterLayout instead of being drawn.
            if (data.getControlOption() == 3) {
                UIHelper.removeAfterLayout(MMLearnVideoAdapter.this, itemView, data);
            } else {
                // freeTv is always hidden and the price always shown, whatever the price value is.
                freeTv.setVisibility(View.INVISIBLE);
                priceLayout.setVisibility(View.VISIBLE);
                priceTv.setText(StringUtils.priceFormat(data.getPrice()));
                releaseDateTv.setText(DateFormatUtil.getStandardDate(data.getReleaseDate()));
                // The title is parsed as HTML, so markup in it is rendered rather than shown as
                // text.
                titleTv.setText(Html.fromHtml(data.getTitle()));
                // Upload states 1–5, 7, 8 and 10 show the pause and resume control. Every other
                // state hides it with INVISIBLE, which keeps its space in the layout.
                switch (data.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        // The icon follows controlOption: 1 (running) shows the upload icon, while
                        // 2 (paused) and 4 (failed) show the suspend icon, and only 4 adds the
                        // retry text. Any other value leaves the icon and text as they were.
                        switch (data.getControlOption()) {
                            case 1:
                                uploadStatusIv.setImageResource(R.drawable.upload);
                                uploadStatusTv.setText("");
                                break;
                            case 2:
                            case 4:
                                uploadStatusIv.setImageResource(R.drawable.suspend);
                                if (data.getControlOption() == 2) {
                                    uploadStatusTv.setText("");
                                } else {
                                    uploadStatusTv.setText(R.string.upload_failed_retry);
                                }
                                break;
                        }
                        uploadLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        uploadLayout.setVisibility(View.INVISIBLE);
                        break;
                }
                // Status label. Upload states and 11 read not published, 12 in review, 13
                // published, 14 rejected in red, and 16 transcoding. Any other value keeps the
                // label text and color already shown.
                switch (data.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                        statusTv.setText(R.string.not_published);
                        statusTv.setTextColor(0xFF333333);
                        break;
                    case 12:
                        statusTv.setText(R.string.in_review);
                        statusTv.setTextColor(0xFF333333);
                        break;
                    case 13:
                        statusTv.setText(R.string.published);
                        statusTv.setTextColor(0xFF333333);
                        break;
                    case 14:
                        statusTv.setText(R.string.reject);
                        statusTv.setTextColor(0xFFF22446);
                        break;
                    case 16:
                        statusTv.setText(R.string.status_transcoding);
                        statusTv.setTextColor(0xFF333333);
                        break;
                }
                // Loads the cover at the larger size given by WebImageUrlModifier.bigImage, with a
                // placeholder shown while it arrives.
                Glide.with(itemView.getContext())
                        .load(WebImageUrlModifier.bigImage(data.getCoverUrl()))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);
                // total_episode is a format string, filled here with the video count.
                episodeTv.setText(String.format(itemView.getContext().getString(R.string.total_episode),
                        data.getVideoNum()
                ));
            }
        }

        @OnClick({R.id.moreBtn, R.id.uploadLayout})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.moreBtn:
                    // The dialog is chosen by progressStatus using the same groups as the status
                    // label, except that 16 shares the in-review dialog. The adapter position is
                    // read at click time and handed to the dialog's listener.
                    switch (data.getProgressStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            uploadingItemDialog.setPosition(getAdapterPosition());
                            uploadingItemDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 11:
                            notPublishedItemDialog.setPosition(getAdapterPosition());
                            notPublishedItemDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 12:
                        case 16:
                            inReviewItemDialog.setPosition(getAdapterPosition());
                            inReviewItemDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 13:
                            publishedItemDialog.setPosition(getAdapterPosition());
                            publishedItemDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 14:
                            rejectItemDialog.setPosition(getAdapterPosition());
                            rejectItemDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                    }
                    break;
                case R.id.uploadLayout:
                    // controlOption 1 (running) pauses, and 2 or 4 (paused or failed) resume. Both
                    // the upload files and the course are updated by id, and bindData then reloads
                    // the row from the database to redraw it.
                    switch (data.getControlOption()) {
                        case 1:
                            UploadFileDao.pauseByParentId(data.getId());
                            LearnVideoModelDao.pauseById(data.getId());
                            bindData(data);
                            break;
                        case 2:
                        case 4:
                            UploadFileDao.resumeByParentId(data.getId());
                            LearnVideoModelDao.resumeById(data.getId());
                            bindData(data);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Collects what the edit form needs. It downloads the cover, fetches the course from the
     * server, and maps its tags, guarantees and videos into a PublishLearnVideoFormModel.
     * doInBackground returns either that model or the exception it caught, and onPostExecute
     * branches on the result's type.
     */
    public class EditAsyncTask extends AsyncTask<Object, Object, Object> {
        Integer position;
        LoadingDialog loadingDialog;

        /**
         * Activity that starts the edit page with request code 1 and so receives its result.
         */
        Activity activity;

        public EditAsyncTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(mActivity)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // position is the adapter index passed to execute. It is read against the list from
            // the background thread.
            position = (Integer) objects[0];
            LearnVideoModel learnVideoModel = getItem(position);
            String goodsId = learnVideoModel.getGoodsId();
            try {
                // The cover is downloaded before the moment is fetched, and its return value
                // becomes the form's coverUrl. A failure here ends the task with that exception.
                String coverUrl = DownloadUtil.downloadCover(getItem(position).getCoverUrl());
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodsId).execute();
                // Only 200 counts as success. Any other code becomes an exception carrying the
                // message extracted from the error response.
                if (response.code() == 200) {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    Moment moment = new Moment(JSON.parseObject(json, Moment.class));
                    List<TagBackup> tagBackupList = moment.getTags();
                    // The single-valued fields start as empty items, so the form gets objects even
                    // when no tag of that type is present.
                    CourseTypeItem courseTypeItem = CourseTypeItem.newBuilder().build();
                    SelectSuitablePeopleItem selectSuitablePeopleItem = SelectSuitablePeopleItem.newBuilder().build();
                    List<SelectLearnTargetItem> selectLearnTargetItemList = new LinkedList<>();
                    List<SelectTagItem> selectTagItemList = new LinkedList<>();
                    TeacherItem teacherItem = TeacherItem.newBuilder().build();
                    PublishInterestItem publishInterestItem = PublishInterestItem.newBuilder().build();
                    publishInterestItem.setParent(PublishIndustryItem.newBuilder().build());
                    // Tags are sorted by groupType. teacher, category, course_type and
                    // applicable_people each fill one item, and a later tag of the same type
                    // overwrites an earlier one; learning_goals and others accumulate into lists.
                    // Null entries and unknown types are skipped.
                    for (TagBackup tagBackup : tagBackupList) {
                        if (tagBackup != null) {
                            switch (tagBackup.getGroupType()) {
                                case "teacher":
                                    teacherItem.setId(tagBackup.getId());
                                    teacherItem.setTitle(tagBackup.getName());
                                    break;
                                case "category":
                                    publishInterestItem.setId(tagBackup.getId());
                                    publishInterestItem.setTitle(tagBackup.getName());
                                    // The category's parent industry is rebuilt from the same
                                    // tag's subGroupType and subGroupName.
                                    publishInterestItem.setParent(PublishIndustryItem.newBuilder()
                                            .id(tagBackup.getSubGroupType())
                                            .title(tagBackup.getSubGroupName())
                                            .build());
                                    break;
                                case "course_type":
                                    courseTypeItem.setId(tagBackup.getId());
                                    courseTypeItem.setTitle(tagBackup.getName());
                                    break;
                                case "applicable_people":
                                    selectSuitablePeopleItem.setId(tagBackup.getId());
                                    selectSuitablePeopleItem.setTitle(tagBackup.getName());
                                    break;
                                case "learning_goals":
                                    selectLearnTargetItemList.add(SelectLearnTargetItem.newBuilder()
                                            .id(tagBackup.getId())
                                            .title(tagBackup.getName())
                                            .build());
                                    break;
                                case "others":
                                    selectTagItemList.add(SelectTagItem.newBuilder()
                                            .id(tagBackup.getId())
                                            .name(tagBackup.getName())
                                            .build());
                                    break;
                            }
                        }
                    }
                    List<GuaranteeItem> guaranteeItemList = new LinkedList<>();
                    // Guarantees from the moment's detail backup become GuaranteeItems carrying
                    // id, title and content.
                    List<Guarantee> guaranteeList = moment.getDetailBackup().getGuarantee();
                    for (Guarantee guarantee : guaranteeList) {
                        guaranteeItemList.add(GuaranteeItem.newBuilder()
                                .id(guarantee.getId())
                                .title(guarantee.getName())
                                .content(guarantee.getDetail())
                                .build());
                    }

                    List<PublishLearnVideoItem> publishLearnVideoItemList = new LinkedList<>();
                    // The video list comes from the moment's more-backup data, parsed as a
                    // VideoCourse.
                    VideoCourse videoCourse = JsonUtil.toObject(moment.getMoreBackup(), VideoCourse.class);
                    List<SingleVideo> singleVideoList = videoCourse.getVideos();
                    for (SingleVideo singleVideo : singleVideoList) {
                        // Each existing video becomes a form item flagged preUpload that keeps its
                        // remote url and cover. free == 1 becomes trail true, and any other value
                        // becomes false.
                        publishLearnVideoItemList.add(PublishLearnVideoItem.newBuilder()
                                .preUpload(true)
                                .coverUrl(singleVideo.getCover())
                                .duration(singleVideo.getDuration())
                                .size(singleVideo.getSize())
                                .trail(singleVideo.getFree() == 1 ? true : false)
                                .videoUrl(singleVideo.getUrl())
                                .title(singleVideo.getTitle())
                                .build());
                    }
                    // platformDividend is the division proportion times 100 with redundant
                    // trailing zeros stripped by StringUtils; for example, 0.5 is first scaled to
                    // 50.0. A null proportion gives an empty string.
                    return PublishLearnVideoFormModel.newBuilder()
                            .operationType(2)
                            .courseIntroduction(moment.getSummary())
                            .coverUrl(coverUrl)
                            .goodsId(moment.getId())
                            .price(String.valueOf(moment.getCommodityBackup().getPrice()))
                            .platformDividend(videoCourse.getDivisionProportion() == null ? "" : StringUtils.priceFormatEscapeRedundantTailZero(videoCourse.getDivisionProportion() * 100))
                            .priceId(videoCourse.getApplePriceId())
                            .title(moment.getTitle())
                            .publishLearnVideoItemList(publishLearnVideoItemList)
                            .selectGuaranteeItemList(guaranteeItemList)
                            .build();
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            // Errors and unknown results leave the default bus, because no edit page will send a
            // finish event. On success the adapter stays registered until
            // EventEditLearnVideoFinish arrives.
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                EventBus.getDefault().unregister(MMLearnVideoAdapter.this);
                ToastX.show(((Exception) o).getMessage());
            } else if (o instanceof PublishLearnVideoFormModel) {
                // The form model is passed as a Parcelable, and the page is started for a result
                // with request code 1 from the given activity.
                ARouter.getInstance().build("/publish/learnvideo/PublishLearnVideoFormPage")
                        .withParcelable("formModel", (Parcelable) o)
                        .navigation(activity, 1);
            } else {
                EventBus.getDefault().unregister(MMLearnVideoAdapter.this);
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Submits the row for review with the server status "puton". execute takes the row position
     * and the List<GuaranteeItem> from the guarantee page.
     */
    public class SubmitReviewAsyncTask extends AsyncTask<Object, Object, Object> {
        int position;
        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(mActivity)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (int) objects[0];
            LearnVideoModel learnVideoModel = getItem(position);
            String goodsId = learnVideoModel.getGoodsId();
            // GuaranteeItems are converted back into Guarantee entities. The moment that is sent
            // carries only its id and a detail backup holding those guarantees.
            List<GuaranteeItem> guaranteeItemList = (List<GuaranteeItem>) objects[1];
            List<Guarantee> guaranteeList = new LinkedList<>();
            for (GuaranteeItem guaranteeItem : guaranteeItemList) {
                Guarantee guarantee = new Guarantee();
                guarantee.setId(guaranteeItem.getId());
                guarantee.setName(guaranteeItem.getTitle());
                guarantee.setDetail(guaranteeItem.getContent());
                guaranteeList.add(guarantee);
            }

            Moment moment = new Moment();
            moment.setId(goodsId);

            DetailBackup detailBackup = new DetailBackup();
            detailBackup.setGuarantee(guaranteeList);
            moment.setDetailBackup(detailBackup);
            try {
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "puton", moment).execute();
                // 201 is success, and onPostExecute then receives null.
                if (response.code() == 201) {
                    return null;
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                try {
                    // progress status 12: in review
                    LearnVideoModel learnVideoModel = getItem(position);
                    // The database column is written before setData redraws the row, because
                    // bindData reloads from the database and would otherwise read the old state.
                    UpdateBuilder<LearnVideoModel, String> updateBuilder = LearnVideoModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 12);
                    updateBuilder.where().eq("id", learnVideoModel.getId());
                    updateBuilder.update();
                    learnVideoModel.setProgressStatus(12);
                    setData(position, learnVideoModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Deletes the course on the server by goodsId. On 204 the row is removed from the list; on
     * failure the row stays and the server's message is shown.
     */
    private class DeleteGoodsAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(mActivity)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            position = (Integer) params[0];
            try {
                Response<ResponseBody> response = ApiManager.getService().deleteMoment(getItem(position).getGoodsId()).execute();
                if (response.code() == 204) {
                    return null;
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                // remove drops the row at the same index that was sent to the server.
                remove(position);
            }
        }
    }

    /**
     * Takes a published course offline with the server status "getoff". On 201 it marks the row
     * not published (11) in the database and then in the list.
     */
    private class CancelPublishAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(mActivity)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            position = (Integer) params[0];
            try {
                Moment moment = new Moment();
                // Only the id is set on the moment body sent with this status change.
                moment.setId(getItem(position).getGoodsId());
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "getoff", moment).execute();
                if (response.code() == 201) {
                    return null;
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                try {
                    // progress status 11: not published
                    LearnVideoModel learnVideoModel = getItem(position);
                    // As in SubmitReviewAsyncTask, the column is written before setData, so the
                    // refresh inside bindData reads 11.
                    UpdateBuilder<LearnVideoModel, String> updateBuilder = LearnVideoModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 11);
                    updateBuilder.where().eq("id", learnVideoModel.getId());
                    updateBuilder.update();
                    learnVideoModel.setProgressStatus(11);
                    setData(position, learnVideoModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }
}
