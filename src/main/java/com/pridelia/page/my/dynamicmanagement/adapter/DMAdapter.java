/*
 * Shows the user's own posts (info articles, normal videos and photo sets) in one list, each type
 * drawn by its own view holder, and can sort them newest first by release date. A holder whose
 * model has an id re-reads that model from the local database on every bind, so changes written
 * there show up when an EventPublishProgressStatusUpdate is posted to the adapter's private bus,
 * where only attached holders are registered. The more button opens a bottom-sheet dialog chosen
 * by type, progress status and, for info, publish source. Its buttons start background tasks that
 * delete, take down, resubmit or edit the item, and these tasks update the row afterwards on the
 * main thread. Editing instead goes through the default bus: the adapter registers itself just
 * before the editor opens and unregisters when EventEditInfoFinish arrives.
 */
package com.pridelia.page.my.dynamicmanagement.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.InfoModelDao;
import com.pridelia.base.db.dao.NormalVideoModelDao;
import com.pridelia.base.db.dao.PhotoModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.base.eventbus.EventDeleteSearchMoment;
import com.pridelia.base.eventbus.EventEditInfoFinish;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.info.model.PublishInfoFormModel;
import com.pridelia.page.publish.photo.model.PublishPhotoItem;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.ColorUtil;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MomentUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.WebImageUrlModifier;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.RoundCornerImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.vondear.rxtools.RxTextTool;

import java.net.HttpURLConnection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Each row's item type must agree with its model class, because convert, the comparator, the
 * dialog listeners and every task cast the item purely by its type; a mismatched item fails with a
 * ClassCastException.
 */
