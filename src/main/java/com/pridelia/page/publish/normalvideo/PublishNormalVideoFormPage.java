/*
 * Collects the fields of a video post built from a list of video items (title, cover,
 * introduction, location) and turns a valid form into local database records that a publish step
 * later uploads. The form state lives in formModel: parseIntent takes it from the launching intent
 * and updateView renders it, while sub-pages for title, cover and introduction return values
 * through onActivityResult, which writes them into formModel and re-renders. A broadcast receiver
 * fills locationData once LocationService reports a result. On submit, checkFormValidate gates
 * doPublish, which writes every row in one transaction on a background thread and then leaves the
 * page.
 */
package com.pridelia.page.publish.normalvideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.NormalVideoModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.location.LocationService;
import com.pridelia.location.LocationUtil;
import com.pridelia.location.model.LocationData;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.page.publish.adapter.FormTagAdapter;
import com.pridelia.page.publish.normalvideo.model.PublishNormalVideoFormModel;
import com.pridelia.page.publish.normalvideo.model.PublishNormalVideoItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.track.TrackUtil;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.CancelEditDialogUtil;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UUIDUtil;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.GprsNotificationDialogUtil;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.j256.ormlite.misc.TransactionManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtools.RxNetTool;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@Route(path = "/publish/normalvideo/PublishNormalVideoFormPage")
@Track(value = "发布视频")
public class PublishNormalVideoFormPage extends BaseActivity {

    /**
     * Log tag used by the receiver's error logging.
     */
    public static final String TAG = PublishNormalVideoFormPage.class.getSimpleName();

