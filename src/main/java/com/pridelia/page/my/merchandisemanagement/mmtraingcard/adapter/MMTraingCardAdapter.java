/*
 * Shows locally stored TraingCardDBModel rows and drives each per-row action. Each ViewHolder
 * renders price, validity, upload progress and status, and its more button opens one of six bottom
 * dialogs chosen by progressStatus. A dialog action either runs an AsyncTask that makes a blocking
 * Retrofit call and then updates the database and the row, or navigates through ARouter to a page
 * whose result comes back as an event on the default EventBus. For those round trips the row index
 * is kept in currentPosition, and the adapter is registered on the default bus only until a result
 * handler unregisters it.
 */
package com.pridelia.page.my.merchandisemanagement.mmtraingcard.adapter;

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
import com.pridelia.base.db.dao.TraingCardDBModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.base.eventbus.EventEditTraingCardFinish;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventSelectCourse;
import com.pridelia.base.eventbus.EventSelectGuarantee;
import com.pridelia.model.moment.backup.CourseBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCard;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.pridelia.utils.ColorUtil;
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

/**
 * Rows live in the LinkedList passed to the base adapter. The positions used by tasks and dialogs
 * index that list through getItem, setData and remove.
 */
public class MMTraingCardAdapter extends BaseQuickAdapter<TraingCardDBModel, BaseViewHolder> {
    /**
     * Host used for the loading dialogs, the alert dialog and the fragment manager that shows the
     * bottom dialogs.
     */
    FragmentActivity mActivity;
    /**
     * Private bus, separate from EventBus.getDefault(). Only holders attached to the window are
     * registered on it, so its events refresh just the visible rows.
     */
    EventBus eventBus = EventBus.builder().build();
    /**
     * An EventPublishProgressStatusUpdate posted on this bus makes every attached ViewHolder
     * rebind from the database.
     */
    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // Registration follows attachment, so offscreen recycled holders receive no updates.
            // The catch absorbs the exception EventBus raises for an object that is already
            // registered or whose class has no @Subscribe method.
            eventBus.register(holder);
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        Timber.e("onViewDetachedFromWindow:");
        try {
            // Unregistering before the base call pairs with the registration made on attach.
            // Failures are ignored here too.
            eventBus.unregister(holder);
        } catch (Exception e) {

        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Row index of the card whose action waits on a result from another page. It is set right
     * before registerGlobalEventBus and read by the three onEvent handlers, so it must still point
     * at the same row when the result arrives.
     */
    int currentPosition;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectGuarantee event) {
        // Only result code 1 starts the submit; any other code just ends the wait. In both cases
        // the adapter leaves the default bus, so a later event is not applied to a stale position.
        if (event.getResultCode() == 1) {
            new SubmitReviewAsyncTask().execute(currentPosition, event.getGuaranteeItemList());
        }
        unregisterGlobalEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectCourse event) {
        if (event.getResultCode() == 1) {
            // The selected courses go to BindCourseAsyncTask, which sends them to the server and
            // then stores them as the row's course JSON.
            new BindCourseAsyncTask().execute(currentPosition, event.getCourseList());
        }
        unregisterGlobalEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditTraingCardFinish event) {
        if (event.getResultCode() == 1) {
            // The edited model replaces the row, then the whole list is re-sorted by release date.
            // Because the edited row may move, notifyDataSetChanged refreshes every row rather
            // than one.
            setData(currentPosition, event.getTraingCardDBModel());
            Collections.sort(getData(), new Comparator<TraingCardDBModel>() {
                @Override
                public int compare(TraingCardDBModel o1, TraingCardDBModel o2) {
                    // newest release date first
                    long c = o2.getReleaseDate() - o1.getReleaseDate();
                    // Comparing the long difference with zero, instead of casting it to int, keeps
                    // large gaps from wrapping. Example: o1 at 100 and o2 at 200 give c = 100, so
                    // 1 is returned and o1 sorts after o2, newest first.
                    return c > 0 ? 1 : (c < 0 ? -1 : 0);
                }
            });
            notifyDataSetChanged();
        }
        unregisterGlobalEventBus();
    }

