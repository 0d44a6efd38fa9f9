/*
 * Activity that lists video-course and major-course merchandise, filtered by subject and publish
 * status, inside a LocalServerCommonDataView that combines a paged server listing with rows from
 * the local database. The data view calls back into this class. call() builds the server request
 * from the two filters, and handleResponse() turns each returned page of moments into
 * LearnVideoModel and MajorCourseDBModel items. query() prunes and reads the local rows, while
 * compare() and equal() order items newest-first and decide when two items are the same. Filter
 * dialogs, broadcasts and EventBus events then refresh the view or update adapter items in place.
 */
package com.pridelia.page.my.merchandisemanagement;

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
import com.pridelia.base.db.dao.LearnVideoModelDao;
import com.pridelia.base.db.dao.MajorCourseDBModelDao;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.eventbus.EventCopyMajorCourseFinish;
import com.pridelia.base.eventbus.EventDeleteSearchMoment;
import com.pridelia.base.eventbus.EventMMLearnVideoFilter;
import com.pridelia.base.eventbus.EventMMMajorCourseFilter;
import com.pridelia.base.eventbus.EventMMPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventMMUploadUpdate;
import com.pridelia.base.eventbus.EventPublishProgressStatusUpdate;
import com.pridelia.base.eventbus.EventServerChangeMomentStatus;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.merchandisemanagement.adapter.MMAdapter;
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

@Route(path = "/my/merchandisemanagement/MMPage", extras = 1)
public class MMPage extends BaseActivity implements CommonDataView.RetrofitStub, LocalServerCommonDataView.OperationStub, LocalServerCommonDataView.Callback {
    public static final String TAG = MMPage.class.getSimpleName();
    /**
     * onActivityResult sends results carrying this request code to PublishResult handling; other
     * codes go to the superclass.
     */
    final public static int REQUEST_CODE_PUBLISH = 1;

    /**
     * Status values are passed unchanged to the server as the status argument in call(). Only ALL
     * and NOT_PUBLISHED also let query() return local rows.
     */
    public static final int STATUS_FILTER_ALL = 0;// 所有状态
    public static final int STATUS_FILTER_PUBLISHED = 1;// 已上架
    public static final int STATUS_FILTER_NOT_PUBLISHED = 2;// 下架
    public static final int STATUS_FILTER_IN_REVIEW = 3;// 审核中
    public static final int STATUS_FILTER_TAKEN_OFF_SHELF = 5;// 被官方下架
    /**
     * Starts as ALL unless a route extra overrides it; afterwards it is changed only by the status
     * dialog.
     */
    @Autowired
    int statusFilter = STATUS_FILTER_ALL;

