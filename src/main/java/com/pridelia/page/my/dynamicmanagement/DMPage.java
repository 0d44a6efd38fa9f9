/*
 * Shows the signed-in user's own videos, photos and articles in one list, fed both by server pages
 * and by rows kept in the local database, and narrowed by a subject filter and a status filter
 * chosen in two bottom dialogs. The activity serves as both stubs of the
 * LocalServerCommonDataView. call and handleResponse fetch and parse one server page, query reads
 * the local tables, and compare and equal order and match items. Both filter fields are injected
 * from route extras before the view is built, and each change made through a dialog refreshes the
 * data view. Upload and publish broadcasts, and EventBus events, update or remove items already
 * held by the adapter.
 */
package com.pridelia.page.my.dynamicmanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.dao.InfoModelDao;
import com.pridelia.base.db.dao.NormalVideoModelDao;
import com.pridelia.base.db.dao.PhotoModelDao;
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.base.eventbus.EventDMPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventDMUploadUpdate;
import com.pridelia.base.eventbus.EventDeleteSearchMoment;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventServerChangeMomentStatus;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.dynamicmanagement.adapter.DMAdapter;
import com.pridelia.page.publish.publishresult.PublishResult;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.LocalServerCommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Opened through this route; statusFilter and subjectFilter below are filled from its extras by
 * ARouter.inject in onCreate.
 */