    /**
     * Request codes passed to sub-pages; onActivityResult switches on them to know which form
     * field the returned data belongs to.
     */
    public static final int REQUEST_CODE_INPUT_TITLE = 1;
    public static final int REQUEST_CODE_SELECT_COVRE = 2;
    public static final int REQUEST_CODE_SELECT_INTEREST = 5;
    public static final int REQUEST_CODE_SELECT_TAG = 9;
    public static final int REQUEST_CODE_INPUT_COURSE_INTRODUCTION = 10;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.tagTv)
    TextView tagTv;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.courseIntroductionTv)
    TextView courseIntroductionTv;
    @BindView(R.id.interestTv)
    TextView interestTv;
    @BindView(R.id.splitVideoTv)
    TextView splitVideoTv;
    @BindView(R.id.tagRv)
    RecyclerView tagRv;

    /**
     * Whatever is injected here is replaced in parseIntent, which reads the same "formModel" extra
     * and falls back to an empty model, so the field is never null after onCreate.
     */
    @Autowired
    PublishNormalVideoFormModel formModel;
    /**
     * Holds the tags shown in tagRv; its data decides whether tagRv or the placeholder tagTv is
     * visible.
     */
    FormTagAdapter formTagAdapter;

    /**
     * Bottom sheet opened from the location row, offering to clear the location or locate again;
     * built once in onCreate and shown on each tap.
     */
    CommonBottomDialogFragment locationOptionDialog;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    BroadcastReceiver broadcastReceiver;

    /**
     * Starts empty, so a post published before any location broadcast arrives, or after the user
     * clears it, serializes an empty LocationData.
     */
    LocationData locationData = new LocationData();

    /**
     * Shared tracker for every analytics event sent from this page, including one sent from the
     * background publish thread.
     */
    TrackEvent trackEvent = new TrackEvent();

    /**
     * Origin of the chosen cover, recomputed after each cover pick; doPublish maps it to a
     * "cover_type" attribute, and the initial value maps to "0" if no cover is ever picked here.
     */
    String mediaSource = "MEDIA_SOURCE_DEFAULT";

    /**
     * Setup order matters: the tag adapter must exist before parseIntent runs, because updateView
     * reads its data, and the location request starts only after the receiver is registered so its
     * result broadcast is not missed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_normal_video_form);
        ButterKnife.bind(this);
        // Must be created before parseIntent below, since updateView calls
        // formTagAdapter.getData().
        formTagAdapter = new FormTagAdapter();
        // Tags scroll horizontally in a single row.
        tagRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        formTagAdapter.bindToRecyclerView(tagRv);
        // Only the delete button inside a tag item is handled; other child clicks fall through the
        // switch with no effect.
        formTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        // Removes the tag at the clicked adapter position.
                        formTagAdapter.remove(position);
                        // After removing the last tag the list is hidden and the placeholder
                        // shown, the same rule updateView applies on each refresh.
                        if (formTagAdapter.getData().isEmpty()) {
                            tagRv.setVisibility(View.INVISIBLE);
                            tagTv.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // Loads formModel from the intent and renders the form for the first time.
        parseIntent(getIntent());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_LOCATION_FINISH");
        // Reacts to the location-finished broadcast by storing the result and showing either the
        // city or a retry prompt.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    // A null action would make this String switch throw; the surrounding catch
                    // logs it instead of crashing the receiver.
                    switch (action) {
                        case "com.pridelia.action.ACTION_LOCATION_FINISH":
                            // Replaces the stored location whether or not locating succeeded, so a
                            // failed attempt also overwrites an earlier result.
                            locationData = LocationService.obtainLocationData(intent);
                            if (locationData.isSuccess()) {
                                locationTv.setText(locationData.getCity());
                            } else {
                                // On failure the row shows a retry hint and a dialog explains the
                                // failure; tapping the row again opens locationOptionDialog, whose
                                // relocate button starts a new attempt.
                                locationTv.setText(R.string.click_retry);
                                LocationUtil.showLocationFailedDialog(PublishNormalVideoFormPage.this);
                            }
                            break;
                    }
                } catch (Exception e) {
                    // Any failure while handling the broadcast is logged with its stack trace and
                    // otherwise ignored.
                    Log.e(TAG, "onReceive:" + Log.getStackTraceString(e));
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
        // First location attempt; its result arrives through the receiver registered just above.
        LocationService.startLocation(this);
        // The three view IDs listed are the clickable buttons of the sheet; only delete and
        // relocate have actions in the listener.
        locationOptionDialog = CommonBottomDialogFragment
                .newBuilder()
                .layoutResId(R.layout.location_option_dialog)
                .viewIdList(Arrays.asList(R.id.deleteLocationBtn, R.id.relocationBtn, R.id.cancelBtn))
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            // Clearing swaps in a fresh empty LocationData and restores the
                            // default address label, so publishing stores an empty location.
                            case R.id.deleteLocationBtn:
                                locationData = new LocationData();
                                locationTv.setText(R.string.address_label);
                                break;
                            // Starts another location attempt with the extra true flag; the result
                            // again comes back through the broadcast receiver.
                            case R.id.relocationBtn:
                                LocationService.startLocation(PublishNormalVideoFormPage.this, true);
                                break;
                        }
                    }
                })
                .build();
    }

    //表单参数检验不通过返回false
    public boolean checkFormValidate() {
        // 不能为空
        boolean formValidate = true;
        // Checks run in order and stop at the first failure, so with both title and cover empty
        // only the title toast appears and the method returns false.
        if (TextUtils.isEmpty(formModel.getTitle())) {
            ToastX.show(R.string.title_can_not_empty);
            formValidate = false;
        } else if (TextUtils.isEmpty(formModel.getCoverUrl())) {
            ToastX.show(R.string.cover_can_not_empty);
            formValidate = false;
        }
        return formValidate;
    }

    /**
     * Unregisters the location receiver; any exception from unregistering is swallowed so
     * super.onDestroy() still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Replaces the whole form state with the intent's "formModel" parcelable, or a new empty model
     * when the extra is absent, then re-renders. locationData, mediaSource and the tag list are
     * left untouched.
     */
    public void parseIntent(Intent intent) {
        formModel = intent.getParcelableExtra("formModel");
        if (formModel == null) {
            formModel = PublishNormalVideoFormModel.newBuilder().build();
        }
        updateView();
    }

    /**
     * A new intent delivered to this running page replaces formModel the same way as at creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    /**
     * Re-renders every form field from formModel and the tag adapter; safe to call repeatedly, and
     * onActivityResult calls it after every result.
     */
    public void updateView() {
        // An empty tag list hides the RecyclerView and shows the placeholder text; INVISIBLE keeps
        // the layout space reserved either way.
        if (formTagAdapter.getData().isEmpty()) {
            tagRv.setVisibility(View.INVISIBLE);
            tagTv.setVisibility(View.VISIBLE);
        } else {
            tagRv.setVisibility(View.VISIBLE);
            tagTv.setVisibility(View.INVISIBLE);
        }
        // Null or empty title and introduction simply render as empty text.
        titleTv.setText(formModel.getTitle());
        courseIntroductionTv.setText(formModel.getCourseIntroduction());
        // Fills the item count into the format string; for example three items in
        // getPublishNormalVideoItemList() formats the string with 3.
        splitVideoTv.setText(String.format(getString(R.string.have_selected_videos_num), formModel.getPublishNormalVideoItemList().size()));
        // With no cover path the image view is hidden; otherwise Glide loads the path, showing the
        // placeholder drawable until the image is ready.
        if (TextUtils.isEmpty(formModel.getCoverUrl())) {
            coverIv.setVisibility(View.INVISIBLE);
        } else {
            coverIv.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(formModel.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
        }
    }

    /**
     * Writes each sub-page's result into formModel only when the result is RESULT_OK, so a
     * cancelled sub-page leaves the field as it was; updateView runs at the end for every request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_INPUT_TITLE:
                if (resultCode == RESULT_OK) {
                    // Title input returns its text under the shared input-string extra; an absent
                    // extra sets the title to null, which later fails validation.
                    formModel.setTitle(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_INPUT_STRING"));
                }
                break;
            case REQUEST_CODE_SELECT_COVRE:
                if (resultCode == RESULT_OK) {
                    // Only the first selected picture is used as the cover; an empty or null
                    // selection keeps the previous cover.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(selectList)) {
                        formModel.setCoverUrl(selectList.get(0).getPath());
                    }
                    // The cover source is recomputed from whichever cover path is current, even
                    // when the selection was empty and the old cover was kept.
                    mediaSource = TrackUtil.detectMediaSource(formModel.getCoverUrl());
                }
                break;
            // Tag selection only records an analytics event on success; the returned data is not
            // read here.
            case REQUEST_CODE_SELECT_TAG:
                if (resultCode == RESULT_OK) {
                    trackEvent.sendEvent(this, "normal_video_add_tag", "普通视频添加标签", true);
                }
                break;
            // Interest selection results are ignored.
            case REQUEST_CODE_SELECT_INTEREST:
                break;
            case REQUEST_CODE_INPUT_COURSE_INTRODUCTION:
                if (resultCode == RESULT_OK) {
                    formModel.setCourseIntroduction(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_INPUT_STRING"));
                }
                break;
            // Unknown request codes go to the superclass, and updateView still runs afterwards.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
        // Refreshes the form from formModel for every result, including cancelled ones.
        updateView();
    }

    /**
     * One handler for the back button, each form row and the submit button; the interest row opens
     * a page whose result onActivityResult ignores.
     */
    @OnClick({R.id.titleBackBtn, R.id.titleLayout, R.id.coverLayout,
            R.id.locationLayout, R.id.interestLayout, R.id.courseIntroductionLayout, R.id.splitVideoLayout, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Goes through the overridden finish(), so leaving by the back button asks for
            // confirmation first.
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.coverLayout:
                // Each video item's own cover is wrapped as a LocalMedia and passed to the picker
                // as extra media, so the user can reuse a cover of one of the videos.
                List<LocalMedia> localMediaList = new LinkedList<>();
                List<PublishNormalVideoItem> publishLearnVideoItemList = formModel.getPublishNormalVideoItemList();
                for (PublishNormalVideoItem publishLearnVideoItem : publishLearnVideoItemList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPictureType("");
                    localMedia.setMimeType(1);
                    localMedia.setPath(publishLearnVideoItem.getCoverUrl());
                    localMediaList.add(localMedia);
                }
                // Opens the image gallery with the camera allowed and without crop or compression,
                // so the returned path is the original file; the result arrives under
                // REQUEST_CODE_SELECT_COVRE.
                PictureSelector
                        .create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .previewImage(false)
                        .isCamera(true)
                        .compress(false)
                        .enableCrop(false)
                        .isZoomAnim(false)
                        .previewEggs(false)
                        .selectionMode(1)
                        .extraMedias(localMediaList)
                        .forResult(REQUEST_CODE_SELECT_COVRE);
                break;
            case R.id.titleLayout:
                // Opens the single-line input page prefilled with the current title and capped at
                // 30 characters; the text comes back under REQUEST_CODE_INPUT_TITLE.
                ARouter.getInstance()
                        .build("/publish/inputtitle/SingleLineInputPage")
                        .withString("pageTitle", getString(R.string.title))
                        .withString("action", getString(R.string.finish))
                        .withString("hint", getString(R.string.please_input_title))
                        .withInt("maxInputNum", 30)
                        .withString("text", formModel.getTitle())
                        .navigation(this, REQUEST_CODE_INPUT_TITLE);
                break;
            // The location row only opens the option sheet; the sheet's buttons do the clearing or
            // relocating.
            case R.id.locationLayout:
                locationOptionDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.interestLayout:
                ARouter.getInstance()
                        .build("/publish/selectinterest/PublishSelectInterestPage")
                        .navigation(this, REQUEST_CODE_SELECT_INTEREST);
                break;
            // Opens the multi-line input prefilled with the current introduction, capped at 100
            // characters; the result returns under REQUEST_CODE_INPUT_COURSE_INTRODUCTION.
            case R.id.courseIntroductionLayout:
                ARouter.getInstance()
                        .build("/publish/inputintroduction/InputIntroductionPage")
                        .withString("text", formModel.getCourseIntroduction())
                        .withString("title", StringUtils.getString(R.string.video_set_introduction))
                        .withInt("maxInputNum", 100)
                        .navigation(this, REQUEST_CODE_INPUT_COURSE_INTRODUCTION);

                break;
            // Logs the edit event, then opens the item editing page with the current formModel and
            // edit set to true.
            case R.id.splitVideoLayout:
                trackEvent.sendEvent(this, "normal_video_mod_split_video", "修改普通视频分集视频", true);
                // Launched without a request code, so onActivityResult receives nothing from this
                // page.
                ARouter.getInstance()
                        .build("/publish/normalvideo/PublishNormalVideoPage")
                        .withParcelable("formModel", formModel)
                        .withBoolean("edit", true)
                        .navigation();
                break;
            // Publishing starts only when title and cover are both set.
            case R.id.submitBtn:
                if (checkFormValidate()) {
                    doPublish();
                }
                break;
        }
    }

    /**
     * Persists the form as upload records and hands off to the publish process. When the device is
     * not on Wi-Fi and the data-usage notification setting is on, the same work runs only after
     * the user confirms in a dialog; otherwise it runs at once. Both paths perform the same
     * background transaction and the same completion steps.
     */
    private void doPublish() {
        // Wi-Fi, or the notification setting turned off, skips the confirmation and goes straight
        // to the else branch.
        if (!RxNetTool.isWifi(this) && ConfigUltis.isEnableGprsNotification()) {
            // Cancelling this dialog does nothing, leaving the form open and unchanged.
            GprsNotificationDialogUtil
                    .createPublishBuilder(this)
                    .setPositiveButton(R.string.confirm_upload, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Database writes run in doInBackground off the main thread; the
                            // loading dialog is shown and dismissed on the main thread around
                            // them.
                            new AsyncTask<Object, Object, Object>() {

                                LoadingDialog loadingDialog;

                                @Override
                                protected void onPreExecute() {
                                    loadingDialog = LoadingDialog
                                            .newBuilder()
                                            .with(PublishNormalVideoFormPage.this)
                                            .message(R.string.text_process)
                                            .show();
                                }

                                // Returns null on success or the caught exception on failure, so
                                // onPostExecute can tell the outcomes apart by type.
                                @Override
                                protected Object doInBackground(Object... params) {
                                    try {
                                        // All rows below are created inside one ORMLite
                                        // transaction, which rolls back if the callable throws, so
                                        // a failure part-way leaves none of the post's rows saved.
                                        return TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                                                new Callable<Object>() {
                                                    @Override
                                                    public Object call() throws Exception {
                                                        // A fresh UUID is the post's ID, which every
                                                        // UploadFile row below stores as its parentId; the
                                                        // release date is the current time in milliseconds,
                                                        // the location is the stored LocationData as a JSON
                                                        // string, and videoNum equals the item count, 0 for
                                                        // an empty list.
                                                        NormalVideoModel normalVideoModel = NormalVideoModel
                                                                .newBuilder()
                                                                .id(UUIDUtil.generate())
                                                                .userId(AccountUtil.getCurrentUser().getId())
                                                                .releaseDate(System.currentTimeMillis())
                                                                .controlOption(1)
                                                                .introduction(formModel.getCourseIntroduction())
                                                                .title(formModel.getTitle())
                                                                .location(JSON.toJSONString(locationData))
                                                                .progressStatus(1)
                                                                .videoNum(formModel.getPublishNormalVideoItemList().size())
                                                                .build();
                                                        // Upload record for the post's cover: the store key
                                                        // is derived from the local cover path and the size
                                                        // is read from the file on disk.
                                                        UploadFile normalVideoCover = UploadFile
                                                                .newBuilder()
                                                                .userId(AccountUtil.getCurrentUser().getId())
                                                                .fileLocalUrl(formModel.getCoverUrl())
                                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(formModel.getCoverUrl()))
                                                                .fileType(2)
                                                                .parentId(normalVideoModel.getId())
                                                                .parentType(2)
                                                                .totalSize(FileUtil.getFileSize(formModel.getCoverUrl()))
                                                                .controlOption(1)
                                                                .progressStatus(4)
                                                                .build();
                                                        // The cover row is built and saved before the post
                                                        // so its store key and local path can be copied onto
                                                        // the post below.
                                                        UploadFileDao.getDao().create(normalVideoCover);
                                                        normalVideoModel.setCoverStoreKey(normalVideoCover.getStoreKey());
                                                        normalVideoModel.setCoverUrl(normalVideoCover.getFileLocalUrl());
                                                        // The post row is inserted only after its cover
                                                        // fields are filled in.
                                                        NormalVideoModelDao.getDao().create(normalVideoModel);
                                                        List<PublishNormalVideoItem> videoItemList = formModel.getPublishNormalVideoItemList();
                                                        // Each video item yields two rows, its cover image
                                                        // and its video, both linked to the post through
                                                        // parentId; an empty list adds no rows.
                                                        for (PublishNormalVideoItem videoItem : videoItemList) {
                                                            // The item's cover record is built first because the
                                                            // video record below copies its store key and local
                                                            // path.
                                                            UploadFile videoCover = UploadFile
                                                                    .newBuilder()
                                                                    .userId(AccountUtil.getCurrentUser().getId())
                                                                    .fileLocalUrl(videoItem.getCoverUrl())
                                                                    .fileType(2)
                                                                    .storeKey(PublishUtil.generatePhotoFileStoreKey(videoItem.getCoverUrl()))
                                                                    .parentId(normalVideoModel.getId())
                                                                    .parentType(2)
                                                                    .totalSize(FileUtil.getFileSize(videoItem.getCoverUrl()))
                                                                    .controlOption(1)
                                                                    .progressStatus(4)
                                                                    .build();
                                                            UploadFileDao.getDao().create(videoCover);
                                                            // Video record: size and duration come from the item
                                                            // itself rather than from the file, and the record
                                                            // carries the item title plus a link to its cover
                                                            // through coverStoreKey and coverUrl.
                                                            UploadFile video = UploadFile
                                                                    .newBuilder()
                                                                    .userId(AccountUtil.getCurrentUser().getId())
                                                                    .fileLocalUrl(videoItem.getVideoUrl())
                                                                    .fileType(1)
                                                                    .storeKey(PublishUtil.generateVideoFileStoreKey(videoItem.getVideoUrl()))
                                                                    .parentId(normalVideoModel.getId())
                                                                    .parentType(2)
                                                                    .totalSize(videoItem.getSize())
                                                                    .duration(videoItem.getDuration())
                                                                    .controlOption(1)
                                                                    .progressStatus(1)
                                                                    .title(videoItem.getTitle())
                                                                    .coverStoreKey(videoCover.getStoreKey())
                                                                    .coverUrl(videoCover.getFileLocalUrl())
                                                                    .build();
                                                            UploadFileDao.getDao().create(video);
                                                        }
                                                        // Maps the cover source to a "cover_type" analytics
                                                        // attribute; a value matching none of the four cases
                                                        // leaves the map empty.
                                                        Map<String, String> attrs = new HashMap<>();
                                                        // For example a cover whose source was detected as
                                                        // album sends cover_type "3", and an unchanged
                                                        // default source sends "0".
                                                        switch (mediaSource) {
                                                            case "MEDIA_SOURCE_ALBUM":
                                                                attrs.put("cover_type", "3");
                                                                break;
                                                            case "MEDIA_SOURCE_CAMERA_SHOT":
                                                                attrs.put("cover_type", "1");
                                                                break;
                                                            case "MEDIA_SOURCE_DEFAULT":
                                                                attrs.put("cover_type", "0");
                                                                break;
                                                            case "MEDIA_SOURCE_SUB_VIDEO_COVER":
                                                                attrs.put("cover_type", "2");
                                                                break;
                                                        }
                                                        // Sent from the background thread once every row has
                                                        // been created.
                                                        trackEvent.sendEvent(PublishNormalVideoFormPage.this, "select_normal_video_cover_type", "选择的普通视频封面的类型", attrs);
                                                        // Null marks success for onPostExecute.
                                                        return null;
                                                    }
                                                });
                                    } catch (Exception e) {
                                        // Returned instead of thrown so the message reaches the
                                        // user through onPostExecute.
                                        return e;
                                    }
                                }

                                @Override
                                protected void onPostExecute(Object o) {
                                    // Dismissed first so the dialog never stays up, whatever the
                                    // outcome.
                                    loadingDialog.dismiss();
                                    // On failure the form stays open for another try, and the
                                    // toast shows the exception message.
                                    if (o instanceof Exception) {
                                        ToastX.show(((Exception) o).getMessage());
                                    } else {
                                        // Starts uploading the records just saved, then tells the
                                        // user publishing is under way.
                                        PublishUtil.startPublish();
                                        ToastX.show(R.string.publishing_normal_video_wait_a_second);
                                        // Calls the superclass finish directly to skip the
                                        // cancel-confirmation dialog of the overridden finish().
                                        PublishNormalVideoFormPage.super.finish();
                                        // After leaving the form, opens the current user's page.
                                        ARouter.getInstance()
                                                .build("/user/UserPage")
                                                .withString("userId", AccountUtil.getCurrentUser().getId())
                                                .navigation();
                                    }
                                }
                            }.execute();
                        }
                    }).setNegativeButton(R.string.cancel, null).create().show();
        } else {
            // Same background save as in the confirmed branch above, run without asking because
            // the device is on Wi-Fi or the notification setting is off.
            new AsyncTask<Object, Object, Object>() {

                LoadingDialog loadingDialog;

                @Override
                protected void onPreExecute() {
                    loadingDialog = LoadingDialog
                            .newBuilder()
                            .with(PublishNormalVideoFormPage.this)
                            .message(R.string.text_process)
                            .show();
                }

                @Override
                protected Object doInBackground(Object... params) {
                    try {
                        // One transaction again, so either all of the post's rows are saved or
                        // none.
                        return TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(),
                                new Callable<Object>() {
                                    @Override
                                    public Object call() throws Exception {
                                        // Post record with a new UUID; its ID becomes the parentId
                                        // of every upload row created below.
                                        NormalVideoModel normalVideoModel = NormalVideoModel
                                                .newBuilder()
                                                .id(UUIDUtil.generate())
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .releaseDate(System.currentTimeMillis())
                                                .controlOption(1)
                                                .introduction(formModel.getCourseIntroduction())
                                                .title(formModel.getTitle())
                                                .location(JSON.toJSONString(locationData))
                                                .progressStatus(1)
                                                .videoNum(formModel.getPublishNormalVideoItemList().size())
                                                .build();
                                        // Cover upload record for the post, saved before the post
                                        // so the post can copy its store key and path.
                                        UploadFile normalVideoCover = UploadFile
                                                .newBuilder()
                                                .userId(AccountUtil.getCurrentUser().getId())
                                                .fileLocalUrl(formModel.getCoverUrl())
                                                .storeKey(PublishUtil.generatePhotoFileStoreKey(formModel.getCoverUrl()))
                                                .fileType(2)
                                                .parentId(normalVideoModel.getId())
                                                .parentType(2)
                                                .totalSize(FileUtil.getFileSize(formModel.getCoverUrl()))
                                                .controlOption(1)
                                                .progressStatus(4)
                                                .build();
                                        UploadFileDao.getDao().create(normalVideoCover);
                                        normalVideoModel.setCoverStoreKey(normalVideoCover.getStoreKey());
                                        normalVideoModel.setCoverUrl(normalVideoCover.getFileLocalUrl());
                                        // Inserted after its cover fields are set from
                                        // normalVideoCover.
                                        NormalVideoModelDao.getDao().create(normalVideoModel);
                                        List<PublishNormalVideoItem> videoItemList = formModel.getPublishNormalVideoItemList();
                                        // Two rows per item: its cover, then its video, which
                                        // references that cover's store key and local path.
                                        for (PublishNormalVideoItem videoItem : videoItemList) {
                                            UploadFile videoCover = UploadFile
                                                    .newBuilder()
                                                    .userId(AccountUtil.getCurrentUser().getId())
                                                    .fileLocalUrl(videoItem.getCoverUrl())
                                                    .fileType(2)
                                                    .storeKey(PublishUtil.generatePhotoFileStoreKey(videoItem.getCoverUrl()))
                                                    .parentId(normalVideoModel.getId())
                                                    .parentType(2)
                                                    .totalSize(FileUtil.getFileSize(videoItem.getCoverUrl()))
                                                    .controlOption(1)
                                                    .progressStatus(4)
                                                    .build();
                                            UploadFileDao.getDao().create(videoCover);
                                            // Video size and duration come from the item; the
                                            // title and cover link are copied onto the record.
                                            UploadFile video = UploadFile
                                                    .newBuilder()
                                                    .userId(AccountUtil.getCurrentUser().getId())
                                                    .fileLocalUrl(videoItem.getVideoUrl())
                                                    .fileType(1)
                                                    .storeKey(PublishUtil.generateVideoFileStoreKey(videoItem.getVideoUrl()))
                                                    .parentId(normalVideoModel.getId())
                                                    .parentType(2)
                                                    .totalSize(videoItem.getSize())
                                                    .duration(videoItem.getDuration())
                                                    .controlOption(1)
                                                    .progressStatus(1)
                                                    .title(videoItem.getTitle())
                                                    .coverStoreKey(videoCover.getStoreKey())
                                                    .coverUrl(videoCover.getFileLocalUrl())
                                                    .build();
                                            UploadFileDao.getDao().create(video);
                                        }
                                        // Same cover-source mapping as the confirmed branch; an
                                        // unmatched source sends an empty attribute map.
                                        Map<String, String> attrs = new HashMap<>();
                                        switch (mediaSource) {
                                            case "MEDIA_SOURCE_ALBUM":
                                                attrs.put("cover_type", "3");
                                                break;
                                            case "MEDIA_SOURCE_CAMERA_SHOT":
                                                attrs.put("cover_type", "1");
                                                break;
                                            case "MEDIA_SOURCE_DEFAULT":
                                                attrs.put("cover_type", "0");
                                                break;
                                            case "MEDIA_SOURCE_SUB_VIDEO_COVER":
                                                attrs.put("cover_type", "2");
                                        }
                                        // Records the cover type from the background thread after
                                        // all rows are created.
                                        trackEvent.sendEvent(PublishNormalVideoFormPage.this, "select_normal_video_cover_type", "选择的普通视频封面的类型", attrs);
                                        return null;
                                    }
                                });
                    } catch (Exception e) {
                        // Caught failures are handed to onPostExecute for display.
                        return e;
                    }
                }

                @Override
                protected void onPostExecute(Object o) {
                    // Success starts publishing, closes the form without the confirmation prompt
                    // and opens the user's page; failure shows the exception message.
                    loadingDialog.dismiss();
                    if (o instanceof Exception) {
                        ToastX.show(((Exception) o).getMessage());
                    } else {
                        PublishUtil.startPublish();
                        ToastX.show(R.string.publishing_normal_video_wait_a_second);
                        // Bypasses the overridden finish() so no cancel dialog appears after a
                        // successful save.
                        PublishNormalVideoFormPage.super.finish();
                        ARouter.getInstance()
                                .build("/user/UserPage")
                                .withString("userId", AccountUtil.getCurrentUser().getId())
                                .navigation();
                    }
                }
            }.execute();
        }
    }

    /**
     * Every call to finish() on this page, including the back button's, asks the user to confirm
     * discarding the form; only the positive button actually closes the page.
     */
    @Override
    public void finish() {
      CancelEditDialogUtil.newbuilder(this)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The superclass finish is needed here, since calling finish() would show
                        // this dialog again; the cancel event is logged after closing.
                        PublishNormalVideoFormPage.super.finish();
                        trackEvent.sendEvent(PublishNormalVideoFormPage.this, "cancel_publish_normal_video", "取消发布普通视频");
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            // Cancelling only dismisses the dialog, keeping the page and the form as they are.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }
}
