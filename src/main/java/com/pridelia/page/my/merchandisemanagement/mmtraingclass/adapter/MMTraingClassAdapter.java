/*
 * Shows training-class items from the local database in a list and offers per-item actions through
 * bottom dialogs chosen by each item's progress status. Each ViewHolder draws its item in
 * bindData. bindData reloads the item from the database and adds up its upload files into a
 * percent. While attached, each holder also listens on the adapter's private EventBus. Actions
 * such as delete, cancel publish, submit for review, bind cards, edit and copy run as AsyncTasks
 * that call the server and then update the database row and the list item. Actions that wait on
 * another page set currentPosition and register the adapter on the default EventBus, and the
 * matching onEvent handler reads that position and unregisters again.
 */
package com.pridelia.page.my.merchandisemanagement.mmtraingclass.adapter;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.TraingClassDBModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.base.eventbus.EventEditTraingClassFinish;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventSelectGuarantee;
import com.pridelia.base.eventbus.EventSelectTraingCard;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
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

public class MMTraingClassAdapter extends BaseQuickAdapter<TraingClassDBModel, BaseViewHolder> {
    /**
     * Position of the item whose action waits on another page's result. Each dialog button that
     * opens such a page sets it just before registerGlobalEventBus, and the onEvent handlers read
     * it. Only one pending action is tracked, so starting a second one overwrites the first.
     */
    int currentPosition;
    /**
     * A private bus, separate from EventBus.getDefault(). Attached holders subscribe to it, and
     * events posted through getEventBus, such as EventPublishProgressStatusUpdate, reach only the
     * holders that are on screen.
     */
    EventBus eventBus = EventBus.builder().build();

    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // The super call comes first, then the holder subscribes, so only attached holders redraw
        // on progress events.
        super.onViewAttachedToWindow(holder);
        try {
            // EventBus throws when an object is registered twice; the empty catch swallows that
            // and any other registration error.
            eventBus.register(holder);
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        Timber.e("onViewDetachedFromWindow:");
        try {
            // Unsubscribes before the super call so a detached holder no longer redraws; any
            // exception from unregister is ignored.
            eventBus.unregister(holder);
        } catch (Exception e) {
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectGuarantee event) {
        // Only result code 1 submits the item. Any other code just ends the wait.
        if (event.getResultCode() == 1) {
            // Position and guarantee list go in as untyped params, and SubmitReviewAsyncTask reads
            // them back by index 0 and 1, so the order here must match.
            new SubmitReviewAsyncTask().execute(currentPosition, event.getGuaranteeItemList());
        }
        // Unregisters whatever the result, so the adapter listens on the default bus only while
        // one action is pending.
        unregisterGlobalEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectTraingCard event) {
        if (event.getResultCode() == 1) {
            new BindTraingCardAsyncTask().execute(currentPosition, event.getTraingCardList());
        }
        unregisterGlobalEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditTraingClassFinish event) {
        if (event.getResultCode() == 1) {
            // Puts the model returned by the form page at the position saved when edit was tapped,
            // then re-sorts because the edit may change its place.
            setData(currentPosition, event.getTraingClassDBModel());
            Collections.sort(getData(), new Comparator<TraingClassDBModel>() {
                @Override
                public int compare(TraingClassDBModel o1, TraingClassDBModel o2) {
                    // Newest release date first. For o1 = 100 and o2 = 200, diff is 100, so the
                    // result is 1 and o1 sorts after o2. The long difference is mapped to its sign
                    // rather than cast to int, which could cut off high bits and flip the order.
                    long diff = o2.getReleaseDate() - o1.getReleaseDate();
                    return diff > 0 ? 1 : diff < 0 ? -1 : 0;
                }
            });
            // A full refresh, since the sort may have moved any item, not only the edited one.
            notifyDataSetChanged();
        }
        unregisterGlobalEventBus();
    }

    public void registerGlobalEventBus() {
        try {
            // Registering an already registered subscriber throws in EventBus, for example when
            // two actions start one after the other; the catch absorbs it.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    /**
     * Called by each onEvent handler and by EditAsyncTask when it fails, so no page result is
     * handled once the pending action has ended.
     */
    public void unregisterGlobalEventBus() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * One bottom dialog per group of progress statuses, built once in the constructor and reused.
     * onViewClick sets the row position on the chosen dialog before showing it.
     */
    CommonBottomDialogFragment publishedItemDialog;
    CommonBottomDialogFragment notPublishedItemDialog;
    CommonBottomDialogFragment inReviewItemDialog;
    CommonBottomDialogFragment serverTranscodingItemDialog;
    CommonBottomDialogFragment rejectItemDialog;
    CommonBottomDialogFragment uploadingItemDialog;
    FragmentActivity mActivity;

    public MMTraingClassAdapter(FragmentActivity activity) {
        // Starts with an empty list held in a LinkedList.
        super(new LinkedList<TraingClassDBModel>());
        mActivity = activity;
        // Dialog for status 13. In every dialog, the listener gets the position set before show
        // plus the clicked view, and acts on the view's id.
        publishedItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_class_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.cancelPublishedBtn, R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.cancelPublishedBtn:
                                new CancelPublishAsyncTask().execute(position);
                                break;
                            case R.id.editBtn:
                                // onEvent(EventEditTraingClassFinish) uses currentPosition, so it
                                // is set and the adapter registered before the form page can
                                // finish.
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.deleteBtn:
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                // Channel stays empty when the stored interest JSON is missing or
                                // malformed or has no parent; the catch swallows the parse error
                                // or null access.
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(getItem(position).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception e) {
                                }
                                // An empty list is the fallback, kept only if parsing the stored
                                // card JSON throws.
                                List<TraingCard> traingCardList = new LinkedList<>();
                                try {
                                    traingCardList = JSON.parseArray(getItem(position).getTraingCard(), TraingCard.class);
                                } catch (Exception e) {
                                }
                                // The chosen cards come back as EventSelectTraingCard and are
                                // handled by onEvent while the adapter is registered;
                                // selectedCards preselects the cards already bound.
                                ARouter.getInstance().build("/publish/selecttraingcard/SelectTraingCardPage")
                                        .withString("channel", channel).withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                        }
                    }
                }).build();

