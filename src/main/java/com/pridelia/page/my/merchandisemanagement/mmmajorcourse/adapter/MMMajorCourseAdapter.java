/*
 * Lists the user's locally stored major-course records in a RecyclerView and runs the actions each
 * record offers. Each row's ViewHolder rereads its record from the local database and uses
 * progressStatus and controlOption to choose what to show and which of six bottom menus the more
 * button opens. The upload area pauses or resumes the record's uploads. Menu actions run
 * AsyncTasks that call the server API, then update the local row and the adapter entry on success.
 * Actions that open another page store the row in currentPosition and register the adapter on the
 * default EventBus until an onEvent handler receives the result.
 */
package com.pridelia.page.my.merchandisemanagement.mmmajorcourse.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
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
import com.pridelia.base.db.dao.MajorCourseDBModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.base.eventbus.EventEditMajorCourseFinish;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventSelectGuarantee;
import com.pridelia.base.eventbus.EventSelectTraingCard;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.utils.ColorUtil;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.FontUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.WebImageUrlModifier;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.LabelProgressBar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.vondear.rxtools.RxTextTool;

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

public class MMMajorCourseAdapter extends BaseQuickAdapter<MajorCourseDBModel, BaseViewHolder> {

    /**
     * Private bus, separate from EventBus.getDefault(); row holders are registered on it while
     * attached to the window, so events posted through getEventBus refresh only visible rows.
     */
    EventBus eventBus = EventBus.builder().build();
    /**
     * One bottom menu per group of progressStatus values, each built once in the constructor and
     * reused; setPosition is called before show, and the menu's listener gets that position back.
     */
    CommonBottomDialogFragment notPublishedItemDialog;
    CommonBottomDialogFragment inReviewItemDialog;
    CommonBottomDialogFragment publishedItemDialog;
    CommonBottomDialogFragment uploadingItemDialog;
    CommonBottomDialogFragment rejectItemDialog;
    CommonBottomDialogFragment serverTranscodingItemDialog;
    FragmentActivity mActivity;
    /**
     * Row waiting for a result from another page: set before registerGlobalEventBus and read by
     * the onEvent handlers. Only one is tracked, so starting a second action overwrites the first.
     */
    int currentPosition;

    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // EventBus throws when a subscriber is registered twice; the exception is swallowed so a
        // re-attached holder keeps its single registration.
        try {
            eventBus.register(holder);
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        Timber.e("onViewDetachedFromWindow:");
        try {
            // Any failure is swallowed so it cannot escape the detach callback, and the superclass
            // call below still runs.
            eventBus.unregister(holder);
        } catch (Exception e) {

        }
        super.onViewDetachedFromWindow(holder);
    }



