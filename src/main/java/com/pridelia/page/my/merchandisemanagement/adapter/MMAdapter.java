/*
 * Lists a user's own learn videos (item type 1) and major courses (item type 5) in one
 * RecyclerView and carries out the row actions on them. Each row's holder refreshes its model from
 * the local OrmLite database before binding. Its "more" button opens a bottom sheet picked by
 * progress status and, for courses, by publish source. Sheet buttons start AsyncTasks that call
 * the server through Retrofit, then update the database row, the in-memory model and the list.
 * Actions that open another page store the row in currentPosition and register the adapter on the
 * default EventBus; the matching result handler acts on that row and then unregisters. A second,
 * private EventBus instance carries progress updates to the holders currently attached to the
 * window.
 */
package com.pridelia.page.my.merchandisemanagement.adapter;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pridelia.base.db.dao.MajorCourseDBModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.base.eventbus.EventDeleteSearchMoment;
import com.pridelia.base.eventbus.EventEditLearnVideoFinish;
import com.pridelia.base.eventbus.EventEditMajorCourseFinish;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventSelectGuarantee;
import com.pridelia.base.eventbus.EventSelectTraingCard;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.SingleVideo;
import com.pridelia.model.moment.entity.VideoCourse;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoFormModel;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoItem;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.ColorUtil;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MomentUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.WebImageUrlModifier;
import com.pridelia.utils.dialog.LoadingDialog;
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

import java.sql.SQLException;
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

/**
 * Items must be LearnVideoModel when getItemType is 1 and MajorCourseDBModel when it is 5, because
 * the binding code and every dialog action cast by that type. Any other entity gets the wildcard
 * layout and is not bound at all.
 */