    /**
     * Registers the adapter itself, not a holder, on the default bus so it receives
     * EventSelectGuarantee, EventSelectCourse and EventEditTraingCardFinish. A repeat register
     * while already registered throws and is ignored.
     */
    public void registerGlobalEventBus() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    /**
     * Called by each result handler and by EditAsyncTask when its fetch fails, so the adapter
     * listens only while one result is pending.
     */
    public void unregisterGlobalEventBus() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    /**
     * All six dialogs are built once here and reused for every row. The row each one acts on is
     * the position the holder sets before showing it.
     */
    public MMTraingCardAdapter(FragmentActivity activity) {
        super(new LinkedList<TraingCardDBModel>());
        mActivity = activity;
        // Used for rows with progressStatus 13.
        publishedItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_card_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.cancelPublishedBtn, R.id.editBtn, R.id.bindCourseBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View v) {
                        // cancelBtn is listed in viewIdList but has no case, so this listener does
                        // nothing for it.
                        switch (v.getId()) {
                            case R.id.cancelPublishedBtn: {
                                // Cancel and delete need no other page, so they go straight to a
                                // task without touching currentPosition or the default bus.
                                new CancelPublishAsyncTask().execute(position);
                            }
                            break;
                            case R.id.deleteBtn: {
                                new DeleteGoodsAsyncTask().execute(position);
                            }
                            break;
                            case R.id.bindCourseBtn: {
                                // Position and registration come before navigation, so the
                                // EventSelectCourse reply can find the row.
                                currentPosition = position;
                                registerGlobalEventBus();
                                List<Course> courseList = new LinkedList<>();
                                try {
                                    // The row's course JSON, as written by BindCourseAsyncTask, is
                                    // parsed to preselect courses. If parsing throws, the empty
                                    // list made above is sent.
                                    courseList = JSON.parseArray(getItem(position).getCourse(), Course.class);
                                } catch (Exception e) {

                                }
                                // The selection page gets the row's cardType and current courses.
                                // Its reply is handled by onEvent(EventSelectCourse).
                                ARouter.getInstance().build("/publish/selectcourse/SelectCoursePage")
                                        .withBoolean("postEvent", true)
                                        .withInt("cardType", getItem(position).getCardType())
                                        .withObject("selectedCourses", courseList)
                                        .navigation();
                            }
                            break;
                            case R.id.editBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                // Editing first fetches the full card from the server. The adapter
                                // registers before the fetch so that the EventEditTraingCardFinish
                                // sent after the form page can be received.
                                new EditAsyncTask(mActivity).execute(position);
                            }
                            break;
                        }
                    }
                })
                .build();
        // Used for progressStatus 11. Only this dialog offers publishedBtn, which starts the
        // guarantee selection that leads to SubmitReviewAsyncTask.
        notPublishedItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_card_not_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.publishedBtn, R.id.editBtn, R.id.bindCourseBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View v) {
                        switch (v.getId()) {
                            case R.id.publishedBtn: {
                                // The guarantee page's answer arrives as EventSelectGuarantee. On
                                // result code 1 the row at currentPosition is submitted.
                                currentPosition = position;
                                registerGlobalEventBus();
                                ARouter.getInstance().build("/publish/guarantee/GuaranteePage")
                                        .withString("subject", "training_card")
                                        .withBoolean("postEvent", true)
                                        .navigation();
                            }
                            break;
                            case R.id.deleteBtn: {
                                new DeleteGoodsAsyncTask().execute(position);
                            }
                            break;
                            case R.id.bindCourseBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                List<Course> courseList = new LinkedList<>();
                                try {
                                    courseList = JSON.parseArray(getItem(position).getCourse(), Course.class);
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/selectcourse/SelectCoursePage")
                                        .withInt("cardType", getItem(position).getCardType())
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCourses", courseList)
                                        .navigation();
                            }
                            break;
                            case R.id.editBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                            }
                            break;
                        }
                    }
                })
                .build();
        // Used for progressStatus 12, with the same four actions as the published dialog.
        inReviewItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_card_inreview_item_dialog)
                .viewIdList(R.id.cancelPublishedBtn, R.id.editBtn, R.id.bindCourseBtn, R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View v) {
                        switch (v.getId()) {
                            case R.id.cancelPublishedBtn: {
                                new CancelPublishAsyncTask().execute(position);
                            }
                            break;
                            case R.id.deleteBtn: {
                                new DeleteGoodsAsyncTask().execute(position);
                            }
                            break;
                            case R.id.bindCourseBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                List<Course> courseList = new LinkedList<>();
                                try {
                                    courseList = JSON.parseArray(getItem(position).getCourse(), Course.class);
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/selectcourse/SelectCoursePage")
                                        .withInt("cardType", getItem(position).getCardType())
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCourses", courseList)
                                        .navigation();
                            }
                            break;
                            case R.id.editBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                            }
                            break;
                        }
                    }
                })
                .build();
        // Used for progressStatus 16. It has no cancel-publish action, only edit, course binding
        // and delete.
        serverTranscodingItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_card_server_transcoding_item_dialog)
                .viewIdList(R.id.editBtn, R.id.bindCourseBtn, R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View v) {
                        switch (v.getId()) {
                            case R.id.deleteBtn: {
                                new DeleteGoodsAsyncTask().execute(position);
                            }
                            break;
                            case R.id.bindCourseBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                List<Course> courseList = new LinkedList<>();
                                try {
                                    courseList = JSON.parseArray(getItem(position).getCourse(), Course.class);
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/selectcourse/SelectCoursePage")
                                        .withInt("cardType", getItem(position).getCardType())
                                        .withBoolean("postEvent", true)
                                        .withObject("selectedCourses", courseList)
                                        .navigation();
                            }
                            break;
                            case R.id.editBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                            }
                            break;
                        }
                    }
                })
                .build();
        // Used for progressStatus 14. It adds rejectReasonBtn to the edit, binding and delete
        // actions.
        rejectItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_card_reject_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.editBtn, R.id.rejectReasonBtn, R.id.deleteBtn, R.id.bindCourseBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View v) {
                        switch (v.getId()) {
                            case R.id.deleteBtn: {
                                new DeleteGoodsAsyncTask().execute(position);
                            }
                            break;
                            case R.id.rejectReasonBtn: {
                                // Shows the row's stored rejectReason text in a tip dialog,
                                // without a network call.
                                CommonTipDialog.newInstance(getItem(position).getRejectReason())
                                        .show(mActivity.getSupportFragmentManager(), "");
                            }
                            break;
                            case R.id.bindCourseBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                List<Course> courseList = new LinkedList<>();
                                try {
                                    courseList = JSON.parseArray(getItem(position).getCourse(), Course.class);
                                } catch (Exception e) {

                                }
                                ARouter.getInstance().build("/publish/selectcourse/SelectCoursePage")
                                        .withBoolean("postEvent", true)
                                        .withInt("cardType", getItem(position).getCardType())
                                        .withObject("selectedCourses", courseList)
                                        .navigation();
                                break;
                            case R.id.editBtn: {
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                            }
                            break;
                        }
                    }
                }).build();
        // Used for progressStatus 1 to 5, 7, 8 and 10. Delete here asks for confirmation and
        // removes only local records; it makes no server call.
        uploadingItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_card_uploading_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View v) {
                        switch (v.getId()) {
                            case R.id.deleteBtn: {
                                final int finalPosition = position;
                                new AlertDialog.Builder(mActivity)
                                        .setTitle(R.string.delete)
                                        .setMessage(R.string.are_you_sure_you_cancel_the_release_of_the_traing_card)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    // The upload files and the card row are deleted in
                                                    // one transaction, so either both go or neither
                                                    // does.
                                                    TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                                                            new Callable<Object>() {
                                                                @Override
                                                                public Object call() throws Exception {
                                                                    TraingCardDBModel traingCardDBModel = getItem(finalPosition);
                                                                    UploadFileDao.deleteByParentId(traingCardDBModel.getId());
                                                                    TraingCardDBModelDao.deleteById(traingCardDBModel.getId());
                                                                    return null;
                                                                }
                                                            });
                                                } catch (SQLException e) {
                                                    Timber.e("onClick:" + Log.getStackTraceString(e));
                                                }
                                                // remove runs after the try, so the row leaves the
                                                // list even when the transaction threw and was only
                                                // logged.
                                                remove(finalPosition);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .create().show();
                            }
                            break;
                        }
                    }
                })
                .build();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every row is made from mmtraing_card_item with the custom ViewHolder, so the cast in
        // convert holds for rows made here.
        return new ViewHolder(getItemView(R.layout.mmtraing_card_item, parent));
    }

    /**
     * Each bind goes through ViewHolder.bindData, which also reloads the model from the database.
     */
    @Override
    protected void convert(BaseViewHolder helper, TraingCardDBModel item) {
        ((ViewHolder)helper).bindData(item);
    }

    /**
     * Deletes the row's goods on the server, and only HTTP 204 counts as success. On success the
     * row is removed from the list; no database row is touched here.
     */
    private class DeleteGoodsAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread, so the loading dialog is up before the
            // background call starts.
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // Kept in a field because onPostExecute receives only the result object.
            position = (int)objects[0];

            try {
                // execute() is Retrofit's blocking call, which is allowed here because
                // doInBackground runs off the main thread.
                Response<ResponseBody> response = ApiManager.getService().deleteMoment(getItem(position).getGoodsId()).execute();
                if (response.code() != 204) {
                    // Any status other than 204 becomes an Exception carrying the message
                    // extracted from the error response, so every failure reaches onPostExecute
                    // the same way.
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                // The exception is returned instead of thrown, so onPostExecute can show its
                // message as a toast on the main thread.
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                remove(position);
            }
        }
    }

    /**
     * Takes the card off the server with action getoff. On HTTP 201 it sets progressStatus 11 in
     * both the database and the in-memory model.
     */
    private class CancelPublishAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (int)objects[0];

            try {
                // Apart from the action string, the request carries only a Moment whose id is set.
                Moment moment = new Moment();
                moment.setId(getItem(position).getGoodsId());
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "getoff", moment).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                TraingCardDBModel traingCardDBModel = getItem(position);
                try {
                    UpdateBuilder<TraingCardDBModel, String> updateBuilder = TraingCardDBModelDao.getDao().updateBuilder();
                    // Only the progressStatus column of the row with this id is written, so other
                    // stored columns stay as they are.
                    updateBuilder.updateColumnValue("progressStatus", 11);
                    updateBuilder.where().eq("id", traingCardDBModel.getId());
                    updateBuilder.update();
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
                // The in-memory model is set even if the database update threw. The row then shows
                // the not_published label and opens the status 11 dialog.
                traingCardDBModel.setProgressStatus(11);
                setData(position, traingCardDBModel);
            }
        }
    }

    /**
     * Loads the full card from the server, turns it into a TraingCardFormModel and opens the form
     * page for a result. On failure it ends the pending wait on the default bus.
     */
    public class EditAsyncTask extends AsyncTask<Object, Object, Object> {
        Integer position;
        LoadingDialog loadingDialog;
        Activity activity;

        /**
         * The form page is started from this activity with request code 1.
         */
        public EditAsyncTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            // Note that the loading dialog is built with mActivity, not the activity field.
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (int)objects[0];
            // The row is read here, off the main thread, using the index passed to execute.
            TraingCardDBModel traingCardDBModel = getItem(position);
            String goodsId = traingCardDBModel.getGoodsId();
            try {
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodsId).execute();
                // Only HTTP 200 counts as success. Any other status becomes an Exception with the
                // server's message.
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                // The server JSON is parsed into a Moment and handed to TraingCardFormModel.parse
                // with the value 2. The returned type is what onPostExecute checks before
                // navigating.
                return TraingCardFormModel.parse(new Moment(JSON.parseObject(json, Moment.class)), 2);
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                // No result will follow a failed fetch, so the adapter leaves the default bus
                // here.
                unregisterGlobalEventBus();
                ToastX.show(((Exception) o).getMessage());
            } else if (o instanceof TraingCardFormModel) {
                TraingCardFormModel traingCardFormModel = (TraingCardFormModel)o;
                // The adapter stays registered. The form page's EventEditTraingCardFinish later
                // replaces the row at currentPosition.
                ARouter.getInstance().build("/publish/traingcard/PublishTraingCardFormPage")
                        .withParcelable("formModel", traingCardFormModel)
                        .navigation(activity, 1);
            } else {
                // A null or unexpected result is treated as an unknown error and also ends the
                // wait.
                unregisterGlobalEventBus();
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Sends the chosen courses to the server as the card's bind backup. On HTTP 201 it stores the
     * same list as the row's course JSON.
     */
    public class BindCourseAsyncTask extends AsyncTask<Object, Object, Object> {
        int position;
        LoadingDialog loadingDialog;
        List<Course> courseList = new LinkedList<>();

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // objects[0] is the row index and objects[1] is the course list from
            // EventSelectCourse. The list is copied, so onPostExecute stores exactly the courses
            // that were sent.
            position = (int)objects[0];
            String goodsId = getItem(position).getGoodsId();
            for (Course course : (List<Course>)objects[1]) {
                courseList.add(course);
            }

            List<CourseBackup> courseBackupList = new LinkedList<>();
            for (Course course : courseList) {
                String sujbect;
                // Course type becomes the subject: 1 gives major_course, 2 gives training_course,
                // and any other value falls back to major_course.
                switch (course.getType()) {
                    case 1: {
                        sujbect = "major_course";
                    }
                    break;
                    case 2: {
                        sujbect = "training_course";
                    }
                    break;
                    default: {
                        sujbect = "major_course";
                    }
                }
                CourseBackup courseBackup = new CourseBackup();
                courseBackup.setId(course.getId());
                courseBackup.setTitle(course.getTitle());
                courseBackup.setSubject(sujbect);
                courseBackupList.add(courseBackup);
            }
            TrainingCard trainingCard = new TrainingCard();
            // The TrainingCard carries only the course backups.
            trainingCard.setBindCourseBackup(courseBackupList);

            Moment moment = new Moment();
            moment.setId(goodsId);
            // The bindings reach the server as a JSON string of that TrainingCard in moreBackup,
            // with the moment's subject set to training_card.
            moment.setMoreBackup(JSON.toJSONString(trainingCard));
            moment.setSubject("training_card");
            try {
                Response<ResponseBody> response = ApiManager.getService().bindCardOrCourse(moment.getId(),
                        "bindCardOrCourse",
                        moment).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                try {
                    // The stored JSON holds the Course objects, not the CourseBackup ones. That
                    // matches the JSON.parseArray(..., Course.class) calls in the bindCourseBtn
                    // handlers.
                    String json = JSON.toJSONString(courseList);
                    TraingCardDBModel traingCardDBModel = getItem(position);
                    UpdateBuilder<TraingCardDBModel, String> updateBuilder = TraingCardDBModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("course", json);
                    updateBuilder.where().eq("id", traingCardDBModel.getId());
                    updateBuilder.update();
                    traingCardDBModel.setCourse(json);
                    // A database failure also skips the in-memory update here, because both are in
                    // the same try; CancelPublishAsyncTask updates memory regardless.
                    setData(position, traingCardDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Submits the card with its selected guarantees using action puton. On HTTP 201 it sets
     * progressStatus 12 and stores the guarantee list.
     */
    public class SubmitReviewAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        int position;
        List guaranteeItemList;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (int)objects[0];
            String goodsId = getItem(position).getGoodsId();
            guaranteeItemList = (List)objects[1];
            List<Guarantee> guaranteeList = new LinkedList<>();
            for (Object item : guaranteeItemList) {
                // Each item's title becomes the Guarantee name and its content the detail; the id
                // is copied as is.
                GuaranteeItem guaranteeItem = (GuaranteeItem)item;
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
            // The guarantees travel inside the moment's DetailBackup; the body's only other field
            // is the id.
            moment.setDetailBackup(detailBackup);
            try {
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(),
                        "puton",
                        moment).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                try {
                    TraingCardDBModel traingCardDBModel = getItem(position);
                    UpdateBuilder<TraingCardDBModel, String> updateBuilder = TraingCardDBModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 12);
                    // The column keeps the JSON of the GuaranteeItem list as received, not of the
                    // converted Guarantee objects.
                    updateBuilder.updateColumnValue("guarantee", JSON.toJSONString(guaranteeItemList));
                    updateBuilder.where().eq("id", traingCardDBModel.getId());
                    updateBuilder.update();
                    traingCardDBModel.setGuarantee(JSON.toJSONString(guaranteeItemList));
                    // With status 12 the next bind shows the in_review label, and the more button
                    // opens inReviewItemDialog.
                    traingCardDBModel.setProgressStatus(12);
                    setData(position, traingCardDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Holds the views of one card row and the model last bound to it. While attached, it is
     * registered on the adapter's private bus.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.coverIv)
        ImageView coverIv;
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
        @BindView(R.id.effectiveTypeTv)
        TextView effectiveTypeTv;
        @BindView(R.id.validityTv)
        TextView validityTv;
        @BindView(R.id.freeTv)
        TextView freeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;
        @BindView(R.id.priceContainer)
        FrameLayout priceContainer;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.labelProgressBar)
        LabelProgressBar labelProgressBar;

        /**
         * Model from the last bindData call. The click and event handlers act on it, so a bind
         * must happen before either fires.
         */
        TraingCardDBModel data;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The number font is applied once per holder, because priceTv is reused across the
            // rows it shows.
            FontUtil.setNumberFont(priceTv);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(EventPublishProgressStatusUpdate event) {
            // Rows with an empty id are skipped. Other rows rebind the same model, which bindData
            // re-reads from the database to pick up new progress and status.
            if (!TextUtils.isEmpty(data.getId())) {
                bindData(data);
            }
        }

        @OnClick({R.id.moreBtn, R.id.uploadLayout})
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.uploadLayout: {
                    // Control option 1 pauses the card's upload files and the card; 2 or 4 resumes
                    // them; other values do nothing. Rebinding then reloads the row from the
                    // database.
                    switch (data.getControlOption()) {
                        case 1: {
                            UploadFileDao.pauseByParentId(data.getId());
                            TraingCardDBModelDao.pauseById(data.getId());
                            bindData(data);
                        }
                        break;
                        case 2:
                        case 4: {
                            UploadFileDao.resumeByParentId(data.getId());
                            TraingCardDBModelDao.resumeById(data.getId());
                            bindData(data);
                        }
                        break;
                    }
                }
                break;
                case R.id.moreBtn: {
                    // progressStatus picks the dialog, using the same groups as bindData. 1 to 5,
                    // 7, 8 and 10 open the uploading dialog; 11, 12, 13, 14 and 16 each open their
                    // own; any other value opens nothing.
                    switch (data.getProgressStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10: {
                            // The adapter position is handed to the dialog, and its listener uses
                            // it with getItem to find the row.
                            uploadingItemDialog.setPosition(getAdapterPosition());
                            uploadingItemDialog.show(mActivity.getSupportFragmentManager(), "");
                        }
                        break;
                        case 11: {
                            notPublishedItemDialog.setPosition(getAdapterPosition());
                            notPublishedItemDialog.show(mActivity.getSupportFragmentManager(), "");
                        }
                        break;
                        case 12: {
                            inReviewItemDialog.setPosition(getAdapterPosition());
                            inReviewItemDialog.show(mActivity.getSupportFragmentManager(), "");
                        }
                        break;
                        case 13: {
                            publishedItemDialog.setPosition(getAdapterPosition());
                            publishedItemDialog.show(mActivity.getSupportFragmentManager(), "");
                        }
                        break;
                        case 14: {
                            rejectItemDialog.setPosition(getAdapterPosition());
                            rejectItemDialog.show(mActivity.getSupportFragmentManager(), "");
                        }
                        break;
                        case 16: {
                            serverTranscodingItemDialog.setPosition(getAdapterPosition());
                            serverTranscodingItemDialog.show(mActivity.getSupportFragmentManager(), "");
                        }
                        break;
                    }
                }
                break;
            }
        }

        /**
         * Refreshes the model from its database row when it has an id, then fills the views. It is
         * called from convert, after upload clicks and on progress events.
         */
        public void bindData(TraingCardDBModel data) {
            this.data = data;
            if (!TextUtils.isEmpty(data.getId())) {
                try {
                    // ORMLite refresh reloads this object's fields from its stored row. The status
                    // and control option shown are therefore the database's values, not the
                    // caller's.
                    TraingCardDBModelDao.getDao().refresh(data);
                    List<UploadFile> uploadFileList = UploadFileDao.getDao().queryForEq("parentId", data.getId());
                    // When the card has no upload files, the existing uploadedPercent is kept.
                    if (!ListUtil.isEmpty(uploadFileList)) {
                        long totalSize = 0;
                        long uploadedSize = 0;
                        for (UploadFile uploadFile : uploadFileList) {
                            totalSize += uploadFile.getTotalSize();
                            uploadedSize += uploadFile.getUploadedSize();
                        }
                        // Percent across all files of the card. For files at 40 of 100 and 10 of
                        // 100, 50 * 100F / 200 gives 25.0; the 100F makes the division floating
                        // point.
                        data.setUploadedPercent(uploadedSize * 100F / totalSize);
                    }
                } catch (Exception e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
            // Control option 3 hands the row to UIHelper.removeAfterLayout and returns before any
            // view is filled.
            if (data.getControlOption() == 3) {
                UIHelper.removeAfterLayout(MMTraingCardAdapter.this, itemView, data);
                return;
            } else {
                // For rows that stay, freeTv is always hidden and the price layout shown.
                freeTv.setVisibility(View.INVISIBLE);
                priceLayout.setVisibility(View.VISIBLE);
                priceTv.setText(data.getPrice());
            }
            // Effective type 1 and 2 get their own labels; any other value shows unknown.
            switch (data.getEffectiveType()) {
                case 1: {
                    effectiveTypeTv.setText(R.string.immediate_effective);
                }
                break;
                case 2: {
                    effectiveTypeTv.setText(R.string.attendance_effective);
                }
                break;
                default: {
                    effectiveTypeTv.setText(R.string.unknown);
                }
                break;
            }
            // A validity of 30 shows 30 followed by the day string.
            validityTv.setText(data.getValidity() + StringUtils.getString(R.string.day));
            titleTv.setText(Html.fromHtml(data.getTitle()));
            // Upload-phase statuses show the upload control and progress bar in place of the price
            // and status text; all other statuses do the reverse.
            switch (data.getProgressStatus()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 10: {
                    // Icon and text follow the control option: 1 shows suspend with uploading, 4
                    // shows upload with upload_failed, and 2 shows upload with start_upload.
                    switch (data.getControlOption()) {
                        case 1: {
                            uploadStatusIv.setImageResource(R.drawable.suspend);
                            uploadStatusTv.setText(R.string.uploading);
                        }
                        break;
                        case 4: {
                            uploadStatusIv.setImageResource(R.drawable.upload);
                            uploadStatusTv.setText(R.string.upload_failed);
                        }
                        break;
                        case 2: {
                            uploadStatusIv.setImageResource(R.drawable.upload);
                            uploadStatusTv.setText(R.string.start_upload);
                        }
                        break;
                    }
                    uploadLayout.setVisibility(View.VISIBLE);
                    priceContainer.setVisibility(View.INVISIBLE);
                    statusTv.setVisibility(View.INVISIBLE);
                    labelProgressBar.setVisibility(View.VISIBLE);
                }
                break;
                default: {
                    priceContainer.setVisibility(View.VISIBLE);
                    statusTv.setVisibility(View.VISIBLE);
                    labelProgressBar.setVisibility(View.INVISIBLE);
                    uploadLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Progress is set in every case, even when the bar is hidden.
            labelProgressBar.setProgress(data.getUploadedPercent());
            // Upload-phase statuses share the not_published label with 11. Status 14 gets a
            // two-colour text of the reject label followed by view reason.
            switch (data.getProgressStatus()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 10:
                case 11: {
                    statusTv.setText(R.string.not_published);
                }
                break;
                case 14: {
                    RxTextTool.getBuilder("")
                            .append(StringUtils.getString(R.string.reject_label))
                            .setForegroundColor(ColorUtil.getColor(R.color.aFontBlack111111))
                            .append(StringUtils.getString(R.string.view_reason))
                            .setForegroundColor(ColorUtil.getColor(R.color.aPink))
                            .into(statusTv);
                }
                break;
                case 12: {
                    statusTv.setText(R.string.in_review);
                }
                break;
                case 13: {
                    statusTv.setText(R.string.published);
                }
                break;
                case 16: {
                    statusTv.setText(R.string.server_transcoding);
                }
                break;
            }
            // The cover loads from the bigImage form of the URL, with a placeholder shown until it
            // arrives.
            Glide.with(itemView.getContext())
                    .load(WebImageUrlModifier.bigImage(data.getCoverUrl()))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
        }

    }
    /**
     * Six bottom dialogs, built in the constructor. The holder's more button picks one of them by
     * progressStatus.
     */
    CommonBottomDialogFragment publishedItemDialog;
    CommonBottomDialogFragment notPublishedItemDialog;
    CommonBottomDialogFragment inReviewItemDialog;
    CommonBottomDialogFragment serverTranscodingItemDialog;
    CommonBottomDialogFragment rejectItemDialog;
    CommonBottomDialogFragment uploadingItemDialog;
}