        // Dialog for status 11, the only one with a publish button.
        notPublishedItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_class_not_published_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.publishedBtn, R.id.editBtn, R.id.bindTraingCardBtn, R.id.copyBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.publishedBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                String channel = "";
                                try {
                                    PublishInterestItem publishInterestItem = JSON.parseObject(getItem(position).getInterest(), PublishInterestItem.class);
                                    channel = publishInterestItem.getParent().getId();
                                } catch (Exception e) {
                                }
                                // The guarantee selection returns through
                                // onEvent(EventSelectGuarantee), which then runs
                                // SubmitReviewAsyncTask for currentPosition. The channel worked
                                // out above is not passed here.
                                ARouter.getInstance().build("/publish/guarantee/GuaranteePage")
                                        .withString("subject", "training_course")
                                        .withBoolean("postEvent", true)
                                        .navigation();
                                break;
                            case R.id.editBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                new EditAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.deleteBtn:
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                            case R.id.bindTraingCardBtn:
                                currentPosition = position;
                                registerGlobalEventBus();
                                // Reuses the channel variable declared under publishedBtn, since
                                // all cases of one switch share a scope.
                                channel = "";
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
                                        .withString("channel", channel).withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                        }
                    }
                }).build();

        // Dialog for status 12, which still allows cancel publish alongside edit, copy, delete and
        // card binding.
        inReviewItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_class_inreview_item_dialog)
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
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.cancelPublishedBtn:
                                new CancelPublishAsyncTask().execute(position);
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
                                        .withString("channel", channel).withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                        }
                    }
                }).build();

        // Dialog for status 16; it has no publish or cancel-publish action.
        serverTranscodingItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_class_server_transcoding_item_dialog)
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
                                        .withString("channel", channel).withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
                                break;
                            case R.id.deleteBtn:
                                new DeleteGoodsAsyncTask().execute(position);
                                break;
                        }
                    }
                }).build();

        // Dialog for status 14, which adds a button to show the reject reason.
        rejectItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_class_reject_item_dialog)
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
                            case R.id.rejectReasonBtn:
                                // Shows the reject reason already stored on the item in a tip
                                // dialog, without a server call.
                                CommonTipDialog.newInstance(getItem(position).getRejectReason()).show(mActivity.getSupportFragmentManager(), "");
                                break;
                            case R.id.copyBtn:
                                new CopyAsyncTask(mActivity).execute(position);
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
                                        .withString("channel", channel).withBoolean("postEvent", true)
                                        .withObject("selectedCards", traingCardList)
                                        .navigation();
                                break;
                        }
                    }
                }).build();

        // Dialog for the statuses still uploading. Deleting here, after a confirm, only removes
        // local data, with no server call.
        uploadingItemDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mmtraing_class_uploading_item_dialog)
                .viewIdList(R.id.cancelBtn, R.id.deleteBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteBtn:
                                // Copied to a final local so the anonymous confirm listener can
                                // capture it.
                                final int finalPosition = position;
                                new AlertDialog.Builder(mActivity)
                                        .setTitle(R.string.delete)
                                        .setMessage(R.string.are_you_sure_you_cancel_the_release_of_the_traing_class)
                                        .setPositiveButton(R.string.confirm,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            // Both deletes run in one ORMLite transaction, so
                                                            // the upload-file rows, removed by parent id first,
                                                            // and the class row are removed together or rolled
                                                            // back together.
                                                            TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                                                                    new Callable<Object>() {
                                                                        @Override
                                                                        public Object call() throws Exception {
                                                                            TraingClassDBModel traingClassDBModel = getItem(finalPosition);
                                                                            UploadFileDao.deleteByParentId(traingClassDBModel.getId());
                                                                            TraingClassDBModelDao.deleteById(traingClassDBModel.getId());
                                                                            return null;
                                                                        }
                                                                    });
                                                        } catch (SQLException e) {
                                                            Timber.e("onClick:" + Log.getStackTraceString(e));
                                                        }
                                                        // Runs after the catch, so if the transaction fails
                                                        // the error is only logged and the item still leaves
                                                        // the list.
                                                        MMTraingClassAdapter.this.remove(finalPosition);
                                                    }
                                                }).setNegativeButton(R.string.cancel,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                }).create().show();
                                break;
                        }
                    }
                }).build();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the custom ViewHolder, whose constructor binds the views, so convert can
        // safely cast to it.
        return new ViewHolder(getItemView(R.layout.mmtraing_class_item, parent));
    }

    @Override
    protected void convert(BaseViewHolder helper, TraingClassDBModel item) {
        ((ViewHolder) helper).bindData(item);
    }

    /**
     * Deletes the item's goods on the server and removes it from the list on success. As in the
     * other tasks, onPreExecute shows a loading dialog on the UI thread. doInBackground returns
     * null on success or the Exception on failure, and onPostExecute dismisses the dialog and
     * either shows the message or applies the change.
     */
    private class DeleteGoodsAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        /**
         * Saved in doInBackground so onPostExecute acts on the same index it was started with.
         */
        Integer position;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            this.position = (Integer) params[0];
            try {
                Response<ResponseBody> response = ApiManager.getService().deleteMoment(getItem(position).getGoodsId()).execute();
                // Only HTTP 204 counts as success; any other code becomes an exception carrying
                // the message taken from the error response.
                if (response.code() == 204) {
                    return null;
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                // The exception is returned, not thrown, so onPostExecute can show its message on
                // the UI thread.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                // The item leaves the list only after the server delete succeeds; no local
                // database row is touched here.
                remove(position);
            }

        }
    }

    /**
     * Takes the item off the server with a "getoff" status change, then marks its row and list
     * item as status 11.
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
            this.position = (Integer) params[0];
            try {
                // The request body carries only the goods id, the same id that is sent as the path
                // argument.
                Moment moment = new Moment();
                moment.setId(getItem(position).getGoodsId());
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "getoff", moment).execute();
                // Status changes count as successful only with HTTP 201.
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
                    // The database row changes too, as bindData refreshes the item from it.
                    TraingClassDBModel traingClassDBModel = getItem(position);
                    UpdateBuilder<TraingClassDBModel, String> updateBuilder = TraingClassDBModelDao.getDao().updateBuilder();
                    // Updates just the progressStatus column of the row matching the item's id,
                    // leaving the other columns as stored.
                    updateBuilder.updateColumnValue("progressStatus", 11);
                    updateBuilder.where().eq("id", traingClassDBModel.getId());
                    updateBuilder.update();
                    // 11: not published
                    traingClassDBModel.setProgressStatus(11);
                    // setData replaces and redraws that position; convert then calls bindData,
                    // which rereads the row written above.
                    setData(position, traingClassDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Fetches the item's full record from the server, builds a form model from it with the
     * argument 2, and opens the publish form with request code 1. The edited model comes back
     * through onEvent(EventEditTraingClassFinish) while the adapter is still registered.
     */
    public class EditAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;
        Activity activity;
        int editSourceType;

        public EditAsyncTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (Integer) objects[0];
            // The item is read by the position given at execute, before the request goes out.
            TraingClassDBModel traingClassDBModel = getItem(position);
            String goodsId = traingClassDBModel.getGoodsId();
            try {
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodsId).execute();
                // Only HTTP 200 counts. The body is read as a string, parsed into a Moment and
                // passed to new Moment(...) before TraingClassFormModel.parse.
                if (response.code() == 200) {
                    String responseString = RetrofitUtil.getResponseBodyAsString(response);
                    Moment moment = new Moment(JSON.parseObject(responseString, Moment.class));
                    return TraingClassFormModel.parse(moment, 2);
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
                // No form will open, so the registration made when edit was tapped is dropped
                // here. On success it stays until the form page posts its result.
                unregisterGlobalEventBus();
                ToastX.show(((Exception) o).getMessage());
            } else if (o instanceof TraingClassFormModel) {
                ARouter.getInstance().build("/publish/traingclass/PublishTraingClassFormPage")
                        .withParcelable("formModel", (Parcelable) o)
                        .navigation(activity, 1);
            } else {
                // Any result that is neither an exception nor a form model also ends the wait and
                // shows a generic error.
                unregisterGlobalEventBus();
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Does the same fetch as EditAsyncTask but parses with the argument 3. Its callers set no
     * currentPosition and register nothing, so no onEvent handler here reacts when the form
     * finishes.
     */
    public class CopyAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer position;
        Activity activity;
        int editSourceType;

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
            TraingClassDBModel traingClassDBModel = getItem(position);
            String goodsId = traingClassDBModel.getGoodsId();
            try {
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodsId).execute();
                if (response.code() == 200) {
                    String responseString = RetrofitUtil.getResponseBodyAsString(response);
                    Moment moment = new Moment(JSON.parseObject(responseString, Moment.class));
                    return TraingClassFormModel.parse(moment, 3);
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
            } else if (o instanceof TraingClassFormModel) {
                ARouter.getInstance().build("/publish/traingclass/PublishTraingClassFormPage")
                        .withParcelable("formModel", (Parcelable) o)
                        .navigation(activity, 1);
            } else {
                ToastX.show(R.string.unknown_error);
            }
        }
    }

    /**
     * Publishes the item with a "puton" status change that carries the guarantees chosen on the
     * guarantee page, then marks its row and list item as status 12.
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
            // Unchecked cast of the second param, which onEvent(EventSelectGuarantee) fills with
            // the event's guarantee list.
            List<GuaranteeItem> guaranteeItemList = (List<GuaranteeItem>) objects[1];
            List<Guarantee> guaranteeList = new LinkedList<>();
            // Each chosen item becomes a Guarantee: id is kept, title becomes name and content
            // becomes detail.
            for (GuaranteeItem guaranteeItem : guaranteeItemList) {
                Guarantee guarantee = new Guarantee();
                guarantee.setId(guaranteeItem.getId());
                guarantee.setName(guaranteeItem.getTitle());
                guarantee.setDetail(guaranteeItem.getContent());
                guaranteeList.add(guarantee);
            }
            Moment moment = new Moment();
            moment.setId(goodsId);
            // The guarantees travel inside a DetailBackup set on the Moment, not as a field of the
            // Moment itself.
            DetailBackup detailBackup = new DetailBackup();
            detailBackup.setGuarantee(guaranteeList);
            moment.setDetailBackup(detailBackup);
            try {
                Response<ResponseBody> response = ApiManager.getService().changeMomentStatus(moment.getId(), "puton", moment).execute();
                // As with cancel publish, only HTTP 201 counts as success.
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
                    TraingClassDBModel traingClassDBModel = getItem(position);
                    UpdateBuilder<TraingClassDBModel, String> updateBuilder = TraingClassDBModelDao.getDao().updateBuilder();
                    // 12: in review
                    updateBuilder.updateColumnValue("progressStatus", 12);
                    updateBuilder.where().eq("id", traingClassDBModel.getId());
                    updateBuilder.update();
                    traingClassDBModel.setProgressStatus(12);
                    setData(position, traingClassDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Sends the chosen cards to the server as card backups inside a training_course Moment. On
     * success it stores the same cards as JSON in the item's traingCard column and list item.
     */
    public class BindTraingCardAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        int position;
        /**
         * Filled in doInBackground with the cards that were sent, so onPostExecute saves exactly
         * those. The local list of the same name in doInBackground hides this field there.
         */
        List<TraingCard> traingCardList = new LinkedList<>();

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(mActivity).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            position = (Integer) objects[0];
            String goodsId = getItem(position).getGoodsId();
            // Unchecked cast of the second param, which onEvent(EventSelectTraingCard) fills with
            // the event's card list.
            List<TraingCard> traingCardList = (List<TraingCard>) objects[1];
            List<CardBackup> cardBackupList = new LinkedList<>();
            for (TraingCard traingCard : traingCardList) {
                this.traingCardList.add(traingCard);
                String cardType;
                // Types 1, 2 and 3 map to time_card, measured_card and rechargeable_card. Any
                // other value falls back to time_card, so a type of 0 is sent as time_card.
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
            TrainingCourse trainingCourse = new TrainingCourse();
            trainingCourse.setBindCardBackup(cardBackupList);
            Moment moment = new Moment();
            // The card list reaches the server as a JSON string in moreBackup, wrapped in a
            // TrainingCourse.
            moment.setMoreBackup(JSON.toJSONString(trainingCourse));
            moment.setId(goodsId);
            moment.setSubject("training_course");
            try {
                // The request uses the fixed action name bindCardOrCourse, and only HTTP 201
                // counts as success.
                Response<ResponseBody> response = ApiManager.getService().bindCardOrCourse(
                        moment.getId(), "bindCardOrCourse", moment).execute();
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
                    // Stored in the same JSON form that the dialogs parse back with
                    // JSON.parseArray, so the next card selection opens with these cards
                    // preselected.
                    String traingCard = JSON.toJSONString(traingCardList);
                    TraingClassDBModel traingClassDBModel = getItem(position);
                    UpdateBuilder<TraingClassDBModel, String> updateBuilder = TraingClassDBModelDao.getDao().updateBuilder();
                    updateBuilder.updateColumnValue("traingCard", traingCard);
                    updateBuilder.where().eq("id", traingClassDBModel.getId());
                    updateBuilder.update();
                    traingClassDBModel.setTraingCard(traingCard);
                    setData(position, traingClassDBModel);
                } catch (Exception e) {
                    Timber.e("onPostExecute:" + Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Row for one item. bindData draws it from the database, and onViewClick either opens the
     * dialog for its status or pauses and resumes its upload. onEvent redraws it when a progress
     * update arrives on the adapter's private bus.
     */
    public class ViewHolder extends BaseViewHolder {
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

        /**
         * The item last bound. onViewClick and onEvent read it, so they depend on bindData having
         * run first.
         */
        TraingClassDBModel data;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once here because the view is reused for every item this holder shows.
            FontUtil.setNumberFont(priceTv);
        }

        @OnClick({R.id.moreBtn, R.id.uploadLayout})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.moreBtn:
                    // Picks the dialog by progress status; a status not listed, such as 6, 9 or
                    // 15, opens nothing. getAdapterPosition passes the row's current index, which
                    // the dialog hands back to its listener.
                    switch (data.getProgressStatus()) {
                        // still uploading or publishing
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
                case R.id.uploadLayout:
                    // controlOption 1 pauses; 2 and 4 resume; other values do nothing. The upload
                    // files change before the class row, then bindData rereads both to show the
                    // new icon and text.
                    switch (data.getControlOption()) {
                        case 1:
                            UploadFileDao.pauseByParentId(data.getId());
                            TraingClassDBModelDao.pauseById(data.getId());
                            bindData(data);
                            break;
                        case 2:
                        case 4:
                            UploadFileDao.resumeByParentId(data.getId());
                            TraingClassDBModelDao.resumeById(data.getId());
                            bindData(data);
                            break;
                    }
                    break;
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(EventPublishProgressStatusUpdate event) {
            // Only items with a local id redraw, since bindData has no row to refresh from
            // otherwise.
            if (!TextUtils.isEmpty(data.getId())) {
                bindData(data);
            }
        }

        /**
         * Draws the item, first syncing it with the database when it has a local id. Rows whose
         * controlOption is 3 are removed instead of drawn.
         */
        public void bindData(TraingClassDBModel data) {
            this.data = data;
            if (!TextUtils.isEmpty(data.getId())) {
                try {
                    // refresh overwrites this object's fields from its row, so the status and
                    // control option drawn below are the stored ones, not the values the list
                    // held.
                    TraingClassDBModelDao.getDao().refresh(data);
                    List<UploadFile> uploadFileList = UploadFileDao.getDao().queryForEq("parentId", data.getId());
                    if (!ListUtil.isEmpty(uploadFileList)) {
                        long totalSize = 0;
                        long uploadedSize = 0;
                        for (UploadFile uploadFile : uploadFileList) {
                            totalSize += uploadFile.getTotalSize();
                            uploadedSize += uploadFile.getUploadedSize();
                        }
                        // Percent over all upload files of the item. For example, files of 40 and
                        // 60 bytes with 20 and 10 uploaded give 30 * 100 / 100 = 30. A zero total
                        // makes the float division give NaN or infinity rather than throw.
                        data.setUploadedPercent(uploadedSize * 100f / totalSize);
                    }
                } catch (Exception e) {
                    Timber.e("onEventPublishProgressStatusUpdate:" + Log.getStackTraceString(e));
                }
            }
            // controlOption 3 hands the row to UIHelper.removeAfterLayout, and nothing else is
            // drawn.
            if (data.getControlOption() == 3) {
                UIHelper.removeAfterLayout(MMTraingClassAdapter.this, itemView, data);
            } else {
                // price
                {
                    // freeTv is always hidden and the price layout always shown, whatever the
                    // price.
                    freeTv.setVisibility(View.INVISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    priceTv.setText(data.getPrice());
                    // location
                    try {
                        // A missing or malformed location, including JSON that parses to null and
                        // then fails on getCity, ends in the catch and shows unknown.
                        ClassLocation classLocation = JSON.parseObject(data.getClassLocation(), ClassLocation.class);
                        cityTv.setText(classLocation.getCity());
                    } catch (Exception e) {
                        cityTv.setText(R.string.unknown);
                    }
                }
                // upload progress
                {
                    // The start date is formatted with the pattern yyyy-MM-dd.
                    openClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getStartClassDate()));
                    // The title is passed through Html.fromHtml, so markup in it is rendered.
                    titleTv.setText(Html.fromHtml(data.getTitle()));
                    switch (data.getProgressStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        // Upload statuses swap the price area for the upload control and progress
                        // bar. A controlOption other than 1, 2 or 4 keeps the icon and text left
                        // by the last item this reused view showed.
                        case 10: {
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
                        }
                        break;
                        // Any other status shows price and status text and hides the upload
                        // control and progress bar.
                        default:
                            priceContainer.setVisibility(View.VISIBLE);
                            statusTv.setVisibility(View.VISIBLE);
                            labelProgressBar.setVisibility(View.INVISIBLE);
                            uploadLayout.setVisibility(View.INVISIBLE);
                    }
                    // Set even when the bar is hidden. If no upload files were found, the percent
                    // is whatever the model already held.
                    labelProgressBar.setProgress(data.getUploadedPercent());
                }
                // status
                {
                    // Statuses 1 to 11 from the list all read as not published; a status not
                    // listed keeps the text the reused view showed before.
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
                            // Builds a two-colour text: the reject label in aFontBlack111111
                            // followed by the view-reason prompt in aPink.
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
                }
                // The cover loads from the bigImage form of its URL, with a placeholder shown
                // while it loads.
                Glide.with(itemView.getContext()).load(WebImageUrlModifier.bigImage(data.getCoverUrl())).apply(RequestOptions.placeholderOf(R.drawable.default_image_bg)).into(coverIv);
                // course_num_label is a format string filled with the item's course number.
                courseScheduleTv.setText(String.format(StringUtils.getString(R.string.course_num_label), data.getCourseNumber()));
            }
        }
    }
}