public class MMAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * One sender shared by the delete, publish and edit actions to record tracking events with a
     * name, a label and optional string attributes.
     */
    TrackEvent trackEvent = new TrackEvent();
    /**
     * Supplies the support fragment manager that shows every bottom sheet and tip dialog, and the
     * context for each LoadingDialog and AlertDialog created here.
     */
    FragmentActivity mActivity;
    /**
     * Private bus built in the constructor, kept apart from EventBus.getDefault(). Holders
     * subscribe to it only while attached, so events posted to it through getEventBus reach
     * visible rows only.
     */
    EventBus eventBus;
    /**
     * One prebuilt bottom sheet per learn video state. Each is created once in the constructor and
     * reused: a holder calls setPosition with its adapter position before show, and the sheet
     * hands that position back to its listener.
     */
    CommonBottomDialogFragment publishedLearnVideoDialog;
    CommonBottomDialogFragment notPublishedLearnVideoDialog;
    CommonBottomDialogFragment inReviewLearnVideoDialog;
    CommonBottomDialogFragment rejectLearnVideoDialog;
    CommonBottomDialogFragment uploadingLearnVideoDialog;

    /**
     * Course sheets come in pairs. The plain variant is shown for publish source 1 or 2; the
     * NoEditCopy variant is shown for any other source and its layout and view id list leave out
     * the edit and copy buttons.
     */
    CommonBottomDialogFragment publishedCourseDialog;
    CommonBottomDialogFragment publishedCourseNoEditCopyDialog;
    CommonBottomDialogFragment notPublishedCourseDialog;
    CommonBottomDialogFragment notPublishedCourseNoEditCopyDialog;
    CommonBottomDialogFragment inReviewCourseDialog;
    CommonBottomDialogFragment inReviewCourseNoEditCopyDialog;
    CommonBottomDialogFragment rejectCourseDialog;
    CommonBottomDialogFragment rejectCourseNoEditCopyDialog;
    CommonBottomDialogFragment uploadingCourseDialog;
    CommonBottomDialogFragment serverTranscodingCourseDialog;
    CommonBottomDialogFragment serverTranscodingCourseNoEditCopyDialog;

    /**
     * Every sheet is built here, before any row can be clicked, so the click handlers in the
     * holders only have to set a position and show the prebuilt sheet.
     */
    public MMAdapter(FragmentActivity activity) {
        // The list starts empty. sortData later sorts this backing list in place, so the list
        // returned by getData must stay mutable.
        super(new LinkedList<MultiItemEntity>());
        mActivity = activity;
        // builder().build() makes a fresh bus instance instead of the process-wide default.
        // Registering holders here keeps their subscriptions separate from the adapter's own
        // registrations on the default bus.
        eventBus = EventBus.builder().build();

        initCourseDialog();
        initLearnVideoDialog();
    }

    /**
     * Builds the eleven course sheets, one per course field. Every listener switches on the
     * clicked view id and works on the item at the position the sheet was shown for. The
     * bind-card, publish and edit branches store that position in currentPosition and register the
     * adapter on the default bus, so the result event can later find the row.
     */
    private void initCourseDialog() {
        // This sheet is used for published courses whose publish source is neither 1 nor 2. Its
        // view id list offers delete, cancel and take-down only.
        publishedCourseNoEditCopyDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_published_item_no_edit_copy_dialog)
                .viewIdList(R.id.deleteBtn, R.id.cancelBtn, R.id.cancelPublishedBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                // Deletion goes to the server first. The row leaves the list only
                                // after the server answers 204; see DeleteCourseAsyncTask.
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                // Takes the course off sale on the server, then marks it 11 both
                                // in the database and in memory; see CancelPublishCourseAsyncTask.
                                new CancelPublishCourseAsyncTask().execute(position);
                                break;
                            // Bind-card flow. The row is recorded and the adapter registered
                            // before navigating, because the picker's answer comes back as an
                            // EventSelectTraingCard on the default bus and onEvent reads
                            // currentPosition to know which course to bind.
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                // The channel is the parent id of the interest JSON stored on the
                                // course. Any failure, such as missing JSON or a null parent,
                                // leaves channel as an empty string and the picker still opens.
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                // Cards already bound to the course are read back from the JSON
                                // that CourseBindTraingCardAsyncTask stores, so the picker can
                                // show them as selected. If parsing throws, the empty list built
                                // here is passed instead.
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                // The picker is opened with the channel, postEvent set to true and
                                // the preselected cards. The adapter expects the outcome as an
                                // EventSelectTraingCard on the default bus.
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for unpublished courses whose publish source is neither 1 nor 2: publish or
        // delete, with no edit or copy.
        notPublishedCourseNoEditCopyDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_not_published_item_no_edit_copy_dialog)
                .viewIdList(R.id.cancelBtn, R.id.publishedBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.publishedBtn:
                                // Publish flow. The row is recorded and the adapter registered,
                                // then the guarantee picker is opened with subject "major_course".
                                // onEvent(EventSelectGuarantee) submits the course with the chosen
                                // guarantees when the result code is 1.
                                currentPosition = position;
                                registerGlobalEventBus();
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                // Unlike the bind-card branch, this navigation passes no extra
                                // data about the course. The picker only learns the subject and
                                // that a result event is wanted.
                                ARouter
                                        .getInstance()
                                        .build("/publish/guarantee/GuaranteePage")
                                        .withString("subject", "major_course")
                                        .withBoolean("postEvent", true)
                                        .navigation();
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for courses in review whose publish source is neither 1 nor 2. Take-down uses the
        // same task as for published courses.
        inReviewCourseNoEditCopyDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_inreview_item_no_edit_copy_dialog)
                .viewIdList(R.id.cancelPublishedBtn, R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                new CancelPublishCourseAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for courses with progress status 16 whose publish source is neither 1 nor 2. Its
        // view id list offers only cancel and delete.
        serverTranscodingCourseNoEditCopyDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_server_transcoding_item_no_edit_copy_dialog)
                .viewIdList(R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for rejected courses whose publish source is neither 1 nor 2. It offers the reject
        // reason and delete.
        rejectCourseNoEditCopyDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_reject_item_no_edit_copy_dialog)
                .viewIdList(R.id.cancelBtn, R.id.rejectReasonBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.rejectReasonBtn:
                                // The stored reject reason goes through
                                // MomentUtil.extractRejectReason and is shown in a
                                // CommonTipDialog. Any exception while extracting or showing is
                                // swallowed, so the tap then has no visible effect.
                                try {
                                    String rejectReason = MomentUtil.extractRejectReason(((MajorCourseDBModel) getItem(position)).getRejectReason());
                                    CommonTipDialog
                                            .newInstance(rejectReason)
                                            .show(mActivity.getSupportFragmentManager(), "");
                                } catch (Exception exception) {
                                }
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }).build();
        // Sheet for published courses from publish source 1 or 2. Beyond the NoEditCopy actions it
        // adds edit, bind card and copy.
        publishedCourseDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.cancelPublishedBtn, R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            // Edit flow. Registration happens before the task starts because the
                            // form page's EventEditMajorCourseFinish arrives long after the task
                            // ends. EditCourseAsyncTask unregisters again itself if it cannot open
                            // the form.
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditCourseAsyncTask(mActivity)
                                        .execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                new CancelPublishCourseAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            // Copy neither records currentPosition nor registers. The form opens
                            // with operation type 3 and this adapter does not handle the outcome
                            // of that page.
                            case R.id.copyBtn:
                                new CopyCourseAsyncTask(mActivity).execute(position);
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for unpublished courses from publish source 1 or 2. It is the only course sheet
        // whose view id list has publish, edit, bind card, copy and delete together.
        notPublishedCourseDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_not_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.publishedBtn, R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn
                        , R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.publishedBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/guarantee/GuaranteePage")
                                        .withString("subject", "major_course")
                                        .withBoolean("postEvent", true)
                                        .navigation();
                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditCourseAsyncTask(mActivity)
                                        .execute(position);
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            case R.id.copyBtn:
                                new CopyCourseAsyncTask(mActivity).execute(position);
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for courses in review from publish source 1 or 2. Editing starts the same
        // EditCourseAsyncTask flow as on a published course.
        inReviewCourseDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_inreview_item_dialog)
                .viewIdList(R.id.cancelPublishedBtn, R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn, R.id.cancelBtn
                        , R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditCourseAsyncTask(mActivity)
                                        .execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                new CancelPublishCourseAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            case R.id.copyBtn:
                                new CopyCourseAsyncTask(mActivity).execute(position);
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for courses with progress status 16 from publish source 1 or 2. There is no
        // take-down or publish here, only edit, bind card, copy and delete.
        serverTranscodingCourseDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_server_transcoding_item_dialog)
                .viewIdList(R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn, R.id.cancelBtn
                        , R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditCourseAsyncTask(mActivity)
                                        .execute(position);
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            case R.id.copyBtn:
                                new CopyCourseAsyncTask(mActivity).execute(position);
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for rejected courses from publish source 1 or 2. Edit, copy and bind card join the
        // reject reason and delete.
        rejectCourseDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_reject_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.editBtn, R.id.rejectReasonBtn, R.id.deleteBtn, R.id.copyBtn, R.id.bindTraingCardBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                new DeleteCourseAsyncTask().execute(position);
                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditCourseAsyncTask(mActivity)
                                        .execute(position);
                                break;
                            case R.id.rejectReasonBtn:
                                try {
                                    String rejectReason = MomentUtil.extractRejectReason(((MajorCourseDBModel) getItem(position)).getRejectReason());
                                    CommonTipDialog
                                            .newInstance(rejectReason)
                                            .show(mActivity.getSupportFragmentManager(), "");
                                } catch (Exception exception) {
                                }
                                break;
                            case R.id.copyBtn:
                                new CopyCourseAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.bindTraingCardBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(((MajorCourseDBModel) getItem(position)).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception ex) {
                                }
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(((MajorCourseDBModel) getItem(position)).getTraingCard(), TraingCard.class);
                                } catch (Exception ex) {
                                }
                                ARouter
                                        .getInstance()
                                        .build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel)
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for courses still uploading (progress 1–5, 7, 8 or 10). After a confirmation its
        // delete works only on the local database: it makes no server call, because this path does
        // not use goodsId.
        uploadingCourseDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmmajor_course_uploading_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                // The anonymous dialog listener below can only capture an
                                // effectively final local, and position is not declared final in
                                // this method, so it is copied first.
                                final int finalPosition = position;
                                new AlertDialog.Builder(mActivity)
                                        .setTitle(R.string.delete)
                                        .setMessage(R.string.are_you_sure_you_cancel_the_release_of_the_major_course)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    // Runs both deletes in one OrmLite transaction: the
                                                    // child UploadFile rows whose parentId is the course
                                                    // id, then the course row itself. If either throws,
                                                    // neither delete is committed.
                                                    TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                                                        @Override
                                                        public Object call() throws Exception {
                                                            MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) getItem(finalPosition);
                                                            UploadFileDao.deleteByParentId(majorCourseDBModel.getId());
                                                            MajorCourseDBModelDao.deleteById(majorCourseDBModel.getId());
                                                            return null;
                                                        }
                                                    });
                                                } catch (SQLException e) {
                                                    // A failed transaction is only logged. The following
                                                    // remove still takes the row out of the list once
                                                    // the user confirms.
                                                    Timber.e("onClick:" + Log.getStackTraceString(e));
                                                }
                                                remove(finalPosition);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).create().show();
                                break;
                            default:
                                break;
                        }
                    }
                }).build();
    }

    /**
     * Builds the five learn video sheets. Each delete branch records delete_learn_video_status
     * with its own status code: 0 for published, 1 for not published, 2 for in review and 3 for
     * rejected. The uploading sheet also sends 1, from inside its transaction. These codes are
     * separate from progressStatus.
     */
    private void initLearnVideoDialog() {
        // Sheet for learn videos with progress status 13. It offers take-down, edit and delete.
        publishedLearnVideoDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmlearn_video_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.cancelPublishedBtn, R.id.editBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                // The tracking attribute is sent before the delete task starts, so
                                // it is recorded even if the server later refuses the deletion.
                                HashMap<String, String> attrs = new HashMap<>();
                                attrs.put("status", String.valueOf(0));
                                trackEvent.sendEvent(MyApp.getAppContext(), "delete_learn_video_status", "删除的教学视频状态", attrs);

                                new DeleteLearnVideoAsyncTask().execute(position);
                                break;
                            case R.id.editBtn:
                                // Same registration as registerGlobalEventBus, written out inline.
                                // The exception EventBus throws when the adapter is already
                                // registered is swallowed.
                                currentPosition = position;
                                try {
                                    EventBus.getDefault().register(MMAdapter.this);
                                } catch (Exception e) {
                                }
                                new EditLearnVideoAsyncTask(mActivity)
                                        .execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                new CancelPublishLearnVideoAsyncTask().execute(position);
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for learn videos with progress status 11. Both publish and edit record
        // unpub_learn_video_pub_method, with method 0 for publish and 1 for edit.
        notPublishedLearnVideoDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmlearn_video_not_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.publishedBtn, R.id.editBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                HashMap<String, String> attrs = new HashMap<>();
                                attrs.put("status", String.valueOf(1));
                                trackEvent.sendEvent(MyApp.getAppContext(), "delete_learn_video_status", "删除的教学视频状态", attrs);

                                new DeleteLearnVideoAsyncTask().execute(position);
                                break;
                            case R.id.publishedBtn:
                                currentPosition = position;
                                try {
                                    EventBus.getDefault().register(MMAdapter.this);
                                } catch (Exception e) {
                                }
                                // Subject "video_course" marks the guarantee choice as one for a
                                // learn video. onEvent(EventSelectGuarantee) then starts
                                // LearnVideoSubmitReviewAsyncTask, because the item type at
                                // currentPosition is 1.
                                ARouter
                                        .getInstance()
                                        .build("/publish/guarantee/GuaranteePage")
                                        .withString("subject", "video_course")
                                        .withBoolean("postEvent", true)
                                        .navigation();

                                // Recorded as soon as the picker is opened, whether or not the
                                // user finishes the selection.
                                Map<String, String> attrs1 = new HashMap<String, String>();
                                attrs1.put("method", String.valueOf(0));
                                trackEvent.sendEvent(MyApp.getAppContext(),"unpub_learn_video_pub_method","未发布教学视频的发布方式",attrs1);

                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                try {
                                    EventBus.getDefault().register(MMAdapter.this);
                                } catch (Exception e) {

                                }
                                new EditLearnVideoAsyncTask(mActivity)
                                        .execute(position);

                                // The edit branch sends the same event with method 1, right after
                                // starting the edit task.
                                Map<String, String> attrs2 = new HashMap<String, String>();
                                attrs2.put("method", String.valueOf(1));
                                trackEvent.sendEvent(MyApp.getAppContext(),"unpub_learn_video_pub_method","未发布教学视频的发布方式",attrs2);

                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Learn videos in review (progress 12 or 16) can only be deleted from this sheet.
        inReviewLearnVideoDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmlearn_video_inreview_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                HashMap<String, String> attrs = new HashMap<>();
                                attrs.put("status", String.valueOf(2));
                                trackEvent.sendEvent(MyApp.getAppContext(), "delete_learn_video_status", "删除的教学视频状态", attrs);

                                new DeleteLearnVideoAsyncTask().execute(position);
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Sheet for rejected learn videos. It offers edit, the reject reason and delete.
        rejectLearnVideoDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmlearn_video_reject_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.editBtn, R.id.rejectReasonBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(final int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                HashMap<String, String> attrs = new HashMap<>();
                                attrs.put("status", String.valueOf(3));
                                trackEvent.sendEvent(MyApp.getAppContext(), "delete_learn_video_status", "删除的教学视频状态", attrs);

                                new DeleteLearnVideoAsyncTask().execute(position);
                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                try {
                                    EventBus.getDefault().register(MMAdapter.this);
                                } catch (Exception e) {
                                }
                                new EditLearnVideoAsyncTask(mActivity)
                                        .execute(position);
                                break;
                            case R.id.rejectReasonBtn:
                                // The reject reason is extracted and shown the same way as for
                                // courses, but here any exception is not caught.
                                String rejectReason = MomentUtil.extractRejectReason(((LearnVideoModel) getItem(position)).getRejectReason());
                                CommonTipDialog
                                        .newInstance(rejectReason)
                                        .show(mActivity.getSupportFragmentManager(), "");
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Deleting a learn video that is still uploading does not remove its rows. Inside one
        // transaction it sets controlOption 3 on the video and on each of its UploadFile children,
        // then records tracking events, and only then drops the row from the list.
        uploadingLearnVideoDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.mmlearn_video_uploading_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                // Copied to a final local so the dialog and transaction callbacks
                                // can read the position.
                                final int finalPosition = position;
                                new AlertDialog.Builder(mActivity)
                                        .setTitle(R.string.delete)
                                        .setMessage(R.string.are_you_sure_you_cancel_the_release_of_the_video)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    // The updates and the tracking calls run inside the
                                                    // transaction's Callable. An exception thrown by any
                                                    // of them rolls back the database changes; it
                                                    // reaches the catch below only if it is an
                                                    // SQLException.
                                                    TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                                                        @Override
                                                        public Object call() throws Exception {
                                                            LearnVideoModel learnVideoModel = (LearnVideoModel) getItem(finalPosition);
                                                            UpdateBuilder<LearnVideoModel, String> updateBuilder = LearnVideoModelDao.getDao().updateBuilder();
                                                            // Value 3 is the control option that bindData treats
                                                            // as deleted. A holder that rebinds this model
                                                            // removes it through UIHelper.removeAfterLayout.
                                                            updateBuilder.updateColumnValue("controlOption", 3);
                                                            updateBuilder.where().eq("id", learnVideoModel.getId());
                                                            updateBuilder.update();

                                                            // Children are found by parentId and then updated
                                                            // one at a time by their own id. With no children
                                                            // the loop does nothing and only the video row
                                                            // changes.
                                                            List<UploadFile> uploadFileList = UploadFileDao.getDao().queryForEq("parentId", learnVideoModel.getId());
                                                            for (UploadFile uploadFile : uploadFileList) {
                                                                UpdateBuilder<UploadFile, Integer> uploadFileUpdateBuilder = UploadFileDao.getDao().updateBuilder();
                                                                uploadFileUpdateBuilder.updateColumnValue("controlOption", 3);
                                                                uploadFileUpdateBuilder.where().eq("id", uploadFile.getId());
                                                                uploadFileUpdateBuilder.update();
                                                            }

                                                            Map<String, String> attrs = new HashMap<String, String>();
                                                            // The upload time sent is the current time minus
                                                            // releaseDate, in milliseconds. For example, a
                                                            // releaseDate 90 000 ms before now sends "90000".
                                                            attrs.put("duration", String.valueOf(System.currentTimeMillis() - learnVideoModel.getReleaseDate()));
                                                            trackEvent.sendEvent(MyApp.getAppContext(), "del_publishing_learn_video_dur", "被删除的上传中教学视频的上传时长", attrs);

                                                            // Uses the same delete_learn_video_status event as
                                                            // the other sheets, with status 1.
                                                            HashMap<String, String> attrs1 = new HashMap<>();
                                                            attrs1.put("status",String.valueOf(1));
                                                            trackEvent.sendEvent(MyApp.getAppContext(), "delete_learn_video_status", "删除的教学视频状态" ,attrs1);

                                                            return null;
                                                        }
                                                    });
                                                } catch (SQLException e) {
                                                    Timber.e("onClick:" + Log.getStackTraceString(e));
                                                }
                                                remove(finalPosition);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).create().show();
                                break;
                            default:
                                break;
                        }
                    }
                }).build();
    }

    /**
     * Exposes the private bus so other code can post EventPublishProgressStatusUpdate to the
     * holders currently attached to the window.
     */
    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Registers the adapter on the default bus for the pending result events. EventBus throws when
     * an object is already registered; that exception is swallowed, so several flows can call this
     * without checking first.
     */
    public void registerGlobalEventBus() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    /**
     * Called at the end of every result handler and when an edit task fails. Any exception from
     * unregistering is swallowed.
     */
    public void unregisterGlobalEventBus() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // Registering the holder lets its @Subscribe method rebind the row from the database
            // each time a progress event is posted to the private bus.
            eventBus.register(holder);
        } catch (Exception e) {
        }
    }

    /**
     * The holder leaves the private bus before the superclass handles the detach, so off-screen
     * holders stop rebinding on progress events.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        Timber.e("onViewDetachedFromWindow:");
        try {
            eventBus.unregister(holder);
        } catch (Exception e) {
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * View type 1 inflates the learn video row and type 5 the course row. Any other type falls
     * back to wild_card_item with a plain BaseViewHolder.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        // These cases must match getDefItemViewType and convert. convert casts the holder to the
        // class created here for the same type.
        switch (viewType) {
            case 1:
                baseViewHolder = new LearnVideoViewHolder(getItemView(R.layout.mmlearn_video_item, parent));
                break;
            case 5:
                baseViewHolder = new CourseViewHolder(getItemView(R.layout.mmmajor_course_item, parent));
                break;
            default:
                baseViewHolder = new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
                break;
        }
        return baseViewHolder;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches to the holder's bindData. Types other than 1 and 5 are left unbound.
        switch (item.getItemType()) {
            case 1:
                ((LearnVideoViewHolder) helper).bindData((LearnVideoModel) item);
                break;
            case 5:
                ((CourseViewHolder) helper).bindData((MajorCourseDBModel) item);
                break;
            default:
                break;
        }
    }

    /**
     * A single slot for the row whose external flow (guarantee pick, card pick or edit) is still
     * pending. It is written just before registering and read by every result handler. Starting
     * another flow before the first returns overwrites it, and the handlers assume the list has
     * not shifted in the meantime.
     */
    int currentPosition;

    /**
     * Result of the guarantee picker. Only result code 1 starts a submission, and the item type at
     * currentPosition picks the learn video or course task. Any other code just unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectGuarantee event) {

        // getItem(currentPosition) is dereferenced directly, so the stored position must still be
        // inside the list when the event arrives.
        switch (getItem(currentPosition).getItemType()) {
            case 1:
                if (event.getResultCode() == 1) {
                    new LearnVideoSubmitReviewAsyncTask()
                            .execute(currentPosition, event.getGuaranteeItemList());
                }
                break;
            case 5:
                if (event.getResultCode() == 1) {
                    new CourseSubmitReviewAsyncTask()
                            .execute(currentPosition, event.getGuaranteeItemList());
                }
                break;
            default:
                break;
        }

        // Unregistering on every outcome means a later guarantee event, from a flow this adapter
        // did not start, is not delivered to it.
        unregisterGlobalEventBus();
    }

    /**
     * Card binding exists only for courses. A card result that arrives while the stored row is a
     * learn video is ignored, apart from unregistering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectTraingCard event) {
        switch (getItem(currentPosition).getItemType()) {
            case 5:
                if (event.getResultCode() == 1) {
                    new CourseBindTraingCardAsyncTask()
                            .execute(currentPosition, event.getTraingCardList());
                }
                break;
            default:
                break;
        }

        unregisterGlobalEventBus();
    }

    /**
     * Result of the learn video form. On result code 1 the returned model replaces the row and the
     * list is sorted again, because the edit can change the release date that orders the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEditLearnVideoFinish(EventEditLearnVideoFinish event) {
        if (getItem(currentPosition).getItemType() == 1
                && event.getResultCode() == 1) {
            try {
                // Reads the status of the item before the update is written, so
                // publish_learn_video_edit is sent only when a video that was already published
                // (13) was edited. An exception here is swallowed and the update goes on.
                if (((LearnVideoModel) getItem(currentPosition)).getProgressStatus() == 13) {
                    trackEvent.sendEvent(MyApp.getAppContext(), "publish_learn_video_edit", "已发布教学视频编辑后发布");
                }
            } catch (Exception exception) {
            }
            // setData replaces the item and refreshes only that row. Sorting can move rows, so
            // notifyDataSetChanged then redraws the whole list.
            setData(currentPosition, event.getLearnVideoModel());
            sortData();
            notifyDataSetChanged();
        }
        unregisterGlobalEventBus();
    }

    /**
     * Row holder for type 1. ButterKnife binds its views and click handler, and the model field
     * keeps the entity used by the click handlers and by progress rebinds.
     */
    public class LearnVideoViewHolder extends BaseViewHolder {
        /**
         * Drawable id last set on uploadStatusIv, so setImageResource is skipped when the icon
         * would not change. It starts at 0 so the first upload state always sets an icon.
         */
        int currentUploadImgResId = 0;

        @BindView(R.id.moreBtn)
        ImageView moreBtn;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.coverIv)
        RoundCornerImageView coverIv;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.uploadStatusIv)
        ImageView uploadStatusIv;
        @BindView(R.id.uploadLayout)
        RelativeLayout uploadLayout;
        @BindView(R.id.salesVolumeTv)
        TextView salesVolumeTv;
        @BindView(R.id.soldTv)
        TextView soldTv;
        @BindView(R.id.collectionTv)
        TextView collectionTv;
        @BindView(R.id.collectionIv)
        ImageView collectionIv;
        @BindView(R.id.countLayout)
        LinearLayout countLayout;
        @BindView(R.id.watchNumLayout)
        LinearLayout watchNumLayout;
        @BindView(R.id.likeIv)
        ImageView likeIv;
        @BindView(R.id.commentIv)
        ImageView commentIv;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.releaseDateTv)
        TextView releaseDateTv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.episodeTv)
        TextView episodeTv;
        /**
         * Set only by bindData. Clicks and progress events before the first bind would find it
         * null.
         */
        LearnVideoModel model;

        public LearnVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Handles three views: moreBtn opens the sheet for the current state, uploadLayout toggles
         * pause and resume, and statusTv shows the reject reason.
         */
        @OnClick({R.id.moreBtn, R.id.uploadLayout, R.id.statusTv})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.moreBtn:
                    // Statuses outside the listed cases (for example 6, 9 or 15) open no sheet.
                    switch (model.getProgressStatus()) {
                        // local upload still in progress
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            // getAdapterPosition is read at click time, so the sheet gets the
                            // row's current index even after earlier rows were removed.
                            uploadingLearnVideoDialog.setPosition(getAdapterPosition());
                            uploadingLearnVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 11:
                            notPublishedLearnVideoDialog.setPosition(getAdapterPosition());
                            notPublishedLearnVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 12:
                            inReviewLearnVideoDialog.setPosition(getAdapterPosition());
                            inReviewLearnVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 13:
                            publishedLearnVideoDialog.setPosition(getAdapterPosition());
                            publishedLearnVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 14:
                            rejectLearnVideoDialog.setPosition(getAdapterPosition());
                            rejectLearnVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        // Status 16 shows the same in-review sheet as 12, while bindData labels it
                        // with status_transcoding.
                        case 16:
                            inReviewLearnVideoDialog.setPosition(getAdapterPosition());
                            inReviewLearnVideoDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        default:
                            break;
                    }
                    break;
                // Control option 1 pauses both the upload files and the video row. Option 2 or 4
                // resumes them; 4 is the option labelled upload_failed_retry. bindData then
                // refreshes the model from the database so the icon and label follow the new
                // option.
                case R.id.uploadLayout:
                    switch (model.getControlOption()) {
                        case 1:
                            UploadFileDao.pauseByParentId(model.getId());
                            LearnVideoModelDao.pauseById(model.getId());
                            // The DAO calls write to the database. bindData's refresh copies the
                            // new state into model, which is why it runs after them.
                            bindData(model);
                            break;
                        case 2:
                        case 4:
                            UploadFileDao.resumeByParentId(model.getId());
                            LearnVideoModelDao.resumeById(model.getId());
                            bindData(model);
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.statusTv:
                    // Only a rejected item (14) reacts to a tap on its status text. Its label ends
                    // with the view_reason text, and the tap shows the extracted reason.
                    switch (model.getProgressStatus()) {
                        case 14:
                            try {
                                String rejectReason = MomentUtil.extractRejectReason(model.getRejectReason());
                                CommonTipDialog
                                        .newInstance(rejectReason)
                                        .show(mActivity.getSupportFragmentManager(), "");
                            } catch (Exception exception) {
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Delivered on the main thread from the private bus. It rebinds the same model so progress
         * written to the database elsewhere shows up, and skips models that have no id.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventPublishProgressStatusUpdate(EventPublishProgressStatusUpdate event) {
            if (!TextUtils.isEmpty(model.getId())) {
                bindData(model);
            }
        }

        /**
         * Refreshes the model from its database row when it has an id, then either removes the row
         * (control option 3) or fills every view from it. Click handlers and progress events call
         * it again after the state changes.
         */
        public void bindData(LearnVideoModel data) {
            model = data;
            if (!TextUtils.isEmpty(data.getId())) {
                try {
                    // refresh overwrites the fields of data in place with the stored row. On
                    // SQLException the values already in memory are displayed.
                    LearnVideoModelDao.getDao().refresh(data);
                } catch (SQLException e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
            // control option 3 marks a deleted item
            if (data.getControlOption() == 3) {
                UIHelper.removeAfterLayout(MMAdapter.this, itemView, data);
            } else {
                // The free label is always hidden and the price layout always shown; the price
                // text itself comes from the model.
                freeTv.setVisibility(View.INVISIBLE);
                priceLayout.setVisibility(View.VISIBLE);
                // StringUtils.priceFormat formats the numeric price. The course holder instead
                // shows its price string unchanged.
                priceTv.setText(StringUtils.priceFormat(data.getPrice()));
                // The release date is a millisecond timestamp. The comparator in this adapter uses
                // the same value to order rows.
                releaseDateTv.setText(DateFormatUtil.getStandardDate(data.getReleaseDate()));
                // Titles are parsed with Html.fromHtml, so markup in the stored title is rendered
                // instead of shown as text.
                titleTv.setText(Html.fromHtml(data.getTitle()));
                soldTv.setText(StringUtils.formatNum(data.getSold()));
                salesVolumeTv.setText(StringUtils.priceFormat(data.getSalesVolume()));
                watchNumTv.setText(StringUtils.formatNum(data.getViewCount()));
                likeTv.setText(StringUtils.formatNum(data.getLikeCount()));
                collectionTv.setText(StringUtils.formatNum(data.getCollectCount()));
                commentTv.setText(StringUtils.formatNum(data.getCommentCount()));

                // Statuses 1–5, 7, 8 and 10 swap the counters for the upload control. Control
                // option 1 shows the upload icon, 2 and 4 the suspend icon, and any other option
                // leaves the icon as it was.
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
                            case 1: {
                                // The cached id avoids resetting the same drawable on every
                                // progress event. It must be updated with every setImageResource
                                // so the cache matches the view.
                                if (currentUploadImgResId != R.drawable.upload) {
                                    uploadStatusIv.setImageResource(R.drawable.upload);
                                    currentUploadImgResId = R.drawable.upload;
                                }
                            }
                            break;
                            case 2: {
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                            }
                            break;
                            case 4:
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                                break;
                            default:
                                break;
                        }
                        // During upload the counters are GONE, while outside upload the upload
                        // control is only INVISIBLE and keeps its space.
                        uploadLayout.setVisibility(View.VISIBLE);
                        countLayout.setVisibility(View.GONE);
                        break;
                    default:
                        // Every status other than the upload statuses, 11–14 and 16 included,
                        // shows the counters.
                        uploadLayout.setVisibility(View.INVISIBLE);
                        countLayout.setVisibility(View.VISIBLE);
                        break;
                }

                // Chooses the status text. During upload, options 1 and 2 read not_published and 4
                // reads upload_failed_retry; 11 not_published, 12 in_review, 13 published, 16
                // status_transcoding. Cases with no text leave statusTv as it was.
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
                            default:
                                break;
                        }
                        break;
                    case 11:
                        statusTv.setText(R.string.not_published);
                        break;
                    case 12:
                        statusTv.setText(R.string.in_review);
                        break;
                    case 13:
                        statusTv.setText(R.string.published);
                        break;
                    // Status 14 builds a two-colour span: the reject text in aFontBlack111111
                    // followed by view_reason in aRed. That is the text the statusTv click handler
                    // responds to.
                    case 14: {
                        RxTextTool
                                .getBuilder("")
                                .append(StringUtils.getString(R.string.reject))
                                .setForegroundColor(ColorUtil.getColor(R.color.aFontBlack111111))
                                .append(StringUtils.getString(R.string.view_reason))
                                .setForegroundColor(ColorUtil.getColor(R.color.aRed))
                                .into(statusTv);
                    }
                    break;
                    case 16:
                        statusTv.setText(R.string.status_transcoding);
                        break;
                    default:
                        break;
                }

                // Glide loads the big-image form of the cover URL through WebImageUrlModifier and
                // shows default_image_bg while loading.
                Glide.with(itemView.getContext())
                        .load(WebImageUrlModifier.bigImage(data.getCoverUrl()))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);

                // The total_episode format string receives the video count, so a course with 12
                // videos fills its placeholder with 12.
                episodeTv.setText(String.format(itemView.getContext().getString(R.string.total_episode), data.getVideoNum()));
            }
        }
    }

    /**
     * Deletes a learn video on the server by its goodsId. doInBackground returns the exception
     * instead of throwing it, so onPostExecute, on the main thread, chooses between a toast and
     * removing the row.
     */
    private class DeleteLearnVideoAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;
        LearnVideoModel learnVideoModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // params[0] is the adapter position, passed as an Integer by the sheet listener.
            position = (Integer) params[0];
            try {
                learnVideoModel = ((LearnVideoModel) getItem(position));
                Response<ResponseBody> response = ApiManager.getService().deleteMoment(learnVideoModel.getGoodsId()).execute();
                // Only 204 counts as success. Any other code, including 200, becomes an exception
                // carrying the message that ErrorUtil extracts from the error response.
                if (response.code() != 204) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        /**
         * The loading dialog from onPreExecute is dismissed on both outcomes before the result is
         * examined.
         */
        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            // A null result means success. Any returned Exception is shown as a toast and the list
            // is left unchanged.
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                remove(position);
                if (learnVideoModel != null) {
                    // Posts EventDeleteSearchMoment on the default bus with the server id and
                    // parentType 1, the learn video item type, so other subscribers can drop the
                    // same moment.
                    EventBus.getDefault().post(EventDeleteSearchMoment
                            .newBuilder()
                            .serverId(learnVideoModel.getGoodsId())
                            .parentType(1)
                            .build());
                }
            }
        }
    }

    /**
     * Takes the item down with action "getoff"; 201 is success. On success, the database row and
     * the in-memory model are set to 11, shown as not published.
     */
    private class CancelPublishLearnVideoAsyncTask extends AsyncTask<Object, Object, Object> {
        /**
         * position is written in doInBackground and read in onPostExecute. Each task instance
         * handles one execute call.
         */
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
                // The request body is a Moment carrying only the goodsId as its id; the same id is
                // also the path argument.
                Moment moment = new Moment();
                moment.setId(((LearnVideoModel) getItem(position)).getGoodsId());

                // A status change is a "getoff" action on changeMomentStatus. The publish tasks
                // send "puton" to the same call.
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "getoff", moment).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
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
                // The database row is updated first, then the in-memory model. Any exception in
                // either step is swallowed, so the row may keep its old label.
                try {
                    LearnVideoModel learnVideoModel = (LearnVideoModel) getItem(position);
                    UpdateBuilder<LearnVideoModel, String> updateBuilder = LearnVideoModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 11);
                    updateBuilder.where().eq("id", learnVideoModel.getId());
                    updateBuilder.update();
                    learnVideoModel.setProgressStatus(11);
                    // setData refreshes just this row, so bindData runs again and the label
                    // becomes not_published.
                    setData(position, learnVideoModel);
                } catch (Exception exception) {
                }
            }
        }
    }

    /**
     * Publishes a learn video with the guarantees chosen on the guarantee page. It turns each
     * GuaranteeItem into a Guarantee, sends "puton" with them in the detail backup, and on 201
     * marks the video 13 locally.
     */
    public class LearnVideoSubmitReviewAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        int position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // params[0] is currentPosition, autoboxed by the execute call in
            // onEvent(EventSelectGuarantee).
            position = (int) params[0];

            String goodsId = null;
            try {
                goodsId = ((LearnVideoModel) getItem(position)).getGoodsId();
            } catch (Exception e) {
                return e;
            }
            // params[1] is the guarantee list carried by the event. Its items must be
            // GuaranteeItem or the loop fails with a ClassCastException.
            List<GuaranteeItem> guaranteeItemList = (List<GuaranteeItem>) params[1];
            List<Guarantee> guaranteeList = new LinkedList<>();
            // Field mapping: id to id, title to name, content to detail. EditLearnVideoAsyncTask
            // maps them back the other way. An empty list sends an empty guarantee list.
            for (GuaranteeItem guaranteeItem : guaranteeItemList) {
                Guarantee guarantee = new Guarantee();
                guarantee.setId(guaranteeItem.getId());
                guarantee.setName(guaranteeItem.getTitle());
                guarantee.setDetail(guaranteeItem.getContent());

                guaranteeList.add(guarantee);
            }

            // Only the id and the guarantee detail backup are set on the Moment sent to the
            // server.
            Moment moment = new Moment();
            moment.setId(goodsId);

            DetailBackup detailBackup = new DetailBackup();
            detailBackup.setGuarantee(guaranteeList);
            moment.setDetailBackup(detailBackup);

            // A 201 answer counts as success; any other code becomes an exception whose message is
            // shown as a toast.
            try {
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "puton", moment).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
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
                    LearnVideoModel learnVideoModel = (LearnVideoModel) getItem(position);

                    UpdateBuilder<LearnVideoModel, String> updateBuilder = LearnVideoModelDao.getDao().updateBuilder();
                    // On success the row goes straight to 13 and shows published. The status is
                    // set locally and not read back from the server.
                    updateBuilder.updateColumnValue("progressStatus", 13);
                    updateBuilder.where().eq("id", learnVideoModel.getId());
                    updateBuilder.update();
                    learnVideoModel.setProgressStatus(13);

                    setData(position, learnVideoModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Loads a learn video from the server and turns it into a PublishLearnVideoFormModel with
     * operation type 2, then opens the form page for a result. The adapter stays registered so
     * EventEditLearnVideoFinish can reach it; every failure path unregisters.
     */
    public class EditLearnVideoAsyncTask extends AsyncTask<Object, Object, Object> {
        Activity activity;
        LoadingDialog loadingDialog;
        Integer position;

        public EditLearnVideoAsyncTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                position = (Integer) params[0];
                LearnVideoModel learnVideoModel = (LearnVideoModel) getItem(position);
                String goodId = learnVideoModel.getGoodsId();
                // The cover is fetched through DownloadUtil before the moment request, and the
                // value it returns becomes the form's cover URL.
                String localCover = DownloadUtil.downloadCover(learnVideoModel.getCoverUrl());

                // A 200 answer carries the full moment JSON. Any other code aborts the edit with
                // the extracted error message.
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodId).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }

                String jsonString = RetrofitUtil.getResponseBodyAsString(response);
                // The parsed object is passed to the Moment constructor that takes a Moment, and
                // every field below is read from that second object.
                Moment momentData = new Moment(JSON.parseObject(jsonString, Moment.class));

                List<TagBackup> tagBackupList = momentData.getTags();
                List<Interest> interestList = new LinkedList<>();
                List<Interest> industryList = new LinkedList<>();
                // Tags that are null or have an empty id are skipped. groupType "channel" goes to
                // industryList and "avocation" to interestList, and other groups are dropped. Tags
                // (channel, a), (avocation, b), (other, c) give industry [a] and interest [b].
                for (TagBackup tagBackup : tagBackupList) {
                    if (tagBackup == null || TextUtils.isEmpty(tagBackup.getId())) {
                        continue;
                    }
                    switch (tagBackup.getGroupType()) {
                        case "channel":
                            industryList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                            break;
                        case "avocation":
                            interestList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                            break;
                        default:
                            break;
                    }
                }

                List<GuaranteeItem> guaranteeItemList = new LinkedList<>();

                // Guarantees are mapped back to form items: name becomes title and detail becomes
                // content, the reverse of the submit tasks.
                List<Guarantee> guaranteeList = momentData.getDetailBackup().getGuarantee();
                for (Guarantee guarantee : guaranteeList) {
                    guaranteeItemList.add(GuaranteeItem.newBuilder()
                            .id(guarantee.getId())
                            .title(guarantee.getName())
                            .content(guarantee.getDetail())
                            .build());
                }

                List<PublishLearnVideoItem> publishLearnVideoItemList = new LinkedList<>();
                // moreBackup holds the video course as a JSON string. Its videos list becomes the
                // form's item list, one entry per video.
                VideoCourse videoCourse = JsonUtil.toObject(momentData.getMoreBackup(), VideoCourse.class);
                List<SingleVideo> singleVideoList = videoCourse.getVideos();
                for (SingleVideo singleVideo : singleVideoList) {
                    // Each existing video is marked preUpload and keeps its server URL, cover,
                    // duration and size. trail is true only when free equals 1.
                    publishLearnVideoItemList.add(PublishLearnVideoItem.newBuilder()
                            .preUpload(true)
                            .coverUrl(singleVideo.getCover())
                            .duration(singleVideo.getDuration())
                            .size(singleVideo.getSize())
                            .trail(singleVideo.getFree() == 1)
                            .videoUrl(singleVideo.getUrl())
                            .title(singleVideo.getTitle())
                            .build());
                }

                // Operation type 2 marks an edit. platformDividend turns the division proportion
                // into a percentage, for example 0.35 into 35.0 before formatting, or is an empty
                // string when the proportion is null. The form also receives the price from the
                // commodity backup and the apple price id.
                return PublishLearnVideoFormModel.newBuilder()
                        .operationType(2)
                        .courseIntroduction(momentData.getSummary())
                        .courseType(videoCourse.getCourseType())
                        .suitablePeople(videoCourse.getSuitablePopulation())
                        .learnTarget(videoCourse.getLearningGoals())
                        .coverUrl(localCover)
                        .goodsId(momentData.getId())
                        .price(String.valueOf(momentData.getCommodityBackup().getPrice()))
                        .platformDividend(videoCourse.getDivisionProportion() == null ?
                                "" :
                                StringUtils.priceFormatEscapeRedundantTailZero((double) videoCourse.getDivisionProportion() * 100d))
                        .priceId(videoCourse.getApplePriceId())
                        .title(momentData.getTitle())
                        .publishLearnVideoItemList(publishLearnVideoItemList)
                        .interestList(interestList)
                        .industryList(industryList)
                        .selectGuaranteeItemList(guaranteeItemList)
                        .teacher(videoCourse.getTeacher())
                        .build();
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            // navigation(activity, 1) starts the form page for a result with request code 1 from
            // the given activity. Registration is left in place on success so the finish event can
            // reach the adapter.
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                unregisterGlobalEventBus();
                ToastX.show(((Exception) o).getMessage());
            } else if (o instanceof PublishLearnVideoFormModel) {
                // The form model travels as a Parcelable extra named "formModel", so
                // PublishLearnVideoFormModel must implement Parcelable for this cast to hold.
                ARouter
                        .getInstance()
                        .build("/publish/learnvideo/PublishLearnVideoFormPage")
                        .withParcelable("formModel", (Parcelable) o)
                        .navigation(activity, 1);
            } else {
                // A result that is neither an exception nor a form model is shown as
                // unknown_error, and the adapter unregisters as on failure.
                unregisterGlobalEventBus();
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Same server delete as DeleteLearnVideoAsyncTask, for courses: success is 204, the row is
     * removed, and the delete event carries parentType 5.
     */
    private class DeleteCourseAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;
        MajorCourseDBModel majorCourseDBModel = null;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            position = (Integer) params[0];
            try {
                // The item at the given position must be a MajorCourseDBModel. A cast failure is
                // returned like any other error and shown as a toast.
                majorCourseDBModel = (MajorCourseDBModel) getItem(position);
                Response<ResponseBody> response = ApiManager.getService().deleteMoment(majorCourseDBModel.getGoodsId()).execute();
                if (response.code() != 204) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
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
                remove(position);
                // parentType 5 matches the course item type, so subscribers can tell course
                // deletions from learn video ones.
                if (majorCourseDBModel != null) {
                    EventBus.getDefault().post(EventDeleteSearchMoment
                            .newBuilder()
                            .serverId(majorCourseDBModel.getGoodsId())
                            .parentType(5)
                            .build());
                }
            }
        }
    }

    /**
     * Publishes a course with the chosen guarantees, exactly like LearnVideoSubmitReviewAsyncTask:
     * action "puton", success 201, then progress 13 locally.
     */
    public class CourseSubmitReviewAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        int position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            position = (int) params[0];

            String goodsId = null;
            try {
                goodsId = ((MajorCourseDBModel) getItem(position)).getGoodsId();
            } catch (Exception e) {
                return e;
            }
            // params[1] must be the GuaranteeItem list taken from EventSelectGuarantee.
            List<GuaranteeItem> guaranteeItemList = (List<GuaranteeItem>) params[1];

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
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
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
                // The outer catch logs failures to read the item; the inner one handles only the
                // database update.
                try {
                    MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) getItem(position);
                    // A failed database update is swallowed here, unlike in the learn video task,
                    // so the in-memory model is still set to 13 and the row shows published.
                    try {
                        UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                        updateBuilder.updateColumnValue("progressStatus", 13);
                        updateBuilder.where().eq("id", majorCourseDBModel.getId());
                        updateBuilder.update();
                    } catch (Exception e1) {
                    }
                    majorCourseDBModel.setProgressStatus(13);
                    setData(position, majorCourseDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Row holder for type 5. It binds like the learn video holder but adds city, class dates and
     * an upload percentage, and it picks between the full and NoEditCopy sheets by publish source.
     */
    public class CourseViewHolder extends BaseViewHolder {
        /**
         * Same icon cache as in the learn video holder. 0 means no upload icon has been set yet.
         */
        int currentUploadImgResId = 0;

        @BindView(R.id.moreBtn)
        ImageView moreBtn;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.coverIv)
        RoundCornerImageView coverIv;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.uploadStatusIv)
        ImageView uploadStatusIv;
        /**
         * Declared as a plain View, since this holder only toggles its visibility and handles its
         * clicks.
         */
        @BindView(R.id.uploadLayout)
        View uploadLayout;
        @BindView(R.id.salesVolumeTv)
        TextView salesVolumeTv;
        @BindView(R.id.soldTv)
        TextView soldTv;
        @BindView(R.id.collectionTv)
        TextView collectionTv;
        @BindView(R.id.collectionIv)
        ImageView collectionIv;
        @BindView(R.id.countLayout)
        LinearLayout countLayout;
        @BindView(R.id.watchNumLayout)
        LinearLayout watchNumLayout;
        @BindView(R.id.likeIv)
        ImageView likeIv;
        @BindView(R.id.commentIv)
        ImageView commentIv;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;
        @BindView(R.id.cityTv)
        TextView cityTv;
        @BindView(R.id.openClassDateTv)
        TextView openClassDateTv;
        @BindView(R.id.endClassDateTv)
        TextView endClassDateTv;
        @BindView(R.id.locationIv)
        ImageView locationIv;
        /**
         * The last model passed to bindData; the click and progress handlers read it.
         */
        MajorCourseDBModel model;

        /**
         * priceContainer and uploadPercentTv trade places. The percentage shows only while
         * uploading and the price container only otherwise.
         */
        @BindView(R.id.priceContainer)
        FrameLayout priceContainer;
        @BindView(R.id.uploadPercentTv)
        TextView uploadPercentTv;

        public CourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.moreBtn, R.id.uploadLayout, R.id.statusTv})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.moreBtn:
                    // Statuses 11, 12, 13, 14 and 16 each choose between two sheets by publish
                    // source. Upload statuses share the uploading sheet, whatever the source.
                    switch (model.getProgressStatus()) {
                        // local upload still in progress
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            // The uploading sheet's delete works only on the local database, so it
                            // is offered during upload, whatever the publish source.
                            uploadingCourseDialog.setPosition(getAdapterPosition());
                            uploadingCourseDialog.show(mActivity.getSupportFragmentManager(), "");
                            break;
                        case 11:
                            // publish sources 1 and 2 may edit and copy
                            switch (model.getPublishSource()) {
                                case 1:
                                case 2:
                                    notPublishedCourseDialog.setPosition(getAdapterPosition());
                                    notPublishedCourseDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                                default:
                                    notPublishedCourseNoEditCopyDialog.setPosition(getAdapterPosition());
                                    notPublishedCourseNoEditCopyDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                            }
                            break;
                        case 12:
                            // Same source split for in-review courses: inReviewCourseDialog adds
                            // edit, bind card and copy.
                            switch (model.getPublishSource()) {
                                case 1:
                                case 2:
                                    inReviewCourseDialog.setPosition(getAdapterPosition());
                                    inReviewCourseDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                                default:
                                    inReviewCourseNoEditCopyDialog.setPosition(getAdapterPosition());
                                    inReviewCourseNoEditCopyDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                            }
                            break;
                        case 13:
                            switch (model.getPublishSource()) {
                                case 1:
                                case 2:
                                    publishedCourseDialog.setPosition(getAdapterPosition());
                                    publishedCourseDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                                default:
                                    publishedCourseNoEditCopyDialog.setPosition(getAdapterPosition());
                                    publishedCourseNoEditCopyDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                            }
                            break;
                        case 14:
                            switch (model.getPublishSource()) {
                                case 1:
                                case 2:
                                    rejectCourseDialog.setPosition(getAdapterPosition());
                                    rejectCourseDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                                default:
                                    rejectCourseNoEditCopyDialog.setPosition(getAdapterPosition());
                                    rejectCourseNoEditCopyDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                            }
                            break;
                        case 16:
                            switch (model.getPublishSource()) {
                                case 1:
                                case 2:
                                    serverTranscodingCourseDialog.setPosition(getAdapterPosition());
                                    serverTranscodingCourseDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                                default:
                                    serverTranscodingCourseNoEditCopyDialog.setPosition(getAdapterPosition());
                                    serverTranscodingCourseNoEditCopyDialog.show(mActivity.getSupportFragmentManager(), "");
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Pause and resume work as in the learn video holder, with MajorCourseDBModelDao
                // for the course row.
                case R.id.uploadLayout:
                    switch (model.getControlOption()) {
                        case 1:
                            UploadFileDao.pauseByParentId(model.getId());
                            MajorCourseDBModelDao.pauseById(model.getId());
                            bindData(model);
                            break;
                        case 2:
                        case 4:
                            UploadFileDao.resumeByParentId(model.getId());
                            MajorCourseDBModelDao.resumeById(model.getId());
                            bindData(model);
                            break;
                        default:
                            break;
                    }
                    break;
                // Only a rejected course (14) shows its reason when the status text is tapped.
                // Exceptions are swallowed, so a bad reason string shows nothing.
                case R.id.statusTv:
                    switch (model.getProgressStatus()) {
                        case 14:
                            try {
                                String rejectReason = MomentUtil.extractRejectReason(model.getRejectReason());
                                CommonTipDialog
                                        .newInstance(rejectReason)
                                        .show(mActivity.getSupportFragmentManager(), "");
                            } catch (Exception exception) {
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Progress events from the private bus rebind the row. bindData then recomputes the upload
         * percentage from the current UploadFile rows.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(EventPublishProgressStatusUpdate event) {
            if (!TextUtils.isEmpty(model.getId())) {
                bindData(model);
            }
        }

        /**
         * Refreshes the course from the database, recomputes the upload percentage from its
         * UploadFile children, then removes the row (control option 3) or fills every view.
         */
        public void bindData(MajorCourseDBModel data) {
            model = data;
            if (!TextUtils.isEmpty(data.getId())) {
                try {
                    MajorCourseDBModelDao.getDao().refresh(data);
                    // Children are the UploadFile rows whose parentId equals the course id. With
                    // no children the stored percentage is left as it was.
                    List<UploadFile> uploadFileList = UploadFileDao.getDao().queryForEq("parentId", data.getId());
                    if (!ListUtil.isEmpty(uploadFileList)) {
                        // Sizes are summed as longs over all children before dividing, so files
                        // weigh by size and not by count.
                        long totalSize = 0;
                        long uploadedSize = 0;
                        for (UploadFile uploadFile : uploadFileList) {
                            totalSize = totalSize + uploadFile.getTotalSize();
                            uploadedSize = uploadedSize + uploadFile.getUploadedSize();
                        }
                        // Percentage = uploaded ÷ total × 100. Files of 100 with 25 uploaded and
                        // 300 with 75 uploaded give 100 × 100 ÷ 400 = 25.0.
                        data.setUploadedPercent((float) uploadedSize * 100F / (float) totalSize);
                    }
                } catch (Exception e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
            // control option 3 marks a deleted item
            if (data.getControlOption() == 3) {
                // Control option 3 removes the course through UIHelper.removeAfterLayout instead
                // of filling the views.
                UIHelper.removeAfterLayout(MMAdapter.this, itemView, data);
            } else {
                freeTv.setVisibility(View.INVISIBLE);
                priceLayout.setVisibility(View.VISIBLE);
                // The course price is stored as text and shown unchanged, without priceFormat.
                priceTv.setText(data.getPrice());
                try {
                    // classLocation is a JSON string parsed into ClassLocation. Any parse error,
                    // or a null result that throws on getCity, shows the unknown string.
                    ClassLocation classLocation = JSON.parseObject(data.getClassLocation(), ClassLocation.class);
                    cityTv.setText(classLocation.getCity());
                } catch (Exception e) {
                    cityTv.setText(R.string.unknown);
                }
                // Start and end dates are millisecond values formatted as yyyy-MM-dd.
                openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getStartClassDate()));
                endClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getEndClassDate()));
                titleTv.setText(Html.fromHtml(data.getTitle()));
                soldTv.setText(StringUtils.formatNum(data.getSold()));
                salesVolumeTv.setText(StringUtils.priceFormat(data.getSalesVolume()));
                watchNumTv.setText(StringUtils.formatNum(data.getViewCount()));
                likeTv.setText(StringUtils.formatNum(data.getLikeCount()));
                collectionTv.setText(StringUtils.formatNum(data.getCollectCount()));
                commentTv.setText(StringUtils.formatNum(data.getCommentCount()));

                // Upload statuses hide the counters and the price and show the upload control and
                // percentage. Every other status reverses all four views.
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
                            case 1: {
                                if (currentUploadImgResId != R.drawable.upload) {
                                    uploadStatusIv.setImageResource(R.drawable.upload);
                                    currentUploadImgResId = R.drawable.upload;
                                }
                            }
                            break;
                            case 2: {
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                            }
                            break;
                            case 4:
                                if (currentUploadImgResId != R.drawable.suspend) {
                                    uploadStatusIv.setImageResource(R.drawable.suspend);
                                    currentUploadImgResId = R.drawable.suspend;
                                }
                                break;
                            default:
                                break;
                        }
                        countLayout.setVisibility(View.GONE);
                        uploadLayout.setVisibility(View.VISIBLE);
                        // The price container stays INVISIBLE instead of GONE, so the percentage
                        // can take its place without moving the row's layout.
                        priceContainer.setVisibility(View.INVISIBLE);
                        uploadPercentTv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        countLayout.setVisibility(View.VISIBLE);
                        priceContainer.setVisibility(View.VISIBLE);
                        uploadPercentTv.setVisibility(View.INVISIBLE);
                        uploadLayout.setVisibility(View.INVISIBLE);
                        break;
                }
                // The percentage is cut to an int, not rounded: 99.9 shows "99%". The text is set
                // even while uploadPercentTv is hidden.
                uploadPercentTv.setText(String.valueOf((int) data.getUploadedPercent()) + "%");

                switch (data.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                        // Labels follow the same rules as in the learn video holder: options 1 and
                        // 2 read not_published, option 4 upload_failed_retry, and other options
                        // keep the previous text.
                        switch (data.getControlOption()) {
                            case 1:
                            case 2:
                                statusTv.setText(R.string.not_published);
                                break;
                            case 4:
                                statusTv.setText(R.string.upload_failed_retry);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 11:
                        statusTv.setText(R.string.not_published);
                        break;
                    case 12:
                        statusTv.setText(R.string.in_review);
                        break;
                    case 13:
                        statusTv.setText(R.string.published);
                        break;
                    case 14: {
                        RxTextTool
                                .getBuilder("")
                                .append(StringUtils.getString(R.string.reject))
                                .setForegroundColor(ColorUtil.getColor(R.color.aFontBlack111111))
                                .append(StringUtils.getString(R.string.view_reason))
                                .setForegroundColor(ColorUtil.getColor(R.color.aRed))
                                .into(statusTv);
                    }
                    break;
                    case 16:
                        statusTv.setText(R.string.status_transcoding);
                        break;
                    default:
                        break;
                }

                // The cover loads the same way as for learn videos: the big-image URL with the
                // default placeholder.
                Glide.with(itemView.getContext())
                        .load(WebImageUrlModifier.bigImage(data.getCoverUrl()))
                        .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                        .into(coverIv);
            }
        }
    }

    /**
     * Same flow as the learn video take-down: action "getoff", 201 is success, then progress 11 on
     * the database row and the in-memory model.
     */
    private class CancelPublishCourseAsyncTask extends AsyncTask<Object, Object, Object> {
        /**
         * position is set in doInBackground and read in onPostExecute to update the same row.
         */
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
                // Only the goodsId is sent, as both the path id and the body id.
                Moment moment = new Moment();
                moment.setId(((MajorCourseDBModel) getItem(position)).getGoodsId());

                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "getoff", moment).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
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
                // After a 201 the status is written to 11 in the database and in memory. Any
                // exception from either step is swallowed.
                try {
                    MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) getItem(position);
                    UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 11);
                    updateBuilder.where().eq("id", majorCourseDBModel.getId());
                    updateBuilder.update();
                    majorCourseDBModel.setProgressStatus(11);
                    setData(position, majorCourseDBModel);
                } catch (Exception exception) {
                }
            }
        }
    }

    /**
     * Loads the course from the server and turns it into a MajorCourseFormModel with operation
     * type 2 for editing. The form page opens for a result so EventEditMajorCourseFinish can
     * update the row.
     */
    public class EditCourseAsyncTask extends AsyncTask<Object, Object, Object> {
        int editSourceType;
        Activity activity;
        LoadingDialog loadingDialog;
        Integer position;

        public EditCourseAsyncTask(Activity activity) {

            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                position = (Integer) params[0];
                MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) getItem(position);
                String goodId = majorCourseDBModel.getGoodsId();

                // Only a 200 answer continues. Any other code aborts with the extracted error
                // message, and onPostExecute then unregisters.
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodId).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }

                String jsonString = RetrofitUtil.getResponseBodyAsString(response);
                Moment momentData = new Moment(JSON.parseObject(jsonString, Moment.class));

                // MajorCourseFormModel.parse receives the mode: 2 here for editing and 3 in
                // CopyCourseAsyncTask.
                return MajorCourseFormModel.parse(momentData, 2);
            } catch (Exception e) {
                return e;
            }
        }

        /**
         * Success keeps the adapter registered for the finish event. Failure and unexpected
         * results unregister, since no result will come.
         */
        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                unregisterGlobalEventBus();
                ToastX.show(((Exception) o).getMessage());
            } else if (o instanceof MajorCourseFormModel) {
                // The model is passed as a Parcelable extra named "formModel" and the page starts
                // with request code 1, the same as the learn video form.
                ARouter
                        .getInstance()
                        .build("/publish/majorcourse/PublishMajorCourseFormPage")
                        .withParcelable("formModel", (Parcelable) o)
                        .navigation(activity, 1);
            } else {
                unregisterGlobalEventBus();
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Same fetch as EditCourseAsyncTask, with operation type 3, which opens the course form to
     * create a copy. No event registration is involved, so failure only shows a toast.
     */
    public class CopyCourseAsyncTask extends AsyncTask<Object, Object, Object> {
        int editSourceType;
        Activity activity;
        LoadingDialog loadingDialog;
        Integer position;

        public CopyCourseAsyncTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                position = (Integer) params[0];
                MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) getItem(position);
                String goodId = majorCourseDBModel.getGoodsId();

                Response<ResponseBody> response = ApiManager.getService().getMoment(goodId).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }

                String jsonString = RetrofitUtil.getResponseBodyAsString(response);
                Moment momentData = new Moment(JSON.parseObject(jsonString, Moment.class));

                // Type 3 is the copy mode of MajorCourseFormModel.parse; the source course in the
                // list is not changed.
                return MajorCourseFormModel.parse(momentData, 3);
            } catch (Exception e) {
                return e;
            }
        }

        /**
         * No unregister calls here, because the copy branch never registered the adapter.
         */
        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                // On success the same course form page opens, with the copy model.
                ToastX.show(((Exception) o).getMessage());
            } else if (o instanceof MajorCourseFormModel) {
                ARouter
                        .getInstance()
                        .build("/publish/majorcourse/PublishMajorCourseFormPage")
                        .withParcelable("formModel", (Parcelable) o)
                        .navigation(activity, 1);
            } else {
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Result of the course form. On result code 1 the model from the event replaces the row, and
     * the list is re-sorted and fully redrawn because the release date may have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditMajorCourseFinish event) {
        // The stored row must still be a course. Otherwise the event is ignored apart from
        // unregistering.
        if (getItem(currentPosition).getItemType() == 5
                && event.getResultCode() == 1) {
            // setData refreshes one row; since sorting can move rows, a full notifyDataSetChanged
            // follows.
            setData(currentPosition, event.getMajorCourseDBModel());
            sortData();
            notifyDataSetChanged();
        }
        unregisterGlobalEventBus();
    }

    /**
     * Sorts the backing list in place and does not notify. Callers must call notifyDataSetChanged
     * afterwards, as both edit result handlers do.
     */
    public void sortData() {
        // Collections.sort is stable, so items with equal release dates keep their current order.
        Collections.sort(getData(), comparator);
    }

    // newest release date first
    Comparator<MultiItemEntity> comparator = new Comparator<MultiItemEntity>() {
        // Reads the release date by item type. Types other than 1 and 5 count as 0, so they sort
        // after every item with a later date.
        @Override
        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
            // Both dates start at 0, so an entity of an unknown type still compares without a
            // cast.
            long o1ReleaseDate = 0, o2ReleaseDate = 0;
            switch (o1.getItemType()) {
                case 1:
                    o1ReleaseDate = ((LearnVideoModel) o1).getReleaseDate();
                    break;
                case 5:
                    o1ReleaseDate = ((MajorCourseDBModel) o1).getReleaseDate();
                    break;
                default:
                    break;
            }
            switch (o2.getItemType()) {
                case 1:
                    o2ReleaseDate = ((LearnVideoModel) o2).getReleaseDate();
                    break;
                case 5:
                    o2ReleaseDate = ((MajorCourseDBModel) o2).getReleaseDate();
                    break;
                default:
                    break;
            }

            // The long difference is reduced to its sign instead of being cast to int, which could
            // truncate large gaps. For o1 = 2000 and o2 = 1000, temp = -1000, so -1 puts the newer
            // o1 first.
            long temp = o2ReleaseDate - o1ReleaseDate;
            if (temp > 0) {
                return 1;
            } else if (temp < 0) {
                return -1;
            } else {
                return 0 ;
            }
        }
    };

    /**
     * Binds the chosen training cards to a course. Each TraingCard becomes a CardBackup, the list
     * is wrapped in a MajorCourse serialized into moreBackup, and it is sent with the
     * bindCardOrCourse action. On 201 the chosen cards are saved on the course row.
     */
    public class CourseBindTraingCardAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        int position;
        /**
         * Filled in doInBackground with the cards sent and written to the database in
         * onPostExecute. A fresh instance is needed for each execute, as the list is never
         * cleared.
         */
        List<TraingCard> traingCardList = new LinkedList<>();

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // params[0] is currentPosition and params[1] the card list from EventSelectTraingCard.
            position = (int) params[0];

            String goodsId = null;
            try {
                goodsId = ((MajorCourseDBModel) getItem(position)).getGoodsId();
            } catch (Exception e) {
                return e;
            }
            // An empty selection sends an empty bind list and stores "[]", which clears the cards
            // the pickers preselect.
            List<TraingCard> selectedTraingCardList = (List<TraingCard>) params[1];
            List<CardBackup> cardBackupList = new LinkedList<>();
            for (TraingCard traingCard : selectedTraingCardList) {
                this.traingCardList.add(traingCard);
                String cardType = null;
                // Card type 1 maps to time_card, 2 to measured_card and 3 to rechargeable_card.
                // Any other value is sent as time_card too.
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

            // The MajorCourse object carries only the bound cards; it exists to build the JSON for
            // moreBackup.
            MajorCourse majorCourse = new MajorCourse();
            majorCourse.setBindCardBackup(cardBackupList);

            Moment moment = new Moment();
            // moreBackup is sent as a JSON string, together with the goodsId and subject
            // "major_course".
            moment.setMoreBackup(JSON.toJSONString(majorCourse));
            moment.setId(goodsId);
            moment.setSubject("major_course");
            try {
                // The action name "bindCardOrCourse" is sent along with the id and body. Only a
                // 201 answer counts as success.
                Response<ResponseBody> response = ApiManager.getService().bindCardOrCourse(moment.getId(), "bindCardOrCourse", moment).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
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
                // Any exception from serializing, reading the item or updating the database is
                // logged, and the row keeps its old cards.
                try {
                    // The stored value is the TraingCard list serialized by fastjson, the same
                    // form the bind-card branches parse with JSON.parseArray to preselect cards.
                    String traingCardJsonString = JSON.toJSONString(traingCardList);
                    MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) getItem(position);

                    UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("traingCard", traingCardJsonString);
                    updateBuilder.where().eq("id", majorCourseDBModel.getId());
                    updateBuilder.update();
                    // The model is updated to match the database, so the next bind-card tap
                    // preselects these cards without a database refresh.
                    majorCourseDBModel.setTraingCard(traingCardJsonString);

                    setData(position, majorCourseDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

}