    /**
     * call() maps these values to the subject names sent to the server; any other value sends an
     * empty subject list.
     */
    public static final int SUBJECT_FILTER_ALL = 0;
    public static final int SUBJECT_FILTER_LEARN_VIDEO = 1;
    public static final int SUBJECT_FILTER_COURSE = 2;
    /**
     * Starts as ALL unless a route extra overrides it; afterwards it is changed only by the
     * subject dialog.
     */
    @Autowired
    int subjectFilter = SUBJECT_FILTER_ALL;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.subjectFilterTv)
    TextView subjectFilterTv;
    /**
     * Built once in initView and shown from onViewClicked; its listener changes subjectFilter and
     * triggers a refresh.
     */
    CommonBottomDialogFragment subjectFilterDialog;
    @BindView(R.id.statusFilterTv)
    TextView statusFilterTv;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    /**
     * Built once in initView; it offers All, Published, Not published and Taken off shelf, so
     * STATUS_FILTER_IN_REVIEW can only arrive through the route extra.
     */
    CommonBottomDialogFragment statusFilterDialog;
    @BindView(R.id.cdv)
    LocalServerCommonDataView cdv;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.inputEtClearBtn)
    ImageView inputEtClearBtn;

    /**
     * Holds the list items; the casts in this class treat item type 1 as LearnVideoModel and item
     * type 5 as MajorCourseDBModel.
     */
    MMAdapter mmAdapter;
    @BindView(R.id.subjectFilterLayout)
    FrameLayout subjectFilterLayout;
    @BindView(R.id.statusFilterLayout)
    FrameLayout statusFilterLayout;

    @BindView(R.id.dividerLine1)
    View dividerLine1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_mm);
        // Views must be bound and route extras injected before initView, because initView reads
        // the bound views and both filter fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Turned on before any events can arrive, since the @Subscribe handlers below only fire
        // while the activity is registered with EventBus.
        setAutoRegisterEventBus(true);
        initView();
        // Turns the two system broadcasts into EventBus events, so they are handled on the main
        // thread by the onEvent methods, which forward them to the adapter.
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast with a null action would make the string switch throw; the catch
                // swallows that and any other failure.
                try {
                    String action = intent.getAction();
                    switch (action) {
                        case "com.pridelia.action.ACTION_UPLOAD_UPDATE":
                            EventBus.getDefault().post(new EventMMUploadUpdate());
                            break;
                        case "com.pridelia.action.ACTION_PUBLISH_PROGRESS_STATUS_UPDATE":
                            EventBus.getDefault().post(new EventMMPublishProgressStatusUpdate());
                            break;
                    }
                } catch (Exception e) {
                }
            }
        };
        // Only the two actions handled in onReceive are registered; the receiver stays live until
        // onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_UPLOAD_UPDATE");
        intentFilter.addAction("com.pridelia.action.ACTION_PUBLISH_PROGRESS_STATUS_UPDATE");
        this.registerReceiver(this.broadcastReceiver, intentFilter);
    }

    /**
     * Sets the subject label from subjectFilter; a value outside the three constants leaves the
     * label as it was.
     */
    private void updateSubjectFilterTv() {
        switch (subjectFilter) {
            case SUBJECT_FILTER_ALL:
                subjectFilterTv.setText(R.string.all_goods);
                break;
            case SUBJECT_FILTER_LEARN_VIDEO:
                subjectFilterTv.setText(R.string.learn_video);
                break;
            case SUBJECT_FILTER_COURSE:
                subjectFilterTv.setText(R.string.offline_course);
                break;
        }
    }

    /**
     * Sets the status label from statusFilter; a value matching none of the constants, such as 4,
     * leaves the label unchanged.
     */
    private void updateStatusFilterTv() {
        switch (statusFilter) {
            case STATUS_FILTER_ALL:
                statusFilterTv.setText(R.string.all_status);
                break;
            case STATUS_FILTER_PUBLISHED:
                statusFilterTv.setText(R.string.published);
                break;
            case STATUS_FILTER_NOT_PUBLISHED:
                statusFilterTv.setText(R.string.not_published);
                break;
            case STATUS_FILTER_IN_REVIEW:
                statusFilterTv.setText(R.string.in_review);
                break;
            case STATUS_FILTER_TAKEN_OFF_SHELF:
                statusFilterTv.setText(R.string.taken_off_shelf_view_reason);
                break;
        }
    }

    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onDestroy() {
        // Unregistering is wrapped so that a failure here still lets super.onDestroy run.
        try {
            this.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public void initView() {
        titleTv.setText(R.string.merchandise_management);

        // Each button that names a new subject updates the filter, the label and the list. Picking
        // the subject already active returns early so nothing refreshes, and Cancel falls to
        // default and returns as well.
        this.subjectFilterDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mm_subject_filter_dialog)
                .viewIdList(R.id.allBtn, R.id.learnVideoBtn, R.id.courseBtn, R.id.cancelBtn)
                .listener(
                        (position, view) -> {
                            switch (view.getId()) {
                                case R.id.allBtn:
                                    if (subjectFilter != SUBJECT_FILTER_ALL) {
                                        subjectFilter = SUBJECT_FILTER_ALL;
                                    } else return;
                                    break;
                                case R.id.learnVideoBtn:
                                    if (subjectFilter != SUBJECT_FILTER_LEARN_VIDEO) {
                                        subjectFilter = SUBJECT_FILTER_LEARN_VIDEO;
                                    } else return;
                                    break;
                                case R.id.courseBtn:
                                    if (subjectFilter != SUBJECT_FILTER_COURSE) {
                                        subjectFilter = SUBJECT_FILTER_COURSE;
                                    } else return;
                                    break;
                                default:
                                    return;
                            }
                            updateSubjectFilterTv();
                            // Set before refreshing so that onClearRequestState can refresh again
                            // if no request has read the new filter by the time the view clears
                            // its request state.
                            this.shouldRefresh = true;
                            cdv.refresh();
                        }
                ).build();
        // Works like the subject dialog: re-selecting the current status or pressing Cancel
        // returns before the label update and the refresh.
        this.statusFilterDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.mm_status_filter_dialog)
                .viewIdList(R.id.allBtn, R.id.publishedBtn, R.id.notPublishedBtn, R.id.takenOffShelfBtn, R.id.cancelBtn)
                .listener(
                        (position, view) -> {
                            switch (view.getId()) {
                                case R.id.allBtn:
                                    if (statusFilter != STATUS_FILTER_ALL) {
                                        statusFilter = STATUS_FILTER_ALL;
                                    } else return;
                                    break;
                                case R.id.publishedBtn:
                                    if (statusFilter != STATUS_FILTER_PUBLISHED) {
                                        statusFilter = STATUS_FILTER_PUBLISHED;
                                    } else return;
                                    break;
                                case R.id.notPublishedBtn:
                                    if (statusFilter != STATUS_FILTER_NOT_PUBLISHED) {
                                        statusFilter = STATUS_FILTER_NOT_PUBLISHED;
                                    } else return;
                                    break;
                                case R.id.takenOffShelfBtn:
                                    if (statusFilter != STATUS_FILTER_TAKEN_OFF_SHELF) {
                                        statusFilter = STATUS_FILTER_TAKEN_OFF_SHELF;
                                    } else return;
                                    break;
                                default:
                                    return;
                            }
                            updateStatusFilterTv();
                            this.shouldRefresh = true;
                            cdv.refresh();
                        }
                ).build();

        mmAdapter = new MMAdapter(this);
        // The activity is passed as the request stub, the local-data operations and the callback,
        // so the view calls back into call, handleResponse, query, compare, equal and
        // onClearRequestState.
        cdv.config(mmAdapter, this, this, this);

        // Item click depends on item type and progress status. For type 1 items, the listed
        // statuses open the upload page, status 16 shows a toast, and any other status follows the
        // item's router. Type 5 items with the listed statuses do nothing on click.
        mmAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity entity = mmAdapter.getItem(position);
            switch (entity.getItemType()) {
                case 1:
                    LearnVideoModel learnVideoModel = (LearnVideoModel) entity;
                    switch (learnVideoModel.getProgressStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            // Opens the upload page for this item, passing its id as parentId with
                            // parentType 1.
                            ARouter.getInstance()
                                    .build("/publish/uploadFile/UploadFilePage")
                                    .withString("parentId", learnVideoModel.getId())
                                    .withInt("parentType", 1)
                                    .navigation();
                            break;
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            Router.start(learnVideoModel.getRouter());
                            break;

                    }
                    break;
                case 5:
                    MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) entity;
                    switch (majorCourseDBModel.getProgressStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                            break;
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            Router.start(majorCourseDBModel.getRouter());
                            break;
                    }
                    break;
                default:
                    break;
            }
        });
        // Search acts only on the IME search action and only when the trimmed text is not blank;
        // the trimmed text becomes the keyword for the search page. The action is consumed even
        // when blank, and other actions return false so default handling runs.
        inputEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchStr = inputEt.getText().toString();
                if (!TextUtils.isEmpty(searchStr.trim())) {
                    ARouter.getInstance().build("/my/merchandisemanagement/MMSearchGroupPage").withString("keyword", searchStr.trim()).navigation();
                }
                return true;
            }
            return false;
        });
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button appears only when there is text; INVISIBLE keeps its space in
                // the layout so the field does not shift.
                inputEtClearBtn.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Labels are set from the filters, which may already have been overridden by route extras,
        // before the first request goes out.
        updateStatusFilterTv();
        updateSubjectFilterTv();
        // Starts the first load; after this, loads come from cdv.refresh calls made by the filter
        // dialogs and event handlers.
        cdv.doRefreshRequest();
    }

    @OnClick({R.id.titleBackBtn, R.id.subjectFilterLayout, R.id.statusFilterLayout, R.id.inputEtClearBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.subjectFilterLayout:
                // The dialogs are built once and reused, so each show() displays the same instance
                // with an empty fragment tag.
                subjectFilterDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.statusFilterLayout:
                statusFilterDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.inputEtClearBtn:
                inputEt.setText("");
                break;
        }
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        List<String> subjectList = new ArrayList<>();
        switch (subjectFilter) {
            case SUBJECT_FILTER_ALL:
                subjectList = Arrays.asList("video_course", "major_course");
                break;
            case SUBJECT_FILTER_LEARN_VIDEO:
                subjectList = Arrays.asList("video_course");
                break;
            case SUBJECT_FILTER_COURSE:
                subjectList = Arrays.asList("major_course");
                break;
        }
        // Clearing the flag here marks the current filters as picked up by a request, so
        // onClearRequestState will not refresh again.
        this.shouldRefresh = false;
        return ApiManager.getService().merchandiseManagementMoment(20l,
                currentPage,
                subjectList,
                statusFilter,
                1
        );
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult handleResult;
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Moment> momentList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            for (Moment moment : momentList) {
                Moment flatMoment = new Moment(moment);
                switch (flatMoment.getSubjectIndex()) {
                    case 5:
                        resultList.add(LearnVideoModel.parse(flatMoment));
                        break;
                    case 6:
                        resultList.add(MajorCourseDBModel.parse(flatMoment));
                        break;
                }
            }
            handleResult = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }
        return handleResult;
    }

    @Override
    public List query() {
        List localModelList;
        if (statusFilter == STATUS_FILTER_ALL || statusFilter == STATUS_FILTER_NOT_PUBLISHED) {
            try {
                // Before reading, rows in progress statuses 11, 12, 13, 14 or 16 are deleted from
                // both tables. The queries below also exclude these statuses.
                DeleteBuilder<LearnVideoModel, String> learnVideoModelStringDeleteBuilder = LearnVideoModelDao.getDao().deleteBuilder();
                learnVideoModelStringDeleteBuilder
                        .where()
                        .eq("progressStatus", 11)
                        .or()
                        .eq("progressStatus", 13)
                        .or()
                        .eq("progressStatus", 12)
                        .or()
                        .eq("progressStatus", 16)
                        .or()
                        .eq("progressStatus", 14);
                learnVideoModelStringDeleteBuilder.delete();
            } catch (Exception e) {
            }
            try {
                DeleteBuilder<MajorCourseDBModel, String> majorCourseDBModelStringDeleteBuilder = MajorCourseDBModelDao.getDao().deleteBuilder();
                majorCourseDBModelStringDeleteBuilder
                        .where()
                        .eq("progressStatus", 11)
                        .or()
                        .eq("progressStatus", 13)
                        .or()
                        .eq("progressStatus", 12)
                        .or()
                        .eq("progressStatus", 16)
                        .or()
                        .eq("progressStatus", 14);
                majorCourseDBModelStringDeleteBuilder.delete();
            } catch (Exception e) {
            }
            // Reads only the current user's rows with controlOption other than 3. The subject
            // filter picks which of the two tables feed the list; ALL appends learn videos first,
            // then courses.
            localModelList = new LinkedList();
            switch (subjectFilter) {
                case SUBJECT_FILTER_ALL:
                    try {
                        List<LearnVideoModel> LearnVideoModelList = LearnVideoModelDao.getDao().queryBuilder().where()
                                .eq("userId", AccountUtil.getCurrentUser().getId())
                                .and()
                                .ne("controlOption", 3)
                                .and()
                                .ne("progressStatus", 11)
                                .and()
                                .ne("progressStatus", 13)
                                .and()
                                .ne("progressStatus", 12)
                                .and()
                                .ne("progressStatus", 14)
                                .and()
                                .ne("progressStatus", 16)
                                .query();
                        localModelList.addAll(LearnVideoModelList);
                    } catch (Exception e) {
                    }
                    try {
                        List<MajorCourseDBModel> majorCourseDBModelList =
                                MajorCourseDBModelDao.getDao().queryBuilder().where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId())
                                        .and()
                                        .ne("controlOption", 3)
                                        .and()
                                        .ne("progressStatus", 11)
                                        .and()
                                        .ne("progressStatus", 13)
                                        .and()
                                        .ne("progressStatus", 12)
                                        .and()
                                        .ne("progressStatus", 14)
                                        .and()
                                        .ne("progressStatus", 16)
                                        .query();
                        localModelList.addAll(majorCourseDBModelList);
                    } catch (Exception e) {
                    }
                    break;
                case SUBJECT_FILTER_LEARN_VIDEO:
                    try {
                        List<LearnVideoModel> LearnVideoModelList = LearnVideoModelDao.getDao().queryBuilder().where()
                                .eq("userId", AccountUtil.getCurrentUser().getId())
                                .and()
                                .ne("controlOption", 3)
                                .and()
                                .ne("progressStatus", 11)
                                .and()
                                .ne("progressStatus", 13)
                                .and()
                                .ne("progressStatus", 12)
                                .and()
                                .ne("progressStatus", 14)
                                .and()
                                .ne("progressStatus", 16)
                                .query();
                        localModelList.addAll(LearnVideoModelList);
                    } catch (Exception e) {
                    }
                    break;
                case SUBJECT_FILTER_COURSE:
                    try {
                        List<MajorCourseDBModel> majorCourseDBModelList =
                                MajorCourseDBModelDao.getDao().queryBuilder().where()
                                        .eq("userId", AccountUtil.getCurrentUser().getId())
                                        .and()
                                        .ne("controlOption", 3)
                                        .and()
                                        .ne("progressStatus", 11)
                                        .and()
                                        .ne("progressStatus", 13)
                                        .and()
                                        .ne("progressStatus", 12)
                                        .and()
                                        .ne("progressStatus", 14)
                                        .and()
                                        .ne("progressStatus", 16)
                                        .query();
                        localModelList.addAll(majorCourseDBModelList);
                    } catch (Exception e) {
                    }
                    break;
            }
        } else {
            localModelList = new LinkedList();
        }
        return localModelList;
    }

    @Override
    public int compare(Object a, Object b) {
        long aTime = 0;
        long bTime = 0;
        MultiItemEntity aEntity = (MultiItemEntity) a;
        MultiItemEntity bEntity = (MultiItemEntity) b;
        switch (aEntity.getItemType()) {
            case 1:
                LearnVideoModel learnVideoModel = (LearnVideoModel) aEntity;
                aTime = learnVideoModel.getReleaseDate();
                break;
            case 5:
                MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) aEntity;
                aTime = majorCourseDBModel.getReleaseDate();
                break;
            default:
                break;
        }
        switch (bEntity.getItemType()) {
            case 1:
                LearnVideoModel learnVideoModel = (LearnVideoModel) bEntity;
                bTime = learnVideoModel.getReleaseDate();
                break;
            case 5:
                MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) bEntity;
                bTime = majorCourseDBModel.getReleaseDate();
                break;
            default:
                break;
        }
        long result = bTime - aTime;
        // Only the sign of the long difference is returned, so no long-to-int cast can wrap a
        // large gap into the wrong sign.
        return result > 0 ? 1 : (result == 0 ? 0 : -1);
    }

    @Override
    public boolean equal(Object a, Object b) {
        boolean isEqual = false;
        MultiItemEntity aEntity = (MultiItemEntity) a;
        MultiItemEntity bEntity = (MultiItemEntity) b;
        if (aEntity.getItemType() == bEntity.getItemType()) {
            final int itemType = aEntity.getItemType();
            switch (itemType) {
                case 1:
                    LearnVideoModel aLearnVideoModel = (LearnVideoModel) aEntity;
                    LearnVideoModel bLearnVideoModel = (LearnVideoModel) bEntity;
                    if (!TextUtils.isEmpty(aLearnVideoModel.getId()) && !TextUtils.isEmpty(bLearnVideoModel.getId())) {
                        isEqual = aLearnVideoModel.getId().equals(bLearnVideoModel.getId());
                    } else if (!TextUtils.isEmpty(aLearnVideoModel.getGoodsId()) && !TextUtils.isEmpty(bLearnVideoModel.getGoodsId())) {
                        isEqual = aLearnVideoModel.getGoodsId().equals(bLearnVideoModel.getGoodsId());
                    }
                    break;
                case 5:
                    MajorCourseDBModel aMajorCourse = (MajorCourseDBModel) aEntity;
                    MajorCourseDBModel bMajorCourse = (MajorCourseDBModel) bEntity;
                    if (!TextUtils.isEmpty(aMajorCourse.getId()) && !TextUtils.isEmpty(bMajorCourse.getId())) {
                        isEqual = aMajorCourse.getId().equals(bMajorCourse.getId());
                    } else if (!TextUtils.isEmpty(aMajorCourse.getGoodsId()) && !TextUtils.isEmpty(bMajorCourse.getGoodsId())) {
                        isEqual = aMajorCourse.getGoodsId().equals(bMajorCourse.getGoodsId());
                    }
                    break;
            }

        }
        return isEqual;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCopyMajorCourseFinish eventCopyMajorCourseFinish) {
        // Only result code 1 reloads the list; any other copy result leaves it as is.
        final int resultCode = eventCopyMajorCourseFinish.getResultCode();
        if (resultCode == 1) {
            cdv.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMMajorCourseFilter eventMMMajorCourseFilter) {
        cdv.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMLearnVideoFilter eventMMLearnVideoFilter) {
        cdv.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMUploadUpdate eventMMUploadUpdate) {
        // Both broadcast-driven events end here, re-posted as EventPublishProgressStatusUpdate on
        // the adapter's own bus rather than the default one.
        mmAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMMPublishProgressStatusUpdate eventMMPublishProgressStatusUpdate) {
        mmAdapter.getEventBus().post(new EventPublishProgressStatusUpdate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventServerChangeMomentStatus eventServerChangeMomentStatus) {
        if (eventServerChangeMomentStatus.getSubject().equals("major_course")
                || eventServerChangeMomentStatus.getSubject().equals("video_course")
                ) {
            // map the server-side moment status to the local progress status
            int progressStatus;
            switch (eventServerChangeMomentStatus.getTargetStatus()) {
                case 0:
                    progressStatus = 12;
                    break;
                case 1:
                    progressStatus = 13;
                    break;
                case 2:
                    progressStatus = 14;
                    break;
                case 3:
                    progressStatus = 13;
                    break;
                case 4:
                    progressStatus = 11;
                    break;
                case 5:
                    progressStatus = 11;
                    break;
                case 6:
                    progressStatus = 16;
                    break;
                default:
                    progressStatus = 11;
            }
            // The size is read once. The loop stops at the first match, so if several items share
            // a goodsId, only the earliest one is changed.
            final int dataSize = this.mmAdapter.getData().size();
            loopFinish:
            for (int i = 0; i < dataSize; i++) {
                MultiItemEntity multiItemEntity = this.mmAdapter.getItem(i);
                switch (multiItemEntity.getItemType()) {
                    case 1:
                        LearnVideoModel learnVideoModel = (LearnVideoModel) multiItemEntity;
                        if (eventServerChangeMomentStatus.getMomentId().equals(learnVideoModel.getGoodsId())) {
                            // Every mapped value (11, 12, 13, 14, 16) is one that query() deletes,
                            // so this stored row is removed the next time query() runs with the
                            // ALL or NOT_PUBLISHED filter.
                            learnVideoModel.setProgressStatus(progressStatus);
                            learnVideoModel.setRejectReason(eventServerChangeMomentStatus.getMessage());
                            try {
                                // The database update may fail silently; the adapter item is still
                                // replaced below, so the list shows the new status either way.
                                LearnVideoModelDao.getDao().update(learnVideoModel);
                            } catch (Exception e) {
                            }
                            mmAdapter.setData(i, learnVideoModel);
                            break loopFinish;
                        }
                        break;
                    case 5:
                        MajorCourseDBModel majorCourseDBModel = (MajorCourseDBModel) multiItemEntity;
                        if (eventServerChangeMomentStatus.getMomentId().equals(majorCourseDBModel.getGoodsId())) {
                            majorCourseDBModel.setProgressStatus(progressStatus);
                            majorCourseDBModel.setRejectReason(eventServerChangeMomentStatus.getMessage());
                            try {
                                MajorCourseDBModelDao.getDao().update(majorCourseDBModel);
                            } catch (SQLException e) {
                            }
                            mmAdapter.setData(i, majorCourseDBModel);
                            break loopFinish;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handlePublishResult is called even when no result could be read from the intent. Only a
        // non-null result gets its target tab set to -1.
        switch (requestCode) {
            case REQUEST_CODE_PUBLISH:
                PublishResult publishResult = PublishResult.obtainPublishResult(data);
                if (publishResult != null) {
                    publishResult.setTargetTab(-1);
                }
                PublishResult.handlePublishResult(this, publishResult);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Set when a filter changes and cleared when call() builds a request; shared between the
     * dialog listeners, call and onClearRequestState.
     */
    boolean shouldRefresh = false;

    @Override
    public void onClearRequestState() {
        // A flag still set here means the last filter change has not reached a request yet, so the
        // list is reloaded to match the current filters.
        if (this.shouldRefresh) {
            this.cdv.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDeleteSearchMoment eventDeleteSearchMoment) {
        switch (eventDeleteSearchMoment.getParentType()) {
            case 1:
            case 5:
                if (!TextUtils.isEmpty(eventDeleteSearchMoment.getServerId())) {
                    final int dataSize = mmAdapter.getData().size();
                    loopFinish:
                    for (int i = 0; i < dataSize; i++) {
                        if (eventDeleteSearchMoment.getServerId().equals(PublishUtil.extractServerIdFromMultiItemEntity(mmAdapter.getItem(i)))) {
                            mmAdapter.remove(i);
                            break loopFinish;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