    /**
     * Receives the guarantees chosen after the publish button. Only result code 1 starts the
     * submission; every result, including a cancel, ends the wait by unregistering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectGuarantee event) {
        if (event.getResultCode() == 1) {
            // Position and list are passed as varargs, which SubmitReviewAsyncTask reads back as
            // objects[0] and objects[1].
            new SubmitReviewAsyncTask().execute(currentPosition, event.getGuaranteeItemList());
        }
        unregisterGlobalEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectTraingCard event) {
        if (event.getResultCode() == 1) {
            // Same pattern for training cards: code 1 starts the bind for the remembered row, and
            // the adapter unregisters either way.
            new BindTraingCardAsyncTask().execute(currentPosition, event.getTraingCardList());
        }
        unregisterGlobalEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditMajorCourseFinish event) {
        if (event.getResultCode() == 1) {
            // Swaps the edited record into its old slot, then re-sorts, because an edit can change
            // its release date.
            this.setData(currentPosition, event.getMajorCourseDBModel());
            // Newest release date first. The sign of the long difference is returned instead of
            // the difference itself, which would not fit an int: o1 at 2000 and o2 at 5000 give
            // diff 3000, so 1 is returned and o1 sorts after o2.
            Collections.sort(getData(), new Comparator<MajorCourseDBModel>() {
                @Override
                public int compare(MajorCourseDBModel o1, MajorCourseDBModel o2) {
                    long diff = o2.getReleaseDate() - o1.getReleaseDate();
                    if (diff > 0) {
                        return 1;
                    } else if (diff < 0) {
                        return -1;
                    }
                    return 0;
                }
            });

            // A full refresh is needed because the sort can move any row, not just the edited one.
            notifyDataSetChanged();
        }
        unregisterGlobalEventBus();
    }

    /**
     * Used only by menu actions that wait for another page; if the adapter is already registered,
     * EventBus throws and the exception is ignored.
     */
    public void registerGlobalEventBus() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    /**
     * Called by every onEvent handler and by EditAsyncTask when no form page will open, so the
     * adapter does not keep receiving later results.
     */
    public void unregisterGlobalEventBus() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }


    public MMMajorCourseAdapter(FragmentActivity activity) {
        // The list starts empty. The six menus below differ in their layout and in which button
        // ids their listener is wired to.
        super(new LinkedList<MajorCourseDBModel>());
        this.mActivity = activity;
        // Menu for published records: edit, cancel publishing, bind training cards and copy.
        publishedItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmmajor_course_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.cancelPublishedBtn, R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        // The position argument is the one set with setPosition just before the
                        // menu was shown.
                        switch (view.getId()) {
                            case R.id.editBtn:
                                // Position and registration are set before the task starts, so the
                                // form page's finish event can find the row.
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.deleteBtn:
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                new CancelPublishAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn:
                                currentPosition = position;
                                registerGlobalEventBus();

                                // Channel is the parent id from the record's interest JSON; it
                                // stays empty if the JSON is missing or malformed, and the page
                                // still opens.
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(getItem(position).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception e) {

                                }
                                // Cards already bound to the record, so the page can show them
                                // preselected; the list stays empty if parsing throws.
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(getItem(position).getTraingCard(), TraingCard.class);
                                } catch (Exception e) {

                                }
                                // The chosen cards come back as EventSelectTraingCard and are
                                // handled by onEvent above.
                                ARouter.getInstance().build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                        }

                    }
                })
                .build();

        // Menu for records not yet published: adds a publish button and delete to the actions of
        // the published menu, and has no cancel-publishing button.
        notPublishedItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmmajor_course_not_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.publishedBtn, R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.deleteBtn:
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            // Publishing first opens the guarantee page; its EventSelectGuarantee
                            // result starts SubmitReviewAsyncTask for currentPosition.
                            case R.id.publishedBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(getItem(position).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/guarantee/GuaranteePage")
                                        .withString("subject", "major_course")
                                        .withBoolean("postEvent", true)
                                        .navigation();
                                break;
                            case R.id.bindTraingCardBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                // A separate name is used because channel is already declared in
                                // an earlier case of this switch, and all cases share one scope.
                                String channel1 = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(getItem(position).getInterest(), PublishInterestItem.class);
                                    channel1 = publishInterestItem.getParent().getId();
                                } catch (Exception e) {

                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(getItem(position).getTraingCard(), TraingCard.class);
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel1)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                        }

                    }
                })
                .build();

        // Menu for records under review: cancel publishing, edit, bind cards, copy and delete.
        inReviewItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmmajor_course_inreview_item_dialog)
                .viewIdList(R.id.cancelPublishedBtn, R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn, R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.deleteBtn:
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                new CancelPublishAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(getItem(position).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception e) {

                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(getItem(position).getTraingCard(), TraingCard.class);
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                        }

                    }
                })
                .build();

        // Menu for records in server transcoding: edit, bind cards, copy and delete, with no
        // publish or cancel-publishing action.
        serverTranscodingItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmmajor_course_server_transcoding_item_dialog)
                .viewIdList(R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn, R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.deleteBtn:
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(getItem(position).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception e) {

                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(getItem(position).getTraingCard(), TraingCard.class);
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                        }

                    }
                })
                .build();

        // Menu for rejected records: like the others, plus a button that shows the stored
        // rejection reason.
        rejectItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmmajor_course_reject_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.editBtn, R.id.rejectReasonBtn, R.id.deleteBtn, R.id.copyBtn, R.id.bindTraingCardBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.deleteBtn:
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.rejectReasonBtn:
                                // Shows the reject reason saved on the local record; no server
                                // call is made.
                                CommonTipDialog.newInstance(getItem(position).getRejectReason()).show(mActivity.getSupportFragmentManager(), "");
                                break;
                            case R.id.bindTraingCardBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(getItem(position).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception e) {

                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(getItem(position).getTraingCard(), TraingCard.class);
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                        }

                    }
                })
                .build();

        // Menu for records still uploading: its only action is a delete, which stays local, with
        // no API call, unlike DeleteGoodsAsyncTask.
        uploadingItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmmajor_course_uploading_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                // Asks for confirmation first; the negative button does nothing
                                // beyond closing the dialog.
                                new AlertDialog.Builder(mActivity)
                                        .setTitle(R.string.delete)
                                        .setMessage(R.string.are_you_sure_you_cancel_the_release_of_the_major_course)
                                        .setPositiveButton(R.string.confirm,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {

                                                            // One transaction, so the record's upload files and
                                                            // the record are deleted together or not at all.
                                                            TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                                                                @Override
                                                                public Object call() throws Exception {
                                                                    // The record is read from the adapter by the
                                                                    // position captured when the menu was shown.
                                                                    MajorCourseDBModel majorCourseDBModel = getItem(position);
                                                                    //删除UploadFile
                                                                    UploadFileDao.deleteByParentId(majorCourseDBModel.getId());
                                                                    //删除MajorCourseDBModel
                                                                    MajorCourseDBModelDao.deleteById(majorCourseDBModel.getId());
                                                                    return null;
                                                                }
                                                            });
                                                        } catch (SQLException e) {
                                                            Timber.e("onClick:" + Log.getStackTraceString(e));
                                                        }
                                                        // remove runs after the try, so the row leaves the
                                                        // list whether or not the database delete succeeded.
                                                        remove(position);
                                                    }
                                                }).setNegativeButton(R.string.cancel,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).create().show();
                                break;

                        }

                    }
                })
                .build();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Always builds the custom ViewHolder, which is what makes the cast in convert hold for
        // every row.
        return new ViewHolder(getItemView(R.layout.mmmajor_course_item, parent));
    }

    /**
     * All drawing happens in bindData, so refreshes from clicks and events go through the same
     * code as a normal bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, MajorCourseDBModel item) {
        ((ViewHolder)helper).bindData(item);

    }

    /**
     * Inner and non-static so it can reach the adapter's menus, activity and data methods.
     */
    public class ViewHolder extends BaseViewHolder {
        /**
         * Record last bound to this row; onViewClick and onEvent act on it, so bindData must run
         * before either.
         */
        MajorCourseDBModel data;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.courseScheduleTv)
        TextView courseScheduleTv;
        @BindView(R.id.uploadStatusIv)
        ImageView uploadStatusIv;
        @BindView(R.id.uploadStatusTv)
        TextView uploadStatusTv;
        @BindView(R.id.uploadLayout)
        ViewGroup uploadLayout;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.locationIv)
        ImageView locationIv;
        @BindView(R.id.cityTv)
        TextView cityTv;
        @BindView(R.id.openClassDateLabelTv)
        TextView openClassDateLabelTv;
        @BindView(R.id.openClassDateTv)
        TextView openClassDateTv;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.priceContainer)
        FrameLayout priceContainer;
        @BindView(R.id.moreBtn)
        ImageView moreBtn;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.labelProgressBar)
        LabelProgressBar labelProgressBar;

        public ViewHolder(View view) {
            super(view);
            // Binding must come first: priceTv stays null until ButterKnife fills it.
            ButterKnife.bind(this, view);
            FontUtil.setNumberFont(priceTv);
        }

        @OnClick({R.id.moreBtn, R.id.uploadLayout})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.uploadLayout:
                    // controlOption 1 (drawn as uploading) pauses; 2 and 4 (start upload, upload
                    // failed) resume; any other value ignores the tap. bindData then rereads the
                    // record so the new state shows at once.
                    switch (data.getControlOption()) {
                        case 1:
                            UploadFileDao.pauseByParentId(data.getId());
                            MajorCourseDBModelDao.pauseById(data.getId());
                            bindData(data);
                            break;
                        case 2:
                        case 4:
                            UploadFileDao.resumeByParentId(data.getId());
                            MajorCourseDBModelDao.resumeById(data.getId());
                            bindData(data);
                            break;
                    }
                    break;
                case R.id.moreBtn:
                    // The upload-phase statuses open the delete-only menu; 11 to 14 and 16 each
                    // have their own menu; any other value opens nothing.
                    switch (data.getProgressStatus()) {
                        // statuses still in the upload phase
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            // getAdapterPosition gives the row's current place, so the menu still
                            // hits the right item after earlier rows were removed.
                            uploadingItemDialog.setPosition(getAdapterPosition());
                            uploadingItemDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 11:
                            notPublishedItemDialog.setPosition(getAdapterPosition());
                            notPublishedItemDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 12:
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
                        case 16:
                            serverTranscodingItemDialog.setPosition(getAdapterPosition());
                            serverTranscodingItemDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                    }
                    break;
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(EventPublishProgressStatusUpdate event) {
            // The event's contents are not read: every attached holder whose record has an id
            // rereads it and redraws.
            if(!TextUtils.isEmpty(data.getId())) {
                bindData(data);
            }
        }

        /**
         * Rereads the record and its upload files from the database, then draws the row or asks
         * for its removal.
         */
        public void bindData(MajorCourseDBModel data) {
            this.data = data;
            // A record without an id skips the database read and keeps its current percent.
            if(!TextUtils.isEmpty(data.getId())) {
                try {
                    // refresh overwrites this object's fields from its stored row, so status and
                    // controlOption changes saved elsewhere show up.
                    MajorCourseDBModelDao.getDao().refresh(data);
                    // All upload files of the record are summed, so the bar shows one percent
                    // across every file.
                    List<UploadFile> uploadFileList = UploadFileDao.getDao().queryForEq("parentId", data.getId());
                    if (!ListUtil.isEmpty(uploadFileList)) {
                        long totalSize = 0;
                        long uploadedSize = 0;
                        for (UploadFile uploadFile : uploadFileList) {
                            totalSize += uploadFile.getTotalSize();
                            uploadedSize += uploadFile.getUploadedSize();
                        }
                        // Float math avoids integer truncation: files of 100 and 300 bytes with 50
                        // and 150 uploaded give 200 * 100 / 400 = 50.
                        data.setUploadedPercent(uploadedSize * 100f / totalSize);
                    }
                } catch (Exception e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }

            // controlOption 3 leads to removing the row through UIHelper instead of drawing it.
            if (data.getControlOption() == 3) {
                UIHelper.removeAfterLayout(MMMajorCourseAdapter.this, itemView, data);
            } else {
                // The free label is always hidden and the price always shown for drawn rows.
                freeTv.setVisibility(View.INVISIBLE);
                priceLayout.setVisibility(View.VISIBLE);
                priceTv.setText(data.getPrice());
                try {
                    // A missing or malformed location falls back to the unknown string.
                    ClassLocation classLocation = JSON.parseObject(data.getClassLocation(), ClassLocation.class);
                    cityTv.setText(classLocation.getCity());
                } catch (Exception e) {
                    cityTv.setText(R.string.unknown);
                }
                // The start date is in milliseconds and is shown as year-month-day.
                openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getStartClassDate()));
                titleTv.setText(Html.fromHtml(data.getTitle()));
                // Upload-phase rows show the upload control and progress bar; every other status
                // shows price and status text instead.
                switch (data.getProgressStatus()) {
                    // statuses still in the upload phase
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        // Other controlOption values leave the icon and text as they were.
                        switch (data.getControlOption()) {
                            case 1:
                                uploadStatusIv.setImageResource(R.drawable.suspend);
                                uploadStatusTv.setText(R.string.uploading);
                                break;
                            case 2:
                                uploadStatusIv.setImageResource(R.drawable.upload);
                                uploadStatusTv.setText(R.string.start_upload);
                                break;
                            case 4:
                                uploadStatusIv.setImageResource(R.drawable.upload);
                                uploadStatusTv.setText(R.string.upload_failed);
                                break;
                        }
                        uploadLayout.setVisibility(View.VISIBLE);
                        priceContainer.setVisibility(View.INVISIBLE);
                        statusTv.setVisibility(View.INVISIBLE);
                        labelProgressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        priceContainer.setVisibility(View.VISIBLE);
                        statusTv.setVisibility(View.VISIBLE);
                        labelProgressBar.setVisibility(View.INVISIBLE);
                        uploadLayout.setVisibility(View.INVISIBLE);
                        break;
                }

                // Set for every row, even where the bar is hidden.
                labelProgressBar.setProgress(data.getUploadedPercent());

                // Status 11 and all upload-phase statuses share the not-published text; statuses
                // without a case keep the previous text.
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
                        break;
                    case 12:
                        statusTv.setText(R.string.in_review);
                        break;
                    case 13:
                        statusTv.setText(R.string.published);
                        break;
                    case 14:
                        // The rejection text is built in two colours: the label in dark text, then
                        // the view-reason part in pink.
                        RxTextTool.getBuilder("")
                                .append(StringUtils.getString(R.string.reject_label))
                                .setForegroundColor(ColorUtil.getColor(R.color.aFontBlack111111))
                                .append(StringUtils.getString(R.string.view_reason))
                                .setForegroundColor(ColorUtil.getColor(R.color.aPink))
                                .into(statusTv);
                        break;
                    case 16:
                        statusTv.setText(R.string.status_transcoding);
                        break;
                }
                // A placeholder shows until the enlarged cover URL loads.
                Glide.with(itemView.getContext()).load(WebImageUrlModifier.bigImage(data.getCoverUrl()))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);
                // The course count is inserted into the localized course-number format.
                courseScheduleTv.setText(String.format(StringUtils.getString(R.string.course_num_label), data.getCourseNumber()));
            }
        }
    }


    /**
     * Fetches the server copy of the record's goods, turns it into a form model and opens the form
     * page for a result. On success the adapter stays registered so the form's finish event can
     * reach it.
     */
    public class EditAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;
        int editSourceType;

        Activity activity;

        public EditAsyncTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            // The dialog uses the adapter's activity, while navigation uses the one passed in; the
            // menus pass the same activity for both.
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (Integer) objects[0];
            MajorCourseDBModel majorCourseDBModel = getItem(position);
            String goodsId = majorCourseDBModel.getGoodsId();
            try {
                // A blocking call, made in doInBackground; only status 200 counts as success.
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodsId).execute();
                if (response.code() == 200) {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    // Edit and copy differ only in this second argument: 2 here, 3 in
                    // CopyAsyncTask.
                    return MajorCourseFormModel.parse(new Moment(JSON.parseObject(json, Moment.class)), 2);
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                // The exception is returned rather than thrown, so onPostExecute can show its
                // message on the UI thread.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object object) {
            loadingDialog.dismiss();
            if (object instanceof Exception) {
                // No form page will open, so no finish event can come; the adapter stops listening
                // now.
                unregisterGlobalEventBus();
                ToastX.show(((Exception) object).getMessage());
            } else if (object instanceof MajorCourseFormModel) {
                ARouter.getInstance().build("/publish/majorcourse/PublishMajorCourseFormPage")
                        .withParcelable("formModel", (MajorCourseFormModel) object)
                        .navigation(activity, 1);
            } else {
                unregisterGlobalEventBus();
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Same flow as EditAsyncTask with form mode 3. Copy never registers for events, so failures
     * have nothing to unregister.
     */
    public class CopyAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;
        int editSourceType;
        Activity activity;

        public CopyAsyncTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (Integer) objects[0];
            MajorCourseDBModel majorCourseDBModel = getItem(position);
            String goodsId = majorCourseDBModel.getGoodsId();
            try {
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodsId).execute();
                if (response.code() == 200) {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    return MajorCourseFormModel.parse(new Moment(JSON.parseObject(json, Moment.class)), 3);
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object object) {
            loadingDialog.dismiss();
            if (object instanceof Exception) {
                ToastX.show(((Exception) object).getMessage());
            } else if (object instanceof MajorCourseFormModel) {
                ARouter.getInstance().build("/publish/majorcourse/PublishMajorCourseFormPage")
                        .withParcelable("formModel", (MajorCourseFormModel) object)
                        .navigation(activity, 1);
            } else {
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Puts the record on review with its chosen guarantees, then marks the local row as status 12,
     * shown as in review.
     */
    public class SubmitReviewAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        int position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (Integer) objects[0];
            String goodsId = getItem(position).getGoodsId();
            List<GuaranteeItem> guaranteeItemList = (List<GuaranteeItem>) objects[1];
            List<Guarantee> guaranteeList = new LinkedList<>();
            // Each guarantee item is converted: the title becomes the name and the content the
            // detail.
            for (GuaranteeItem guaranteeItem : guaranteeItemList) {
                Guarantee guarantee = new Guarantee();
                guarantee.setId(guaranteeItem.getId());
                guarantee.setName(guaranteeItem.getTitle());
                guarantee.setDetail(guaranteeItem.getContent());
                guaranteeList.add(guarantee);
            }

            // The request body carries only the goods id and the guarantee list.
            Moment moment = new Moment();
            moment.setId(goodsId);
            DetailBackup detailBackup = new DetailBackup();
            detailBackup.setGuarantee(guaranteeList);
            moment.setDetailBackup(detailBackup);

            try {
                // Sends the puton status change; only 201 counts as success, and null signals it
                // to onPostExecute.
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "puton", moment).execute();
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
        protected void onPostExecute(Object object) {
            loadingDialog.dismiss();
            if (object instanceof Exception) {
                ToastX.show(((Exception) object).getMessage());
            } else {
                try {
                    // The status is written both to the database row and to the in-memory record,
                    // so a later bindData refresh and the list agree.
                    MajorCourseDBModel majorCourseDBModel = MMMajorCourseAdapter.this.getItem(position);
                    UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 12);
                    updateBuilder.where().eq("id", majorCourseDBModel.getId());
                    updateBuilder.update();
                    majorCourseDBModel.setProgressStatus(12);
                    MMMajorCourseAdapter.this.setData(position, majorCourseDBModel);

                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }


    /**
     * Sends the chosen training cards to the server, then saves them as JSON on the local record.
     */
    public class BindTraingCardAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        /**
         * Copy of the chosen cards, filled in doInBackground and written to the database in
         * onPostExecute.
         */
        List<TraingCard> traingCardList = new LinkedList<>();
        int position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (Integer) objects[0];
            String goodsId = getItem(position).getGoodsId();
            List<TraingCard> traingCardList = (List<TraingCard>) objects[1];
            List<CardBackup> cardBackupList = new LinkedList<>();
            for (TraingCard traingCard : traingCardList) {
                this.traingCardList.add(traingCard);
                String cardType = "";
                // Card type numbers map to the strings the server expects; any unknown type is
                // sent as a time card.
                switch (traingCard.getType()) {
                    case 1:
                        cardType = "time_card";
                        break;
                    case 2:
                        cardType = "measured_card";
                        break;
                    case 3:
                        cardType = "rechargeable_card";
                        break;
                    default:
                        cardType = "time_card";
                        break;
                }
                CardBackup cardBackup = new CardBackup();
                cardBackup.setId(traingCard.getId());
                cardBackup.setTitle(traingCard.getTitle());
                cardBackup.setCardType(cardType);
                cardBackupList.add(cardBackup);
            }
            // The card list travels as a JSON string in the moment's moreBackup field.
            MajorCourse majorCourse = new MajorCourse();
            majorCourse.setBindCardBackup(cardBackupList);

            Moment moment = new Moment();
            moment.setMoreBackup(JSON.toJSONString(majorCourse));
            moment.setId(goodsId);
            moment.setSubject("major_course");

            try {
                Response<ResponseBody> response = ApiManager.getService().bindCardOrCourse(moment.getId(), "bindCardOrCourse", moment).execute();
                // Only 201 counts as success.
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
        protected void onPostExecute(Object object) {
            loadingDialog.dismiss();
            if (object instanceof Exception) {
                ToastX.show(((Exception) object).getMessage());
            } else {
                try {
                    // Storing the JSON lets the next bind-cards action open with these cards
                    // preselected, through the parse in the menu listener.
                    String json = JSON.toJSONString(traingCardList);
                    MajorCourseDBModel majorCourseDBModel = getItem(position);
                    UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("traingCard", json);
                    updateBuilder.where().eq("id", majorCourseDBModel.getId());
                    updateBuilder.update();
                    majorCourseDBModel.setTraingCard(json);
                    setData(position, majorCourseDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Deletes the goods on the server and, on status 204, removes the row from the list; the local
     * database is left as it is.
     */
    private class DeleteGoodsAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            position = (Integer) params[0];
            try {
                // The goods id is read from the adapter item at the captured position.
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
        protected void onPostExecute(Object object) {
            loadingDialog.dismiss();

            if (object instanceof Exception) {
                ToastX.show(((Exception) object).getMessage());
            } else {
                // The row is removed only after the server confirmed; a failure just shows the
                // error message.
                MMMajorCourseAdapter.this.remove(position);

            }
        }
    }

    /**
     * Sends the getoff status change and, on 201, sets the local record to status 11, shown as not
     * published.
     */
    private class CancelPublishAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            position = (Integer) params[0];
            try {
                Moment moment = new Moment();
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
        protected void onPostExecute(Object object) {
            loadingDialog.dismiss();

            if (object instanceof Exception) {
                ToastX.show(((Exception) object).getMessage());
            } else {
                try {
                    MajorCourseDBModel majorCourseDBModel = getItem(position);
                    UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 11);
                    updateBuilder.where().eq("id", majorCourseDBModel.getId());
                    updateBuilder.update();
                    // The database update and the in-memory change are both made before setData
                    // redraws the row.
                    majorCourseDBModel.setProgressStatus(11);
                    MMMajorCourseAdapter.this.setData(position, majorCourseDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }


}