public class DMAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Supplies the fragment manager for every dialog a row opens, and the context for the
     * background tasks.
     */
    FragmentActivity mActivity;
    /**
     * The info row being edited, written by the edit buttons before EditInfoTask starts and read
     * by onEvent when the editor reports back; only one edit can be tracked at a time.
     */
    int currentPosition;
    /**
     * A private bus rather than the default one: holders join it on attach and leave it on detach,
     * so events posted here reach only rows currently on screen.
     */
    EventBus eventBus;

    /**
     * Assigned in the constructor and used only by sortData.
     */
    Comparator<MultiItemEntity> comparator;

    /**
     * Builds the three photo bottom sheets. Each listener receives the adapter position that the
     * holder passed to setPosition just before show. cancelBtn is listed but has no case here, so
     * these listeners do nothing for it.
     */
    private void initPhotoDialog() {
        // For published photos, delete removes the post on the server.
        publishedPhotoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dmphoto_published_item_dialog).viewIdList(R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // For items still in the local upload states, delete removes the local database rows
        // rather than calling the server.
        uploadingPhotoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dmphoto_uploading_item_dialog).viewIdList(R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteLocalDataTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // For rejected photos, the sheet adds a button that shows the stored reject reason.
        rejectPhotoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dmphoto_reject_item_dialog).viewIdList(R.id.cancelBtn, R.id.deleteBtn, R.id.rejectReasonBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                    case R.id.rejectReasonBtn:
                        try {
                            // Any exception (a different item type at this position, an unreadable
                            // reason, or a fragment-manager error) is caught and ignored, so the
                            // tap then has no visible effect.
                            String rejectReason = MomentUtil.extractRejectReason(((PhotoModel) getItem(position)).getRejectReason());
                            CommonTipDialog.newInstance(rejectReason).show(mActivity.getSupportFragmentManager(), "");
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }).build();
    }

    /**
     * Builds the eight info bottom sheets. The NoEditCopy variants are the same dialogs without
     * editBtn, and InfoViewHolder.onViewClick picks between the two by publish source.
     */
    private void initInfoDialog() {
        publishedInfoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dminfo_published_item_dialog).viewIdList(R.id.editBtn, R.id.cancelPublishedBtn, R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                    // The order matters: the position is recorded and the adapter subscribes to
                    // the default bus before the task opens the editor, so onEvent is listening
                    // and knows which row to replace when EventEditInfoFinish comes back.
                    case R.id.editBtn:
                        currentPosition = position;
                        registerGlobalEventBus();
                        new EditInfoTask(mActivity, position).execute();
                        break;
                    case R.id.cancelPublishedBtn:
                        // Takes the post off line through CancelPublishTask, which moves the item
                        // to progress status 11 when it succeeds.
                        new CancelPublishTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // Same as publishedInfoDialog minus editing; used when the publish source is neither 1 nor
        // 2.
        publishedInfoNoEditCopyDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dminfo_published_item_no_edit_copy_dialog).viewIdList(R.id.cancelPublishedBtn, R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                    case R.id.cancelPublishedBtn:
                        new CancelPublishTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // For info with progress status 11: publish resubmits it through InfoSubmitReviewTask, and
        // edit behaves as in publishedInfoDialog.
        notPublishedInfoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dminfo_not_published_item_dialog).viewIdList(R.id.cancelBtn, R.id.publishedBtn, R.id.editBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                    case R.id.publishedBtn:
                        new InfoSubmitReviewTask(mActivity, position).execute();
                        break;
                    case R.id.editBtn:
                        currentPosition = position;
                        registerGlobalEventBus();
                        new EditInfoTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // Same as notPublishedInfoDialog without editing.
        notPublishedInfoNoEditCopyDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dminfo_not_published_item_no_edit_copy_dialog).viewIdList(R.id.cancelBtn, R.id.publishedBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                    case R.id.publishedBtn:
                        new InfoSubmitReviewTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // Only delete is offered while the server is transcoding, and it goes to the server as for
        // every item outside the local upload states.
        serverTranscodingInfoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dminfo_server_transcoding_item_dialog).viewIdList(R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // For rejected info: edit, view reason and server delete; the reason path catches errors
        // silently, as in the photo dialog.
        rejectInfoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dminfo_reject_item_dialog).viewIdList(R.id.cancelBtn, R.id.editBtn, R.id.rejectReasonBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                    case R.id.editBtn:
                        currentPosition = position;
                        registerGlobalEventBus();
                        new EditInfoTask(mActivity, position).execute();
                        break;
                    case R.id.rejectReasonBtn:
                        try {
                            String rejectReason = MomentUtil.extractRejectReason(((InfoModel) getItem(position)).getRejectReason());
                            CommonTipDialog.newInstance(rejectReason).show(mActivity.getSupportFragmentManager(), "");
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }).build();

        // Rejected info whose source cannot be edited: reason and delete only.
        rejectInfoNoEditCopyDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dminfo_reject_item_no_edit_copy_dialog).viewIdList(R.id.cancelBtn, R.id.rejectReasonBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                    case R.id.rejectReasonBtn:
                        try {
                            String rejectReason = MomentUtil.extractRejectReason(((InfoModel) getItem(position)).getRejectReason());
                            CommonTipDialog.newInstance(rejectReason).show(mActivity.getSupportFragmentManager(), "");
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }).build();

        // Info still uploading is deleted locally, taking its upload file rows with it.
        uploadingInfoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dminfo_uploading_item_dialog).viewIdList(R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteLocalDataTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();
    }

    /**
     * Builds the four video bottom sheets; videos get no edit, take-down or resubmit buttons, only
     * delete and, when rejected, the reason.
     */
    private void initNormalVideoDialog() {
        publishedNormalVideoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dmnormal_video_published_item_dialog).viewIdList(R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // Rejected videos can show their reason; a failure there is caught and ignored.
        rejectNormalVideoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dmnormal_video_reject_item_dialog).viewIdList(R.id.cancelBtn, R.id.rejectReasonBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                    case R.id.rejectReasonBtn:
                        try {
                            String rejectReason = MomentUtil.extractRejectReason(((NormalVideoModel) getItem(position)).getRejectReason());
                            CommonTipDialog.newInstance(rejectReason).show(mActivity.getSupportFragmentManager(), "");
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }).build();

        // A video still in the upload states is deleted from the local database only.
        uploadingNormalVideoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dmnormal_video_uploading_item_dialog).viewIdList(R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteLocalDataTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();

        // While the server is transcoding, delete goes to the server.
        serverTranscodingNormalVideoDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.dmnormal_video_server_transcoding_item_dialog).viewIdList(R.id.cancelBtn, R.id.deleteBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        new DeleteServerDataTask(mActivity, position).execute();
                        break;
                }
            }
        }).build();
    }

    /**
     * Each dialog is built once in the constructor and reused for every row, so the row has to be
     * passed in again through setPosition before each show.
     */
    CommonBottomDialogFragment publishedPhotoDialog;
    CommonBottomDialogFragment uploadingPhotoDialog;
    CommonBottomDialogFragment rejectPhotoDialog;

    CommonBottomDialogFragment publishedInfoDialog;
    CommonBottomDialogFragment publishedInfoNoEditCopyDialog;

    CommonBottomDialogFragment notPublishedInfoDialog;
    CommonBottomDialogFragment notPublishedInfoNoEditCopyDialog;

    CommonBottomDialogFragment serverTranscodingInfoDialog;

    CommonBottomDialogFragment rejectInfoDialog;
    CommonBottomDialogFragment rejectInfoNoEditCopyDialog;
    CommonBottomDialogFragment uploadingInfoDialog;

    CommonBottomDialogFragment publishedNormalVideoDialog;
    CommonBottomDialogFragment rejectNormalVideoDialog;
    CommonBottomDialogFragment uploadingNormalVideoDialog;
    CommonBottomDialogFragment serverTranscodingNormalVideoDialog;

    TrackEvent trackEvent = new TrackEvent();


    /**
     * Builds the dialogs in the constructor, so they exist before any row can be clicked.
     */
    public DMAdapter(FragmentActivity activity) {
        // A LinkedList backs the list, so getItem(position) walks the list and costs time in
        // proportion to the position.
        super(new LinkedList<>());
        mActivity = activity;
        // A fresh bus instance, separate from EventBus.getDefault(); posts to the default bus do
        // not reach the holders.
        eventBus = EventBus.builder().build();
        initInfoDialog();
        initNormalVideoDialog();
        initPhotoDialog();

        // item types: 2 normal video, 3 photo, 4 info; newest release date first
        comparator = new Comparator<MultiItemEntity>() {
            @Override
            public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                // Item types other than the three listed keep a date of 0, so with positive
                // release dates they sort after every real item.
                long o1ReleaseDate = 0;
                long o2ReleaseDate = 0;
                switch (o1.getItemType()) {
                    case 2:
                        o1ReleaseDate = ((NormalVideoModel)o1).getReleaseDate();
                        break;
                    case 3:
                        o1ReleaseDate = ((PhotoModel)o1).getReleaseDate();
                        break;
                    case 4:
                        o1ReleaseDate = ((InfoModel)o1).getReleaseDate();
                        break;
                }
                switch (o2.getItemType()) {
                    case 2:
                        o2ReleaseDate = ((NormalVideoModel)o2).getReleaseDate();
                        break;
                    case 3:
                        o2ReleaseDate = ((PhotoModel)o2).getReleaseDate();
                        break;
                    case 4:
                        o2ReleaseDate = ((InfoModel)o2).getReleaseDate();
                        break;
                }
                // Compares by sign rather than returning the difference, because a long difference
                // cast to int could overflow or flip sign. Example: o1 date 100, o2 date 200 gives
                // result 100, so the method returns 1, o1 goes after o2, and the newer item comes
                // first.
                long result = o2ReleaseDate - o1ReleaseDate;
                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
    }

    /**
     * The bus on which attached holders receive EventPublishProgressStatusUpdate; something must
     * post there for rows to refresh their upload progress.
     */
    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * EventBus throws when a subscriber registers twice, and the catch swallows that exception, so
     * tapping edit again before onEvent has run is harmless.
     */
    public void registerGlobalEventBus(){
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    /**
     * Called from onEvent after each EventEditInfoFinish; any exception from unregistering is
     * ignored.
     */
    public void unregisterGlobalEventBus(){
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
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

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 4:
                return new InfoViewHolder(getItemView(R.layout.dminfo_item, parent));
            case 2:
                return new NormalVideoViewHolder(getItemView(R.layout.dmnormal_video_item, parent));
            case 3:
                return new PhotoViewHolder(getItemView(R.layout.dmphoto_item, parent));
        }
        return new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
    }

    @Override
    protected int getDefItemViewType(int position) {
        MultiItemEntity multiItemEntity = getItem(position);
        return multiItemEntity.getItemType();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 2:
                ((NormalVideoViewHolder) helper).bindData((NormalVideoModel) item);
                break;
            case 3:
                ((PhotoViewHolder) helper).bindData((PhotoModel) item);
                break;
            case 4:
                ((InfoViewHolder) helper).bindData((InfoModel) item);
                break;
        }
    }

    /**
     * Runs on the main thread when EventEditInfoFinish reaches the default bus. The row is
     * replaced only if the item at currentPosition is still an info item and the result code is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditInfoFinish event) {
        if (getItem(currentPosition).getItemType() == 4) {
            if (event.getResultCode() == 1) {
                InfoModel infoModel = event.getInfoModel();
                // The edited model replaces the old one in place, then the list is sorted again
                // because the release date may have changed, moving the row.
                setData(currentPosition, infoModel);
                sortData();
                // A full refresh is used, because sorting can move any number of rows.
                notifyDataSetChanged();
            }
        }
        // Unregistering happens whatever the result, so a later EventEditInfoFinish cannot
        // overwrite a row with a stale currentPosition.
        unregisterGlobalEventBus();
    }

    /**
     * Sorts the backing list in place without notifying; the caller must refresh the view
     * afterwards, as onEvent does.
     */
    public void sortData(){
        Collections.sort(getData(), comparator);
    }

    /**
     * Draws one info row and handles its clicks; it is registered on the private bus only while
     * attached.
     */
    public class InfoViewHolder extends BaseViewHolder {
        /**
         * The item last bound; the click handlers and the progress-event handler both work on it.
         */
        InfoModel model;
        /**
         * The upload icon currently shown, with 0 meaning none has been set yet. It lets frequent
         * rebinds skip setImageResource when the icon would not change.
         */
        int currentUploadImgResId = 0;

        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.moreBtn)
        ImageView moreBtn;
        @BindView(R.id.coverIv)
        RoundCornerImageView coverIv;
        @BindView(R.id.episodeTv)
        TextView episodeTv;
        @BindView(R.id.uploadStatusIv)
        ImageView uploadStatusIv;
        @BindView(R.id.uploadLayout)
        View uploadLayout;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.labelLeftView)
        View labelLeftView;
        @BindView(R.id.labelLeftIv)
        ImageView labelLeftIv;
        @BindView(R.id.labelTv)
        TextView labelTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.watchNumLayout)
        LinearLayout watchNumLayout;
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
        @BindView(R.id.countLayout)
        LinearLayout countLayout;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the latest state from the database into the given object, then either hands the
         * row off for removal or fills in every view. Progress events and pause/resume clicks call
         * it again with the same model.
         */
        public void bindData(InfoModel data) {
            this.model = data;
            // Only models with an id are refreshed; the refresh overwrites the in-memory fields
            // with the stored row. A SQL error is logged and drawing continues with the values
            // already in memory.
            if (!TextUtils.isEmpty(data.getId())) {
                try {
                    InfoModelDao.getDao().refresh(data);
                } catch (SQLException e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
            if (data.getControlOption() == 3) {//已删除
                // Control option 3 is not drawn; the row is passed to UIHelper.removeAfterLayout
                // together with the model.
                UIHelper.removeAfterLayout(DMAdapter.this, itemView, data);
            } else {
                releaseDateTv.setText(DateFormatUtil.getStandardDate(data.getReleaseDate()));
                // The title may carry HTML markup, which is rendered here rather than shown as raw
                // tags.
                titleTv.setText(Html.fromHtml(data.getTitle()));
                // The four counters pass through StringUtils.formatNum, so large numbers appear in
                // its short form.
                watchNumTv.setText(StringUtils.formatNum(data.getViewCount()));
                likeTv.setText(StringUtils.formatNum(data.getLikeCount()));
                collectionTv.setText(StringUtils.formatNum(data.getCollectCount()));
                commentTv.setText(StringUtils.formatNum(data.getCommentCount()));
                // Progress statuses 1 to 5, 7, 8 and 10 form the local-upload group: the
                // pause/resume control is shown and the counters are hidden. Statuses 6 and 9 are
                // not in the group and fall to the default.
                switch (data.getProgressStatus()) {
                    //本地上传/编辑中
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        // Control option 1 shows the upload icon; options 2 and 4 show the suspend
                        // icon. Any other value leaves whichever icon the row already had.
                        switch (data.getControlOption()) {
                            case 1:
                                // Example: two progress events arrive while option 1 is set. The
                                // first sets R.drawable.upload, and the second finds the cached id
                                // equal and does nothing.
                                if (currentUploadImgResId != R.drawable.upload) {
                                    uploadStatusIv.setImageResource(R.drawable.upload);
                                    currentUploadImgResId = R.drawable.upload;
                                }
                                break;

                            case 2:
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                                break;

                            case 4:
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                                break;
                        }
                        uploadLayout.setVisibility(View.VISIBLE);
                        countLayout.setVisibility(View.GONE);
                        break;

                    default:
                        // INVISIBLE rather than GONE keeps the control's space, so the row does
                        // not shift when an upload finishes.
                        uploadLayout.setVisibility(View.INVISIBLE);
                        countLayout.setVisibility(View.VISIBLE);
                }
                // Picks the status text. Control option 4 in the upload group reads as
                // failed-retry, and options 1 and 2 read as not published. Statuses not listed
                // here, such as 6, 9 or 15, leave statusTv as it was.
                switch (data.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        switch (data.getControlOption()) {
                            case 1:
                            case 2:
                                statusTv.setText(R.string.not_published);
                                break;
                            case 4:
                                statusTv.setText(R.string.upload_failed_retry);
                                break;
                        }
                        break;
                    case 11://自行下架
                        statusTv.setText(R.string.not_published);
                        break;
                    case 12://审核中
                        statusTv.setText(R.string.in_review);
                        break;
                    case 13://已发布
                        statusTv.setText(R.string.published);
                        break;
                    case 14://拒绝
                        // Builds a two-coloured label: the reject word in dark text followed by
                        // the view-reason prompt in pink. Tapping statusTv in this state opens the
                        // reason.
                        RxTextTool.getBuilder("").append(StringUtils.getString(R.string.reject)).setForegroundColor(ColorUtil.getColor(R.color.aFontBlack111111)).append(StringUtils.getString(R.string.view_reason)).setForegroundColor(ColorUtil.getColor(R.color.aPink)).into(statusTv);
                        break;
                    case 16://转码中
                        statusTv.setText(R.string.status_transcoding);
                        break;
                }
                // Requests the large variant of the cover URL, showing the default background
                // until it loads.
                Glide.with(itemView.getContext())
                        .load(WebImageUrlModifier.bigImage(data.getCoverUrl()))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventPublishProgressStatusUpdate(EventPublishProgressStatusUpdate event) {
            if (!TextUtils.isEmpty(model.getId())) {
                bindData(model);
            }
        }

        @OnClick({R.id.statusTv, R.id.moreBtn, R.id.uploadLayout})
        public void onViewClick(View v){
            switch (v.getId()) {
                case R.id.uploadLayout:
                    // The database writes come before bindData because bindData refreshes the
                    // model from the database. Option 1 pauses both the upload files and the
                    // model, options 2 and 4 resume them, and the rebind then swaps the icon and
                    // status text.
                    switch (model.getControlOption()) {
                        case 1:
                            UploadFileDao.pauseByParentId(model.getId());
                            InfoModelDao.pauseById(model.getId());
                            bindData(model);
                            break;

                        case 2:
                        case 4:
                            UploadFileDao.resumeByParentId(model.getId());
                            InfoModelDao.resumeById(model.getId());
                            bindData(model);
                            break;
                    }
                    break;
                case R.id.statusTv:
                    // statusTv reacts only in the rejected state, where it shows the reason;
                    // exceptions are swallowed as in the dialogs.
                    switch (model.getProgressStatus()) {
                        case 14://拒绝
                            try {
                                String rejectReason = MomentUtil.extractRejectReason(model.getRejectReason());
                                CommonTipDialog.newInstance(rejectReason).show(mActivity.getSupportFragmentManager(), "");
                            } catch (Exception e) {

                            }
                            break;
                    }
                    break;
                case R.id.moreBtn:
                    // The dialog is chosen by progress status. Status 12 and any status not listed
                    // open nothing.
                    switch (model.getProgressStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            // The position is read when the dialog opens and used later by the
                            // task via getItem, so the list must not change while the dialog is
                            // open or the task acts on another row.
                            uploadingInfoDialog.setPosition(getAdapterPosition());
                            uploadingInfoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 11://自行下架
                            // Sources 1 and 2 get the dialogs with editBtn; every other source
                            // gets the NoEditCopy variant.
                            switch (model.getPublishSource()) {
                                //可编辑的来源
                                case 1:
                                case 2:
                                    notPublishedInfoDialog.setPosition(getAdapterPosition());
                                    notPublishedInfoDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;

                                default:
                                    notPublishedInfoNoEditCopyDialog.setPosition(getAdapterPosition());
                                    notPublishedInfoNoEditCopyDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                            }
                            break;
                        case 13://已发布
                            switch (model.getPublishSource()) {
                                case 1:
                                case 2:
                                    publishedInfoDialog.setPosition(getAdapterPosition());
                                    publishedInfoDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;

                                default:
                                    publishedInfoNoEditCopyDialog.setPosition(getAdapterPosition());
                                    publishedInfoNoEditCopyDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                            }
                            break;
                        case 14://拒绝
                            switch (model.getPublishSource()) {
                                case 1:
                                case 2:
                                    rejectInfoDialog.setPosition(getAdapterPosition());
                                    rejectInfoDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;

                                default:
                                    rejectInfoNoEditCopyDialog.setPosition(getAdapterPosition());
                                    rejectInfoNoEditCopyDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                            }
                            break;
                        // Transcoding info offers only a server delete.
                        case 16://转码中
                            serverTranscodingInfoDialog.setPosition(getAdapterPosition());
                            serverTranscodingInfoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Draws one video row. The binding and status logic are the same as for InfoViewHolder, but it
     * refreshes through NormalVideoModelDao and offers fewer dialogs.
     */
    public class NormalVideoViewHolder extends BaseViewHolder {
        NormalVideoModel model;
        int currentUploadImgResId = 0;

        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.moreBtn)
        ImageView moreBtn;
        @BindView(R.id.coverIv)
        RoundCornerImageView coverIv;
        @BindView(R.id.episodeTv)
        TextView episodeTv;
        @BindView(R.id.uploadStatusIv)
        ImageView uploadStatusIv;
        @BindView(R.id.uploadLayout)
        View uploadLayout;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.labelLeftView)
        View labelLeftView;
        @BindView(R.id.labelLeftIv)
        ImageView labelLeftIv;
        @BindView(R.id.labelTv)
        TextView labelTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.watchNumLayout)
        LinearLayout watchNumLayout;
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
        @BindView(R.id.countLayout)
        LinearLayout countLayout;

        public NormalVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(NormalVideoModel data) {
            this.model = data;
            // The refresh runs only when there is an id; a SQL failure is logged and the in-memory
            // values are drawn.
            if (!TextUtils.isEmpty(data.getId())) {
                try {
                    NormalVideoModelDao.getDao().refresh(data);
                } catch (SQLException e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
            if (data.getControlOption() == 3) {//已删除
                UIHelper.removeAfterLayout(DMAdapter.this, itemView, data);
            } else {
                releaseDateTv.setText(DateFormatUtil.getStandardDate(data.getReleaseDate()));
                titleTv.setText(Html.fromHtml(data.getTitle()));
                watchNumTv.setText(StringUtils.formatNum(data.getViewCount()));
                likeTv.setText(StringUtils.formatNum(data.getLikeCount()));
                collectionTv.setText(StringUtils.formatNum(data.getCollectCount()));
                commentTv.setText(StringUtils.formatNum(data.getCommentCount()));
                // Uses the same local-upload status group as the info holder: the pause/resume
                // control replaces the counters for these statuses.
                switch (data.getProgressStatus()) {
                    //本地上传/编辑中
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        switch (data.getControlOption()) {
                            case 1:
                                if (currentUploadImgResId != R.drawable.upload) {
                                    uploadStatusIv.setImageResource(R.drawable.upload);
                                    currentUploadImgResId = R.drawable.upload;
                                }
                                break;

                            case 2:
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                                break;

                            case 4:
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                                break;
                        }
                        uploadLayout.setVisibility(View.VISIBLE);
                        countLayout.setVisibility(View.GONE);
                        break;

                    default:
                        uploadLayout.setVisibility(View.INVISIBLE);
                        countLayout.setVisibility(View.VISIBLE);
                }
                // The status text follows the same rules as for info; unlisted statuses keep the
                // previous text.
                switch (data.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        switch (data.getControlOption()) {
                            case 1:
                            case 2:
                                statusTv.setText(R.string.not_published);
                                break;
                            case 4:
                                statusTv.setText(R.string.upload_failed_retry);
                                break;
                        }
                        break;
                    case 11://自行下架
                        statusTv.setText(R.string.not_published);
                        break;
                    case 12://审核中
                        statusTv.setText(R.string.in_review);
                        break;
                    case 13://已发布
                        statusTv.setText(R.string.published);
                        break;
                    case 14://拒绝
                        RxTextTool.getBuilder("").append(StringUtils.getString(R.string.reject)).setForegroundColor(ColorUtil.getColor(R.color.aFontBlack111111)).append(StringUtils.getString(R.string.view_reason)).setForegroundColor(ColorUtil.getColor(R.color.aPink)).into(statusTv);
                        break;
                    case 16://转码中
                        statusTv.setText(R.string.status_transcoding);
                        break;
                }
                // Videos use getCoverUrl directly, unlike photos, which parse their cover JSON.
                Glide.with(itemView.getContext())
                        .load(WebImageUrlModifier.bigImage(data.getCoverUrl()))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventPublishProgressStatusUpdate(EventPublishProgressStatusUpdate event) {
            // Rebinds on any progress event, relying on the database refresh to read this row's
            // own state.
            if (!TextUtils.isEmpty(model.getId())) {
                bindData(model);
            }
        }

        @OnClick({R.id.statusTv, R.id.moreBtn, R.id.uploadLayout})
        public void onViewClick(View v){
            switch (v.getId()) {
                case R.id.uploadLayout:
                    // The DAO updates must come before the rebind that reads them back. Option 1
                    // pauses; options 2 and 4 resume.
                    switch (model.getControlOption()) {
                        case 1:
                            UploadFileDao.pauseByParentId(model.getId());
                            NormalVideoModelDao.pauseById(model.getId());
                            bindData(model);
                            break;

                        case 2:
                        case 4:
                            UploadFileDao.resumeByParentId(model.getId());
                            NormalVideoModelDao.resumeById(model.getId());
                            bindData(model);
                            break;
                    }
                    break;
                case R.id.statusTv:
                    switch (model.getProgressStatus()) {
                        case 14://拒绝
                            try {
                                String rejectReason = MomentUtil.extractRejectReason(model.getRejectReason());
                                CommonTipDialog.newInstance(rejectReason).show(mActivity.getSupportFragmentManager(), "");
                            } catch (Exception e) {

                            }
                            break;
                    }
                    break;
                case R.id.moreBtn:
                    // Unlike info rows, videos open nothing for statuses 11 and 12, and the dialog
                    // does not depend on publish source.
                    switch (model.getProgressStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            uploadingNormalVideoDialog.setPosition(getAdapterPosition());
                            uploadingNormalVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 13:
                            publishedNormalVideoDialog.setPosition(getAdapterPosition());
                            publishedNormalVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 14:
                            rejectNormalVideoDialog.setPosition(getAdapterPosition());
                            rejectNormalVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 16:
                            serverTranscodingNormalVideoDialog.setPosition(getAdapterPosition());
                            serverTranscodingNormalVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Draws one photo row. The logic matches the other holders except for the cover, which comes
     * from a JSON list of photos, and a smaller set of dialogs.
     */
    public class PhotoViewHolder extends BaseViewHolder {
        PhotoModel model;
        int currentUploadImgResId = 0;

        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.moreBtn)
        ImageView moreBtn;
        @BindView(R.id.coverIv)
        RoundCornerImageView coverIv;
        @BindView(R.id.episodeTv)
        TextView episodeTv;
        @BindView(R.id.uploadStatusIv)
        ImageView uploadStatusIv;
        @BindView(R.id.uploadLayout)
        View uploadLayout;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.labelLeftView)
        View labelLeftView;
        @BindView(R.id.labelLeftIv)
        ImageView labelLeftIv;
        @BindView(R.id.labelTv)
        TextView labelTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.watchNumLayout)
        LinearLayout watchNumLayout;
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
        @BindView(R.id.countLayout)
        LinearLayout countLayout;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PhotoModel data) {
            this.model = data;
            // The database refresh runs only for models with an id; a SQL error is logged and
            // drawing goes on.
            if (!TextUtils.isEmpty(data.getId())) {
                try {
                    PhotoModelDao.getDao().refresh(data);
                } catch (SQLException e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
            if (data.getControlOption() == 3) {//已删除
                UIHelper.removeAfterLayout(DMAdapter.this, itemView, data);
            } else {
                releaseDateTv.setText(DateFormatUtil.getStandardDate(data.getReleaseDate()));
                titleTv.setText(Html.fromHtml(data.getTitle()));
                watchNumTv.setText(StringUtils.formatNum(data.getViewCount()));
                likeTv.setText(StringUtils.formatNum(data.getLikeCount()));
                collectionTv.setText(StringUtils.formatNum(data.getCollectCount()));
                commentTv.setText(StringUtils.formatNum(data.getCommentCount()));
                // The local-upload statuses show the pause/resume control; all others show the
                // counters.
                switch (data.getProgressStatus()) {
                    //本地上传/编辑中
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        switch (data.getControlOption()) {
                            case 1:
                                if (currentUploadImgResId != R.drawable.upload) {
                                    uploadStatusIv.setImageResource(R.drawable.upload);
                                    currentUploadImgResId = R.drawable.upload;
                                }
                                break;

                            case 2:
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                                break;

                            case 4:
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                                break;
                        }
                        uploadLayout.setVisibility(View.VISIBLE);
                        countLayout.setVisibility(View.GONE);
                        break;

                    default:
                        uploadLayout.setVisibility(View.INVISIBLE);
                        countLayout.setVisibility(View.VISIBLE);
                }
                // The status text rules match the other holders; statuses not listed leave
                // statusTv unchanged.
                switch (data.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        switch (data.getControlOption()) {
                            case 1:
                            case 2:
                                statusTv.setText(R.string.not_published);
                                break;
                            case 4:
                                statusTv.setText(R.string.upload_failed_retry);
                                break;
                        }
                        break;
                    case 11://自行下架
                        statusTv.setText(R.string.not_published);
                        break;
                    case 12://审核中
                        statusTv.setText(R.string.in_review);
                        break;
                    case 13://已发布
                        statusTv.setText(R.string.published);
                        break;
                    case 14://拒绝
                        RxTextTool.getBuilder("").append(StringUtils.getString(R.string.reject)).setForegroundColor(ColorUtil.getColor(R.color.aFontBlack111111)).append(StringUtils.getString(R.string.view_reason)).setForegroundColor(ColorUtil.getColor(R.color.aPink)).into(statusTv);
                        break;
                    case 16://转码中
                        statusTv.setText(R.string.status_transcoding);
                        break;
                }
                // The cover is a JSON array of PublishPhotoItem, and the first photo's URL is
                // used. If parsing throws, the list stays empty, and an empty or null list falls
                // back to an empty URL string.
                List<PublishPhotoItem> publishPhotoItemList = new LinkedList<>();
                try {
                    publishPhotoItemList = JSON.parseArray(model.getCover(), PublishPhotoItem.class);
                } catch (Exception e) {

                }
                Glide.with(itemView.getContext())
                        .load(WebImageUrlModifier.bigImage(ListUtil.isEmpty(publishPhotoItemList) ? "" : publishPhotoItemList.get(0).getPhotoUrl()))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventPublishProgressStatusUpdate(EventPublishProgressStatusUpdate event) {
            // Rebinds on any progress event; models without an id are skipped.
            if (!TextUtils.isEmpty(model.getId())) {
                bindData(model);
            }
        }

        @OnClick({R.id.statusTv, R.id.moreBtn, R.id.uploadLayout})
        public void onViewClick(View v){
            switch (v.getId()) {
                case R.id.uploadLayout:
                    // Pause and resume write to the upload file table and PhotoModelDao first, so
                    // the following bindData reads the new control option.
                    switch (model.getControlOption()) {
                        case 1:
                            UploadFileDao.pauseByParentId(model.getId());
                            PhotoModelDao.pauseById(model.getId());
                            bindData(model);
                            break;

                        case 2:
                        case 4:
                            UploadFileDao.resumeByParentId(model.getId());
                            PhotoModelDao.resumeById(model.getId());
                            bindData(model);
                            break;
                    }
                    break;
                case R.id.statusTv:
                    switch (model.getProgressStatus()) {
                        case 14://拒绝
                            try {
                                String rejectReason = MomentUtil.extractRejectReason(model.getRejectReason());
                                CommonTipDialog.newInstance(rejectReason).show(mActivity.getSupportFragmentManager(), "");
                            } catch (Exception e) {

                            }
                            break;
                    }
                    break;
                case R.id.moreBtn:
                    // Photo rows open nothing for statuses 11, 12 or 16.
                    switch (model.getProgressStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            uploadingPhotoDialog.setPosition(getAdapterPosition());
                            uploadingPhotoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 13:
                            publishedPhotoDialog.setPosition(getAdapterPosition());
                            publishedPhotoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 14:
                            rejectPhotoDialog.setPosition(getAdapterPosition());
                            rejectPhotoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Deletes an item that exists only locally: its upload file rows and its model row. It removes
     * the list row only after both deletes succeed.
     */
    public class DeleteLocalDataTask extends SafeAsyncTask<Object, Object, Object> {
        int position;

        public DeleteLocalDataTask(Activity activity, int position) {
            super(activity);
            this.position = position;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                MultiItemEntity multiItemEntity = getItem(position);
                switch (multiItemEntity.getItemType()) {
                    case 4:
                        InfoModel infoModel = (InfoModel) multiItemEntity;
                        // The file rows and the model row are deleted in one transaction, so a
                        // failure part way leaves both in place rather than a model without its
                        // files or the reverse.
                        TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                                new Callable<Object>() {
                                    public Object call() throws Exception {
                                        UploadFileDao.deleteByParentId(infoModel.getId());
                                        InfoModelDao.deleteById(infoModel.getId());
                                        return null;
                                    }
                                });
                        break;

                    case 2:
                        NormalVideoModel normalVideoModel = (NormalVideoModel) multiItemEntity;
                        TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                                new Callable<Object>() {
                                    public Object call() throws Exception {
                                        UploadFileDao.deleteByParentId(normalVideoModel.getId());
                                        NormalVideoModelDao.deleteById(normalVideoModel.getId());
                                        return null;
                                    }
                                });
                        break;

                    case 3:
                        PhotoModel photoModel = (PhotoModel) multiItemEntity;
                        TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                                new Callable<Object>() {
                                    public Object call() throws Exception {
                                        UploadFileDao.deleteByParentId(photoModel.getId());
                                        PhotoModelDao.deleteById(photoModel.getId());
                                        return null;
                                    }
                                });
                        break;

                    default:
                        // An unknown type is returned as an Exception rather than thrown, so it is
                        // toasted like any other failure.
                        return new Exception(StringUtils.getString(R.string.unknown_error));
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                // Removal uses the position captured when the dialog opened, so the list must not
                // have shifted in the meantime.
                remove(position);
            }
        }
    }

    /**
     * Deletes a post on the server, then drops the row and announces the deletion on the default
     * bus.
     */
    public class DeleteServerDataTask extends SafeAsyncTask<Object, Object, Object> {
        int position;
        /**
         * Both fields are written in doInBackground and read in safeOnPostExecute; the event
         * carries the same type number as the item.
         */
        String goodsId;
        EventDeleteSearchMoment eventDeleteSearchMoment;

        public DeleteServerDataTask(Activity activity, int position) {
            super(activity, R.string.text_process);
            this.position = position;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                MultiItemEntity multiItemEntity = getItem(position);
                switch (multiItemEntity.getItemType()) {
                    case 4:
                        InfoModel infoModel = (InfoModel) multiItemEntity;
                        goodsId = infoModel.getGoodsId();
                        eventDeleteSearchMoment = EventDeleteSearchMoment.newBuilder().serverId(goodsId).parentType(4).build();
                        break;

                    case 2:
                        NormalVideoModel normalVideoModel = (NormalVideoModel) multiItemEntity;
                        goodsId = normalVideoModel.getGoodsId();
                        eventDeleteSearchMoment = EventDeleteSearchMoment.newBuilder().serverId(goodsId).parentType(2).build();
                        break;

                    case 3:
                        PhotoModel photoModel = (PhotoModel) multiItemEntity;
                        goodsId = photoModel.getGoodsId();
                        eventDeleteSearchMoment = EventDeleteSearchMoment.newBuilder().serverId(goodsId).parentType(3).build();
                        break;

                    default:
                        return new Exception(StringUtils.getString(R.string.unknown_error));
                }
                // The service call to delete the moment must answer 204 No Content. Any other code
                // becomes an Exception carrying the message extracted from the error response.
                Response<ResponseBody> response = ApiManager.getService().deleteMoment(goodsId).execute();
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    return null;
                } else {
                    return new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                // The event is posted only after a successful delete, so listeners on the default
                // bus never drop an item that still exists on the server.
                remove(position);
                if (eventDeleteSearchMoment != null) {
                    EventBus.getDefault().post(eventDeleteSearchMoment);
                }
            }
        }
    }


    /**
     * Takes a published post off line on the server, then marks the local item with progress
     * status 11.
     */
    public class CancelPublishTask extends SafeAsyncTask<Object, Object, Object> {
        int position;
        MultiItemEntity multiItemEntity;

        public CancelPublishTask(Activity activity, int position) {
            super(activity, R.string.text_process);
            this.position = position;
            // The item is captured on the main thread when the task is created, and both
            // background and post-execute steps work on that object rather than on whatever is at
            // the position later.
            this.multiItemEntity = getItem(position);
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                String goodsId;
                switch (multiItemEntity.getItemType()) {
                    case 4:
                        InfoModel infoModel = (InfoModel) multiItemEntity;
                        goodsId = infoModel.getGoodsId();
                        break;

                    case 2:
                        NormalVideoModel normalVideoModel = (NormalVideoModel) multiItemEntity;
                        goodsId = normalVideoModel.getGoodsId();
                        break;

                    case 3:
                        PhotoModel photoModel = (PhotoModel) multiItemEntity;
                        goodsId = photoModel.getGoodsId();
                        break;

                    default:
                        return new Exception(StringUtils.getString(R.string.unknown_error));
                }
                Moment moment = new Moment();
                moment.setId(goodsId);
                // Sends the status change "getoff" with a Moment that carries only the id; success
                // is exactly 201 Created.
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "getoff", moment).execute();
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    return null;
                } else {
                    return new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                // On success, the status is stored in the database before setData. The rebind that
                // follows refreshes from the database, so if the update fails, the refresh brings
                // back the old status.
                switch (multiItemEntity.getItemType()) {
                    case 4:
                        InfoModel model = (InfoModel) multiItemEntity;
                        // Status 11 makes the row read as not published and routes the more button
                        // to the not-published dialogs.
                        model.setProgressStatus(11);
                        try{
                            InfoModelDao.getDao().update(model);
                        } catch (Exception e) {

                        }
                        setData(position, model);
                        break;

                    case 2:
                        NormalVideoModel normalVideoModel = (NormalVideoModel) multiItemEntity;
                        normalVideoModel.setProgressStatus(11);
                        try{
                            NormalVideoModelDao.getDao().update(normalVideoModel);
                        } catch (Exception e) {

                        }
                        setData(position, normalVideoModel);
                        break;

                    case 3:
                        PhotoModel photoModel = (PhotoModel) multiItemEntity;
                        photoModel.setProgressStatus(11);
                        try{
                            PhotoModelDao.getDao().update(photoModel);
                        } catch (Exception e) {

                        }
                        setData(position, photoModel);
                        break;
                }
            }
        }
    }

    /**
     * Loads the full info post from the server and opens the publish-info page with it for
     * editing.
     */
    public class EditInfoTask extends SafeAsyncTask<Object, Object, Object> {
        int position;

        public EditInfoTask(Activity activity, int position) {
            super(activity, R.string.text_process);
            this.position = position;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                // The dialog that starts this task is only ever attached to info rows, so the cast
                // holds as long as the list has not shifted.
                InfoModel infoModel = (InfoModel) getItem(position);
                String goodsId = infoModel.getGoodsId();
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodsId).execute();
                // Only 200 counts as success. The body is parsed into a Moment, and then into the
                // form model that the editor page takes.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    Moment moment = new Moment(JSON.parseObject(json, Moment.class));
                    return PublishInfoFormModel.parse(moment, 2);
                } else {
                    return new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                // Shows the exception's message text, while the other tasks pass the Exception
                // itself to ToastX.
                ToastX.show(((Exception) o).getMessage());
            } else if (o instanceof PublishInfoFormModel) {
                // Opens the editor page through ARouter for a result with request code 1; the edit
                // result reaches this adapter as EventEditInfoFinish in onEvent.
                ARouter.getInstance().build("/pubish/info/PublishInfoPage").withParcelable("formModel", (Parcelable) o).navigation(getActivity(), 1);
            } else {
                // Reached when doInBackground returns null or an unexpected object.
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Resubmits an info post with the status change "puton", then marks it as status 13 in the
     * database and in the list.
     */
    public class InfoSubmitReviewTask extends SafeAsyncTask<Object, Object, Object> {
        int position;
        InfoModel infoModel;

        public InfoSubmitReviewTask(Activity activity, int position) {
            super(activity, R.string.text_process);
            this.position = position;
            // The model is captured on the main thread when the task is created, so the background
            // call and the later update use the same object.
            this.infoModel = (InfoModel) getItem(position);
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                String goodsId = infoModel.getGoodsId();
                Moment moment = new Moment();
                moment.setId(goodsId);
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "puton", moment).execute();
                // Success is exactly 201 Created; any other code becomes an Exception with the
                // server's message.
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    return null;
                } else {
                    return new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }


        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                try {
                    // Updates only the progressStatus column of the row whose id matches. The
                    // column names given here must match the InfoModel table. A failure is
                    // ignored.
                    UpdateBuilder<InfoModel, String> updateBuilder = InfoModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 13);
                    updateBuilder.where().eq("id", infoModel.getId());
                    updateBuilder.update();
                } catch (Exception e) {

                }

                try {
                    // The in-memory model is set as well and put back with setData, so the
                    // rebind's database refresh and the model agree on 13 when the update above
                    // succeeded.
                    infoModel.setProgressStatus(13);
                    setData(position, infoModel);
                } catch (Exception e) {

                }
            }
        }
    }


}