@Route(path = "/my/dynamicmanagement/DMPage", extras = 1)
public class DMPage extends BaseActivity implements CommonDataView.RetrofitStub,
        LocalServerCommonDataView.OperationStub {
    public static final String TAG = DMPage.class.getSimpleName();

    /**
     * Subject filter values are local selectors only: call() turns them into the server's subject
     * names, and query() turns them into the local tables to read.
     */
    public static final int SUBJECT_FILTER_ALL = 0;
    public static final int SUBJECT_FILTER_NORMAL_VIDEO = 1;
    public static final int SUBJECT_FILTER_PHOTO = 2;
    public static final int SUBJECT_FILTER_INFO = 3;
    /**
     * Status filter values go to the server unchanged as the status parameter, and only ALL and
     * NOT_PUBLISHED also read local rows. Value 4 is not defined here, and the status dialog has
     * no button for IN_REVIEW, so that value can only arrive as an injected extra.
     */
    public static final int STATUS_FILTER_ALL = 0;
    public static final int STATUS_FILTER_PUBLISHED = 1;
    public static final int STATUS_FILTER_NOT_PUBLISHED = 2;
    public static final int STATUS_FILTER_IN_REVIEW = 3;
    public static final int STATUS_FILTER_TAKEN_OFF_SHELF = 5;

    /**
     * Matched in onActivityResult to hand the returned data to PublishResult.
     */
    public static final int REQUEST_CODE_PUBLISH = 1;

    /**
     * ARouter reads the extra with this field's current value as the fallback, so an absent extra
     * keeps the ALL default.
     */
    @Autowired
    int statusFilter = STATUS_FILTER_ALL;

    @Autowired
    int subjectFilter = SUBJECT_FILTER_ALL;

    boolean shouldRefresh = false;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.inputEtClearBtn)
    ImageView inputEtClearBtn;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.subjectFilterTv)
    TextView subjectFilterTv;
    @BindView(R.id.subjectFilterLayout)
    FrameLayout subjectFilterLayout;
    @BindView(R.id.dividerLine1)
    View dividerLine1;
    @BindView(R.id.statusFilterTv)
    TextView statusFilterTv;
    @BindView(R.id.statusFilterLayout)
    FrameLayout statusFilterLayout;
    /**
     * List view whose data comes from this activity's stub methods; configured in initView with
     * dmAdapter.
     */
    @BindView(R.id.cdv)
    LocalServerCommonDataView cdv;

    /**
     * The adapter and both dialogs are built once in initView and reused for every tap.
     */
    DMAdapter dmAdapter;
    CommonBottomDialogFragment subjectFilterDialog;
    CommonBottomDialogFragment statusFilterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the views, and the extras must be
        // injected before initView, because initView reads both filters to set the labels and to
        // issue the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_dm);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setAutoRegisterEventBus(true);

        initView();

        // Relays the two app broadcasts onto EventBus as events, so the adapter work is done by
        // the MAIN-thread subscribers further down.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast with no action makes the string switch throw NullPointerException,
                // and this catch swallows it along with any other failure.
                try {
                    final String action = intent.getAction();
                    switch (action) {
                        case "com.pridelia.action.ACTION_UPLOAD_UPDATE": {
                            EventBus.getDefault().post(new EventDMUploadUpdate());
                        }
                        break;

                        case "com.pridelia.action.ACTION_PUBLISH_PROGRESS_STATUS_UPDATE": {
                            EventBus.getDefault().post(new EventDMPublishProgressStatusUpdate());
                        }
                        break;
                    }
                } catch (Exception e) {

                }
            }
        };
        // Registers for exactly the two actions that onReceive handles.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_UPLOAD_UPDATE");
        intentFilter.addAction("com.pridelia.action.ACTION_PUBLISH_PROGRESS_STATUS_UPDATE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch lets onDestroy still reach super.onDestroy.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    public void initView() {
        titleTv.setText(R.string.my_dynamic);

        // Each button either switches the subject filter and refreshes, or returns early when the
        // tapped value is already active. cancelBtn and any other id fall to default and change
        // nothing. Example: tapping photoBtn while subjectFilter is 2 returns without a refresh.
        subjectFilterDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.dm_subject_filter_dialog)
                .viewIdList(R.id.allBtn, R.id.normalVideoBtn, R.id.infoBtn, R.id.photoBtn, R.id.cancelBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.allBtn: {
                                if (subjectFilter != SUBJECT_FILTER_ALL) {
                                    subjectFilter = SUBJECT_FILTER_ALL;
                                } else {
                                    return;
                                }
                            }
                            break;

                            case R.id.normalVideoBtn: {
                                if (subjectFilter != SUBJECT_FILTER_NORMAL_VIDEO) {
                                    subjectFilter = SUBJECT_FILTER_NORMAL_VIDEO;
                                } else {
                                    return;
                                }
                            }
                            break;

                            case R.id.photoBtn: {
                                if (subjectFilter != SUBJECT_FILTER_PHOTO) {
                                    subjectFilter = SUBJECT_FILTER_PHOTO;
                                } else {
                                    return;
                                }
                            }
                            break;

                            case R.id.infoBtn: {
                                if (subjectFilter != SUBJECT_FILTER_INFO) {
                                    subjectFilter = SUBJECT_FILTER_INFO;
                                } else {
                                    return;
                                }
                            }
                            break;

                            default:
                                return;
                        }
                        // Reached only when the filter actually changed. The label is updated
                        // first, then the refresh makes call() and query() run with the new value.
                        shouldRefresh = true;
                        updateSubjectFilterTv();
                        cdv.refresh();
                    }
                })
                .build();

        // Same pattern for the status filter. This layout has no IN_REVIEW button, so the dialog
        // can only set 0, 1, 2 or 5.
        statusFilterDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.dm_status_filter_dialog)
                .viewIdList(R.id.allBtn, R.id.publishedBtn, R.id.notPublishedBtn, R.id.takenOffShelfBtn, R.id.cancelBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.allBtn: {
                                if (statusFilter != STATUS_FILTER_ALL) {
                                    statusFilter = STATUS_FILTER_ALL;
                                } else {
                                    return;
                                }
                            }
                            break;

                            case R.id.publishedBtn: {
                                if (statusFilter != STATUS_FILTER_PUBLISHED) {
                                    statusFilter = STATUS_FILTER_PUBLISHED;
                                } else {
                                    return;
                                }
                            }
                            break;

                            case R.id.notPublishedBtn: {
                                if (statusFilter != STATUS_FILTER_NOT_PUBLISHED) {
                                    statusFilter = STATUS_FILTER_NOT_PUBLISHED;
                                } else {
                                    return;
                                }
                            }
                            break;

                            case R.id.takenOffShelfBtn: {
                                if (statusFilter != STATUS_FILTER_TAKEN_OFF_SHELF) {
                                    statusFilter = STATUS_FILTER_TAKEN_OFF_SHELF;
                                } else {
                                    return;
                                }
                            }
                            break;

                            default:
                                return;
                        }
                        shouldRefresh = true;
                        updateStatusFilterTv();
                        cdv.refresh();
                    }
                })
                .build();

        // The adapter holds InfoModel as item type 4, NormalVideoModel as type 2 and PhotoModel as
        // type 3; the casts in this class rely on that pairing.
        dmAdapter = new DMAdapter(this);
        // This activity is passed twice: once as the RetrofitStub for server pages, and once as
        // the OperationStub for local rows and item comparison.
        cdv.config(dmAdapter, this, this);
        dmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click branches on item type, then on progressStatus. Statuses 1 to 5, 7, 8 and
                // 10 reopen the upload page for the row, keyed by its id and a parentType equal to
                // its item type. Status 16 shows the transcoding toast, and anything else opens
                // the item's own router target.
                MultiItemEntity multiItemEntity = dmAdapter.getItem(position);
                switch (multiItemEntity.getItemType()) {
                    case 4: {
                        InfoModel infoModel = (InfoModel) multiItemEntity;
                        switch (infoModel.getProgressStatus()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 7:
                            case 8:
                            case 10: {
                                // parentType 4 repeats the item type of InfoModel, so the upload
                                // page receives the same type code the adapter uses.
                                ARouter.getInstance().build("/publish/uploadFile/UploadFilePage")
                                        .withString("parentId", infoModel.getId())
                                        .withInt("parentType", 4)
                                        .navigation();
                            }
                            break;

                            case 16: {
                                ToastX.show(R.string.server_transcoding);
                            }
                            break;

                            default: {
                                // Items in other statuses open whatever target their router field
                                // holds.
                                Router.start(infoModel.getRouter());
                            }
                            break;
                        }
                    }
                    break;

                    case 2: {
                        NormalVideoModel normalVideoModel = (NormalVideoModel) multiItemEntity;
                        switch (normalVideoModel.getProgressStatus()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 7:
                            case 8:
                            case 10: {
                                ARouter.getInstance().build("/publish/uploadFile/UploadFilePage")
                                        .withString("parentId", normalVideoModel.getId())
                                        .withInt("parentType", 2)
                                        .navigation();
                            }
                            break;

                            case 16: {
                                ToastX.show(R.string.server_transcoding);
                            }
                            break;

                            default: {
                                Router.start(normalVideoModel.getRouter());
                            }
                            break;
                        }
                    }
                    break;

                    // Photos have no case for status 16, so a photo in that status takes the
                    // default router path instead of showing the toast.
                    case 3: {
                        PhotoModel photoModel = (PhotoModel) multiItemEntity;
                        switch (photoModel.getProgressStatus()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 7:
                            case 8:
                            case 10: {
                                ARouter.getInstance().build("/publish/uploadFile/UploadFilePage")
                                        .withString("parentId", photoModel.getId())
                                        .withInt("parentType", 3)
                                        .navigation();
                            }
                            break;

                            default: {
                                Router.start(photoModel.getRouter());
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        });

        // A search action with a non-blank keyword opens the search page with the trimmed text.
        // The action is reported as handled even when the keyword is blank, so the editor skips
        // its default handling and nothing opens.
        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = inputEt.getText().toString();
                    if (!TextUtils.isEmpty(keyword.trim())) {
                        ARouter.getInstance().build("/my/dynamicmanagement/DMSearchGroupPage")
                                .withString("keyword", keyword.trim())
                                .navigation();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        // Only afterTextChanged does any work; it keeps the clear button in step with the field's
        // content.
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the button's space, so the field does not shift as text appears
                // or is cleared.
                inputEtClearBtn.setVisibility((s.length() == 0) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // Labels come from the injected filters before the first request is made.
        updateStatusFilterTv();
        updateSubjectFilterTv();

        // First load, using the filters as injected.
        cdv.doRefreshRequest();
    }

    /**
     * Maps subjectFilter to its label; a value outside the four cases leaves the previous text.
     */
    private void updateSubjectFilterTv() {
        switch (subjectFilter) {
            case SUBJECT_FILTER_ALL: {
                subjectFilterTv.setText(R.string.all_dynamic);
            }
            break;

            case SUBJECT_FILTER_NORMAL_VIDEO: {
                subjectFilterTv.setText(R.string.video);
            }
            break;

            case SUBJECT_FILTER_PHOTO: {
                subjectFilterTv.setText(R.string.photo);
            }
            break;

            case SUBJECT_FILTER_INFO: {
                subjectFilterTv.setText(R.string.info);
            }
            break;
        }
    }

    /**
     * Also covers IN_REVIEW, which the dialog cannot set but an injected extra can; values without
     * a case leave the previous text.
     */
    private void updateStatusFilterTv() {
        switch (statusFilter) {
            case STATUS_FILTER_ALL: {
                statusFilterTv.setText(R.string.all_status);
            }
            break;

            case STATUS_FILTER_PUBLISHED: {
                statusFilterTv.setText(R.string.published);
            }
            break;

            case STATUS_FILTER_NOT_PUBLISHED: {
                statusFilterTv.setText(R.string.not_published);
            }
            break;

            case STATUS_FILTER_IN_REVIEW: {
                statusFilterTv.setText(R.string.in_review);
            }
            break;

            case STATUS_FILTER_TAKEN_OFF_SHELF: {
                statusFilterTv.setText(R.string.taken_off_shelf_view_reason);
            }
            break;
        }
    }

    /**
     * Back, the two filter dialogs and the clear button share this one click handler.
     */
    @OnClick({R.id.titleBackBtn, R.id.subjectFilterLayout, R.id.statusFilterLayout, R.id.inputEtClearBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;

            case R.id.subjectFilterLayout:
                // The dialog is shown with an empty tag.
                subjectFilterDialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.statusFilterLayout:
                statusFilterDialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.inputEtClearBtn: {
                // Setting empty text fires afterTextChanged, which hides the clear button again.
                inputEt.setText("");
            }
            break;
        }
    }

    /**
     * Builds the request for one server page of 20 items. subjectFilter becomes the server's
     * subject names, with ALL sending all three, and statusFilter is passed through as is.
     * Example: subjectFilter 2 sends ["photo"]; a value outside 0 to 3 sends an empty list.
     */
    @Override
    public Call<ResponseBody> call(long currentPage) {
        List<String> subjectList = new ArrayList<>();
        switch (subjectFilter) {
            case SUBJECT_FILTER_ALL: {
                subjectList = Arrays.asList(new String[]{"video", "article", "photo"});
            }
            break;

            case SUBJECT_FILTER_NORMAL_VIDEO: {
                subjectList = Arrays.asList(new String[]{"video"});
            }
            break;

            case SUBJECT_FILTER_PHOTO: {
                subjectList = Arrays.asList(new String[]{"photo"});
            }
            break;

            case SUBJECT_FILTER_INFO: {
                subjectList = Arrays.asList(new String[]{"article"});
            }
            break;
        }
        return ApiManager.getService().dynamicManagementMoment(20L,
                currentPage,
                subjectList,
                statusFilter);
    }

    /**
     * Parses one server page. The Page's content field holds a JSON array of Moment, and each
     * entry is turned into an adapter model by subject index. Success reports the total page
     * count; any exception reports its message instead, and models added before the failure stay
     * in resultList.
     */
    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result;
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Moment> momentList = new LinkedList<>();
            // Empty or null content still gives a success result, with no items added.
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            for (Moment moment : momentList) {
                // Each parsed moment is passed through the Moment constructor before its subject
                // index is read.
                moment = new Moment(moment);
                // Subject index 2 becomes NormalVideoModel, 3 becomes InfoModel and 1 becomes
                // PhotoModel; any other index is skipped.
                switch (moment.getSubjectIndex()) {
                    case 2: {
                        resultList.add(NormalVideoModel.parse(moment));
                    }
                    break;

                    case 3: {
                        resultList.add(InfoModel.parse(moment));
                    }
                    break;

                    case 1: {
                        resultList.add(PhotoModel.parse(moment));
                    }
                    break;
                }
            }
            result = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }

    /**
     * Supplies local rows only for the ALL and NOT_PUBLISHED status filters; any other filter gets
     * an empty list, so only server items show.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List query() {
        List resultList;

        if (statusFilter == STATUS_FILTER_ALL || statusFilter == STATUS_FILTER_NOT_PUBLISHED) {
            try {
                // Before reading, rows in statuses 11, 12, 13, 14 and 16 are deleted from all
                // three tables, whatever the subject filter and for every user. These are the
                // statuses that onEvent(EventServerChangeMomentStatus) writes, so rows updated by
                // the server are dropped on the next local query. Each table has its own try, so a
                // failure in one does not stop the others.
                DeleteBuilder<InfoModel, String> infoModelsDeleteBuilder =
                        InfoModelDao.getDao().deleteBuilder();
                infoModelsDeleteBuilder.where()
                        .eq("progressStatus", 11).or()
                        .eq("progressStatus", 13).or()
                        .eq("progressStatus", 12).or()
                        .eq("progressStatus", 16).or()
                        .eq("progressStatus", 14);
                infoModelsDeleteBuilder.delete();
            } catch (Exception e) {
                //ignore
            }

            try {
                DeleteBuilder<NormalVideoModel, String> normalVideoModelsDeleteBuilder =
                        NormalVideoModelDao.getDao().deleteBuilder();
                normalVideoModelsDeleteBuilder.where()
                        .eq("progressStatus", 11).or()
                        .eq("progressStatus", 13).or()
                        .eq("progressStatus", 12).or()
                        .eq("progressStatus", 16).or()
                        .eq("progressStatus", 14);
                normalVideoModelsDeleteBuilder.delete();
            } catch (Exception e) {
                //ignore
            }

            try {
                DeleteBuilder<PhotoModel, String> photoModelDeleteBuilder =
                        PhotoModelDao.getDao().deleteBuilder();
                photoModelDeleteBuilder.where()
                        .eq("progressStatus", 11).or()
                        .eq("progressStatus", 13).or()
                        .eq("progressStatus", 12).or()
                        .eq("progressStatus", 16).or()
                        .eq("progressStatus", 14);
                photoModelDeleteBuilder.delete();
            } catch (Exception e) {
                //ignore
            }

            // Loads the current user's rows for the chosen subject, excluding controlOption 3 and
            // the same five statuses. A failing query, including one where getCurrentUser()
            // returns null and the chained getId() throws, only drops that table's rows.
            List<MultiItemEntity> multiItemEntityList = new LinkedList<>();
            switch (subjectFilter) {
                // ALL reads all three tables; each read has its own try, so one table's failure
                // leaves the others' rows in the list.
                case SUBJECT_FILTER_ALL: {
                    try {
                        multiItemEntityList.addAll(
                                InfoModelDao.getDao().queryBuilder().where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId()).and()
                                        .ne("controlOption", 3).and()
                                        .ne("progressStatus", 11).and()
                                        .ne("progressStatus", 13).and()
                                        .ne("progressStatus", 12).and()
                                        .ne("progressStatus", 14).and()
                                        .ne("progressStatus", 16).query()
                        );
                    } catch (Exception e) {
                        //ignore
                    }

                    try {
                        multiItemEntityList.addAll(
                                PhotoModelDao.getDao().queryBuilder().where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId()).and()
                                        .ne("controlOption", 3).and()
                                        .ne("progressStatus", 11).and()
                                        .ne("progressStatus", 13).and()
                                        .ne("progressStatus", 12).and()
                                        .ne("progressStatus", 14).and()
                                        .ne("progressStatus", 16).query()
                        );
                    } catch (Exception e) {
                        //ignore
                    }

                    try {
                        multiItemEntityList.addAll(
                                NormalVideoModelDao.getDao().queryBuilder().where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId()).and()
                                        .ne("controlOption", 3).and()
                                        .ne("progressStatus", 11).and()
                                        .ne("progressStatus", 13).and()
                                        .ne("progressStatus", 12).and()
                                        .ne("progressStatus", 14).and()
                                        .ne("progressStatus", 16).query()
                        );
                    } catch (Exception e) {

                    }
                }
                break;

                case SUBJECT_FILTER_NORMAL_VIDEO: {
                    try {
                        multiItemEntityList.addAll(
                                NormalVideoModelDao.getDao().queryBuilder().where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId()).and()
                                        .ne("controlOption", 3).and()
                                        .ne("progressStatus", 11).and()
                                        .ne("progressStatus", 13).and()
                                        .ne("progressStatus", 12).and()
                                        .ne("progressStatus", 14).and()
                                        .ne("progressStatus", 16).query()
                        );
                    } catch (Exception e) {

                    }
                }
                break;

                case SUBJECT_FILTER_PHOTO: {
                    try {
                        multiItemEntityList.addAll(
                                PhotoModelDao.getDao().queryBuilder().where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId()).and()
                                        .ne("controlOption", 3).and()
                                        .ne("progressStatus", 11).and()
                                        .ne("progressStatus", 13).and()
                                        .ne("progressStatus", 12).and()
                                        .ne("progressStatus", 14).and()
                                        .ne("progressStatus", 16).query()
                        );
                    } catch (Exception e) {

                    }
                }
                break;

                case SUBJECT_FILTER_INFO: {
                    try {
                        multiItemEntityList.addAll(
                                InfoModelDao.getDao().queryBuilder().where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId()).and()
                                        .ne("controlOption", 3).and()
                                        .ne("progressStatus", 11).and()
                                        .ne("progressStatus", 13).and()
                                        .ne("progressStatus", 12).and()
                                        .ne("progressStatus", 14).and()
                                        .ne("progressStatus", 16).query()
                        );
                    } catch (Exception e) {

                    }
                }
                break;
            }

            // An unknown subjectFilter falls through every case and returns an empty list.
            resultList = multiItemEntityList;
        } else {
            resultList = new LinkedList<>();
        }

        return resultList;
    }

    /**
     * Orders items newest first by release date; an item of unknown type counts as 0. Example: a =
     * 100 and b = 200 give value 100, so it returns 1 and o1 sorts after o2.
     */
    @Override
    public int compare(Object o1, Object o2) {
        long a = 0;
        long b = 0;

        MultiItemEntity multiItemEntity1 = (MultiItemEntity) o1;
        MultiItemEntity multiItemEntity2 = (MultiItemEntity) o2;
        switch (multiItemEntity1.getItemType()) {
            case 2: {
                NormalVideoModel obj = (NormalVideoModel) multiItemEntity1;
                a = obj.getReleaseDate();
            }
            break;

            case 3: {
                PhotoModel obj = (PhotoModel) multiItemEntity1;
                a = obj.getReleaseDate();
            }
            break;

            case 4: {
                InfoModel obj = (InfoModel) multiItemEntity1;
                a = obj.getReleaseDate();
            }
            break;
        }
        switch (multiItemEntity2.getItemType()) {
            case 2: {
                NormalVideoModel obj = (NormalVideoModel) multiItemEntity2;
                b = obj.getReleaseDate();
            }
            break;

            case 3: {
                PhotoModel obj = (PhotoModel) multiItemEntity2;
                b = obj.getReleaseDate();
            }
            break;

            case 4: {
                InfoModel obj = (InfoModel) multiItemEntity2;
                b = obj.getReleaseDate();
            }
            break;
        }

        // Returning only the sign avoids casting the long difference to int, which would truncate
        // large gaps.
        long value = b - a;
        return value > 0 ? 1 : value == 0 ? 0 : -1;
    }

    /**
     * Two items match only when their types match. They are then compared by id when both ids are
     * non-empty, otherwise by goodsId when both goodsIds are non-empty, and otherwise they do not
     * match. Example: two photos with empty ids and goodsId "g1" match, while a photo and a video
     * never match even with equal ids.
     */
    @Override
    public boolean equal(Object o1, Object o2) {
        boolean value = false;
        MultiItemEntity multiItemEntity1 = (MultiItemEntity) o1;
        MultiItemEntity multiItemEntity2 = (MultiItemEntity) o2;
        if (multiItemEntity1.getItemType() == multiItemEntity2.getItemType()) {
            switch (multiItemEntity1.getItemType()) {
                case 2: {
                    NormalVideoModel a1 = (NormalVideoModel) multiItemEntity1;
                    NormalVideoModel b1 = (NormalVideoModel) multiItemEntity2;
                    if (!TextUtils.isEmpty(a1.getId()) && !TextUtils.isEmpty(b1.getId())) {
                        value = a1.getId().equals(b1.getId());
                    } else {
                        // This branch is taken when either id is empty, so an item with an id and
                        // one without can still match by goodsId.
                        if (!TextUtils.isEmpty(a1.getGoodsId()) && !TextUtils.isEmpty(b1.getGoodsId())) {
                            value = a1.getGoodsId().equals(b1.getGoodsId());
                        }
                    }
                }
                break;

                case 3: {
                    PhotoModel a1 = (PhotoModel) multiItemEntity1;
                    PhotoModel b1 = (PhotoModel) multiItemEntity2;
                    if (!TextUtils.isEmpty(a1.getId()) && !TextUtils.isEmpty(b1.getId())) {
                        value = a1.getId().equals(b1.getId());
                    } else {
                        if (!TextUtils.isEmpty(a1.getGoodsId()) && !TextUtils.isEmpty(b1.getGoodsId())) {
                            value = a1.getGoodsId().equals(b1.getGoodsId());
                        }
                    }
                }
                break;

                case 4: {
                    InfoModel a1 = (InfoModel) multiItemEntity1;
                    InfoModel b1 = (InfoModel) multiItemEntity2;
                    if (!TextUtils.isEmpty(a1.getId()) && !TextUtils.isEmpty(b1.getId())) {
                        value = a1.getId().equals(b1.getId());
                    } else {
                        if (!TextUtils.isEmpty(a1.getGoodsId()) && !TextUtils.isEmpty(b1.getGoodsId())) {
                            value = a1.getGoodsId().equals(b1.getGoodsId());
                        }
                    }
                }
                break;
            }
        }
        return value;
    }

    /**
     * Both relayed broadcast events end up as the same EventPublishProgressStatusUpdate, posted on
     * the adapter's own bus rather than the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDMUploadUpdate event) {
        //刷新Adapter列表中item
        dmAdapter.getEventBus()
                .post(new EventPublishProgressStatusUpdate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDMPublishProgressStatusUpdate event) {
        //刷新Adapter列表中item
        dmAdapter.getEventBus()
                .post(new EventPublishProgressStatusUpdate());
    }

    /**
     * Applies a server status change to the matching item. Events for subjects other than the
     * three are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventServerChangeMomentStatus event) {
        if (event.getSubject().equals("video") ||
                event.getSubject().equals("article") ||
                event.getSubject().equals("photo")) {
            // targetStatus maps to a local progress status: 0 to 12, 1 and 3 to 13, 2 to 14, 6 to
            // 16, and 4, 5 or any other value to 11. Example: targetStatus 2 stores 14.
            int rejectStatus = 11;
            switch (event.getTargetStatus()) {
                case 0: {
                    rejectStatus = 12;
                }
                break;
                case 1: {
                    rejectStatus = 13;
                }
                break;
                case 2: {
                    rejectStatus = 14;
                }
                break;
                case 3: {
                    rejectStatus = 13;
                }
                break;
                case 4: {
                    rejectStatus = 11;
                }
                break;
                case 5: {
                    rejectStatus = 11;
                }
                break;
                case 6: {
                    rejectStatus = 16;
                }
                break;
            }

            MultiItemEntity multiItemEntity;
            // momentId is compared with each item's goodsId, not its id. The first match is
            // updated, persisted and replaced in the adapter, and the handler then returns.
            for (int i = 0, size = dmAdapter.getData().size(); i < size; i++) {
                multiItemEntity = dmAdapter.getItem(i);
                switch (multiItemEntity.getItemType()) {
                    case 2: {
                        NormalVideoModel normalVideoModel = (NormalVideoModel) multiItemEntity;
                        if (event.getMomentId().equals(normalVideoModel.getGoodsId())) {
                            normalVideoModel.setProgressStatus(rejectStatus);
                            normalVideoModel.setRejectReason(event.getMessage());
                            // A failed database update is ignored and the adapter still shows the
                            // new status. Any status stored here is one that query() deletes on
                            // its next run.
                            try {
                                NormalVideoModelDao.getDao().update(normalVideoModel);
                            } catch (Exception e) {

                            }
                            // Replacing the item at its index lets the adapter redraw that item
                            // with the new status and reason.
                            dmAdapter.setData(i, normalVideoModel);
                            return;
                        }
                    }
                    break;

                    case 3: {
                        PhotoModel photoModel = (PhotoModel) multiItemEntity;
                        if (event.getMomentId().equals(photoModel.getGoodsId())) {
                            photoModel.setProgressStatus(rejectStatus);
                            photoModel.setRejectReason(event.getMessage());
                            try {
                                PhotoModelDao.getDao().update(photoModel);
                            } catch (SQLException e) {

                            }
                            dmAdapter.setData(i, photoModel);
                            return;
                        }
                    }
                    break;

                    case 4: {
                        InfoModel infoModel = (InfoModel) multiItemEntity;
                        if (event.getMomentId().equals(infoModel.getGoodsId())) {
                            infoModel.setProgressStatus(rejectStatus);
                            infoModel.setRejectReason(event.getMessage());
                            try {
                                InfoModelDao.getDao().update(infoModel);
                            } catch (SQLException e) {

                            }
                            dmAdapter.setData(i, infoModel);
                            return;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * For publish results, the target tab is set to -1 before PublishResult handles the result,
     * and a null result is still passed on. This branch does not call the superclass; other
     * request codes go to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PUBLISH: {
                PublishResult publishResult = PublishResult.obtainPublishResult(data);
                if (publishResult != null) {
                    publishResult.setTargetTab(-1);
                }
                PublishResult.handlePublishResult(this, publishResult);
            }
            break;

            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
            break;
        }
    }

    /**
     * Removes the first item whose server id, taken by PublishUtil, equals the event's; parentType
     * 2 to 4 use the same codes as the item types. Events of other parent types, or with an empty
     * server id, change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDeleteSearchMoment event) {
        switch (event.getParentType()) {
            case 2:
            case 3:
            case 4: {
                if (!TextUtils.isEmpty(event.getServerId())) {
                    for (int i = 0, size = dmAdapter.getData().size(); i < size; i++) {
                        if (event.getServerId().equals(PublishUtil.
                                extractServerIdFromMultiItemEntity(dmAdapter.getItem(i)))) {
                            // The loop stops after one removal, because remove shifts later
                            // indices while size was read before the loop began.
                            dmAdapter.remove(i);
                            break;
                        }
                    }
                }
            }
            break;
        }
    }
}
