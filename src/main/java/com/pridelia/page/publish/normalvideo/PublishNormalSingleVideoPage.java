/*
 * Runs the screen for publishing one ordinary video: it opens the video picker right away, then
 * collects a title, interest tags, a location and a cover for the chosen clip. Picker, cover,
 * interest and location results all land in the shared formModel or locationData and are redrawn
 * by updateView. Publishing runs in order: the form check, a server-side sensitive-word check in
 * CheckSensitiveWordTask, an optional confirmation when not on Wi-Fi, and then PublishAsyncTask.
 * That last task writes the post record and its upload-file records to the local database in one
 * transaction before the upload starts and the page closes.
 */
package com.pridelia.page.publish.normalvideo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.NormalVideoModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.location.LocationService;
import com.pridelia.location.LocationUtil;
import com.pridelia.location.model.LocationData;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.page.publish.normalvideo.adapter.InterestAdapter;
import com.pridelia.page.publish.normalvideo.model.PublishNormalVideoFormModel;
import com.pridelia.page.publish.normalvideo.model.PublishNormalVideoItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.track.TrackUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.CancelEditDialogUtil;
import com.pridelia.utils.EditTextAutoMoveCursorToEndFocusChangeListener;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.ExcludeEnterInputFilter;
import com.pridelia.utils.ExcludeSpaceInputFilter;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UUIDUtil;
import com.pridelia.utils.VideoUtil;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.GprsNotificationDialogUtil;
import com.pridelia.utils.widget.RoundCornerImageView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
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

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 发布普通单个视频
 */
@Route(path = "/publish/normalvideo/PublishNormalSingleVideoPage", extras = 17)
public class PublishNormalSingleVideoPage extends AppCompatActivity {
    /**
     * These request codes are passed to the picker and router calls below, and onActivityResult
     * switches on them to route each result back to the right branch.
     */
    public static final int REQUEST_CODE_SELECT_VIDEO = 1;
    public static final int REQUEST_CODE_SELECT_COVER = 2;
    public static final int REQUEST_CODE_SELECT_INTEREST = 4;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.dividerLine1)
    View dividerLine1;
    @BindView(R.id.titleBarLayout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.inputNumTv)
    TextView inputNumTv;
    @BindView(R.id.maxInputNumTv)
    TextView maxInputNumTv;
    @BindView(R.id.inputNumLayout)
    LinearLayout inputNumLayout;

    @BindView(R.id.interestIv)
    ImageView interestIv;
    @BindView(R.id.interestTv)
    TextView interestTv;
    @BindView(R.id.interestRv)
    RecyclerView interestRv;
    @BindView(R.id.interestLayout)
    LinearLayout interestLayout;

    @BindView(R.id.locationIv)
    ImageView locationIv;
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.locationLayout)
    LinearLayout locationLayout;
    @BindView(R.id.containerLayout)
    View containerLayout;
    @BindView(R.id.roundCornerImageView)
    RoundCornerImageView roundCornerImageView;
    @BindView(R.id.editCoverLayout)
    LinearLayout editCoverLayout;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.buttonPanel)
    ConstraintLayout buttonPanel;
    /**
     * ARouter fills this in during onCreate from the launching navigation; it stays null if the
     * caller passed no form, and onCreate then closes the page. Every later method reads and
     * writes the draft through it.
     */
    @Autowired
    PublishNormalVideoFormModel formModel = null;

    InterestAdapter interestAdapter;

    /**
     * Caps the title length and reports the current count to inputNumTv; it is created in init and
     * installed last in the title's filter chain.
     */
    InputNumFilter inputNumFilter;
    CommonBottomDialogFragment locationOptionDialog;
    /**
     * Listens for the location-finished broadcast; it is only registered in onActivityResult after
     * the first video is picked, so onDestroy must cope with it never having been registered.
     */
    BroadcastReceiver receiver;
    /**
     * Starts empty and is replaced by each location broadcast, or reset when the user deletes the
     * location or locating fails; PublishAsyncTask serialises it to JSON as the post's location.
     */
    LocationData locationData = new LocationData();
    TrackEvent trackEvent = new TrackEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_normal_single_video);
        // Views must be bound before init and updateView touch them, and injection must run before
        // the null check on formModel.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (formModel == null) {
            ToastX.show(R.string.unknown_error);
            // super.finish skips the overridden finish, so the page closes without the
            // discard-edit confirmation dialog.
            super.finish();
            return;
        }

        init();
        updateView();
        // The picker opens as soon as the page is shown; if the user cancels it without a video,
        // onActivityResult closes the page.
        doSelectVideo();
    }

    /**
     * Sets up the interest chip list, the title input rules and the location dialog and receiver;
     * it must run before updateView, which uses interestAdapter.
     */
    public void init() {
        interestAdapter = new InterestAdapter();
        interestRv.setLayoutManager(ChipsLayoutManager.newBuilder(this).build());
        interestAdapter.bindToRecyclerView(interestRv);
        // Tapping a chip removes that interest from the adapter; any exception from the removal,
        // such as a stale position, is swallowed.
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    interestAdapter.remove(position);
                } catch (Exception e) {
                }
            }
        });

        // The limit of 30 matches the maximum shown in maxInputNumTv below.
        inputNumFilter = new InputNumFilter(30, false);
        inputNumFilter.setListener(new InputNumFilter.Listener() {
            @Override
            public void inputNum(int num) {
                inputNumTv.setText(String.valueOf(num));
            }
        });
        inputNumTv.setText("0");
        maxInputNumTv.setText(String.valueOf(30));
        titleEt.setFilters(new InputFilter[]{new ExcludeEnterInputFilter(), new ExcludeEmojiInputFilter(), new ExcludeSpaceInputFilter(), inputNumFilter});
        titleEt.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // The loop scans from the end and deletes only the last newline, then returns.
                // Deleting changes the Editable, which fires afterTextChanged again, so the loop
                // repeats until no newline is left. Only then does the text reach formModel.
                for (int i = s.length() - 1; i >= 0; i--) {
                    if (s.charAt(i) == '\n') {
                        s.delete(i, i + 1);
                        return;
                    }
                }
                // The title is stored on every edit, so checkFormValidate and the publish tasks
                // always read the current field text.
                formModel.setTitle(s.toString());
            }
        });
        titleEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());
        // The bottom dialog reports clicks on the three listed view ids; the cancel button reaches
        // the default branch and does nothing in this listener.
        locationOptionDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.location_option_dialog)
                .viewIdList(Arrays.asList(R.id.deleteLocationBtn, R.id.relocationBtn, R.id.cancelBtn))
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.deleteLocationBtn:
                                // A fresh LocationData counts as "no location", and updateView
                                // then shows its empty city.
                                locationData = new LocationData();
                                updateView();
                                break;
                            case R.id.relocationBtn:
                                // Restarts location with the extra flag set; the result comes back
                                // through the same broadcast receiver.
                                LocationService.startLocation(PublishNormalSingleVideoPage.this, true);
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    // A null action would make this string switch throw a NullPointerException,
                    // which the catch below treats as a failed location.
                    switch (action) {
                        case "com.pridelia.action.ACTION_LOCATION_FINISH":
                            locationData = intent.getParcelableExtra("com.pridelia.extra.EXTRA_LOCATION_DATA");
                            // A broadcast that says locating failed is turned into an exception,
                            // so every failure path shares the catch block.
                            if (!locationData.isSuccess()) {
                                throw new Exception("定位失败");
                            }
                            updateView();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Any failure, including a missing extra that leaves locationData null, resets
                    // to an empty location, so publishing never serialises a null.
                    locationData = new LocationData();
                    locationTv.setText(R.string.click_retry);
                    LocationUtil.showLocationFailedDialog(PublishNormalSingleVideoPage.this);
                }
            }
        };
    }


    @Override
    protected void onPause() {
        // Focus moves off the title field to the container before the page pauses.
        containerLayout.requestFocus();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering throws if the receiver was never registered, which happens when no video
        // was picked; the exception is ignored.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Redraws every field from formModel and locationData. It runs after init, after each picker,
     * cover or interest result, and after location changes. Setting the title text fires the text
     * watcher, which writes the same value back into formModel.
     */
    public void updateView() {
        if (!TextUtils.isEmpty(formModel.getTitle())) {
            titleEt.setText(formModel.getTitle());
        } else {
            titleEt.setText("");
        }
        // The chips always mirror formModel's interest list, and the list is hidden when it has no
        // entries.
        interestAdapter.setNewData(formModel.getInterestList());
        if (ListUtil.isEmpty(interestAdapter.getData())) {
            interestRv.setVisibility(View.GONE);
        } else {
            interestRv.setVisibility(View.VISIBLE);
        }
        locationTv.setText(locationData.getCity());
        GlideUtil.with(PublishNormalSingleVideoPage.this)
                .loadCover(formModel.getCoverUrl())
                .into(roundCornerImageView);
        // With no video yet, the duration label and the edit-cover control are hidden but keep
        // their space. Because the edit-cover control only shows once a video exists,
        // doSelectCover can read item 0.
        if (ListUtil.isEmpty(formModel.getPublishNormalVideoItemList())) {
            durationTv.setVisibility(View.INVISIBLE);
            editCoverLayout.setVisibility(View.INVISIBLE);
        } else {
            editCoverLayout.setVisibility(View.VISIBLE);
            durationTv.setVisibility(View.VISIBLE);
            // Only the first item's duration is shown, because this page handles a single video.
            durationTv.setText(StringUtils.formatMediaDurationMS(formModel.getPublishNormalVideoItemList().get(0).getDuration()));
        }
    }

    /**
     * The picker result comes back to onActivityResult under REQUEST_CODE_SELECT_VIDEO; picking
     * again replaces the current video there.
     */
    public void doSelectVideo() {
        PictureSelector.create(PublishNormalSingleVideoPage.this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enableCrop(false)
                .isCamera(true)
                .compress(false)
                .imageSpanCount(4)
                // 1 GB
                .maxSize(1073741824L)
                .forResult(REQUEST_CODE_SELECT_VIDEO);
    }

    /**
     * Sends the first video's local path to the cover selection page; the chosen frame's URL
     * returns under REQUEST_CODE_SELECT_COVER.
     */
    public void doSelectCover() {
        ARouter.getInstance().build("/publish/selectvideocover/SelectVideoCoverPage")
                .withString("videoUrl", formModel.getPublishNormalVideoItemList().get(0).getVideoUrl())
                .navigation(PublishNormalSingleVideoPage.this, REQUEST_CODE_SELECT_COVER);
    }

    public void doPublish() {
        // The sensitive-word task calls executePublish only when the server accepts the text, so a
        // failed check stops publishing.
        if (checkFormValidate()) {
            // 检测是否含有敏感词
            new CheckSensitiveWordTask(formModel).execute();
        }
    }

    public void executePublish() {
        // The confirmation dialog appears only when the device is not on Wi-Fi and the setting is
        // enabled; otherwise publishing starts at once. Choosing cancel in the dialog leaves the
        // draft as it is.
        if (!RxNetTool.isWifi(PublishNormalSingleVideoPage.this) && ConfigUltis.isEnableGprsNotification()) {
            GprsNotificationDialogUtil.createPublishBuilder(PublishNormalSingleVideoPage.this)
                    .setPositiveButton(R.string.confirm_upload, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new PublishAsyncTask().execute();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create().show();
        } else {
            new PublishAsyncTask().execute();
        }
    }

    /**
     * Every route out of the page that calls finish, including the back button here, first asks
     * the user to confirm discarding the draft. Code paths that must close at once call
     * super.finish directly.
     */
    @Override
    public void finish() {
        CancelEditDialogUtil
                .newbuilder(PublishNormalSingleVideoPage.this)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PublishNormalSingleVideoPage.super.finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    /**
     * One handler serves all the clickable views, and the switch dispatches on the view id.
     */
    @OnClick({R.id.titleBackBtn, R.id.publishBtn, R.id.locationLayout, R.id.interestLayout, R.id.roundCornerImageView, R.id.editCoverLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.publishBtn:
                doPublish();
                break;
            case R.id.locationLayout:
                // The dialog's buttons are handled by the listener built in init.
                locationOptionDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.interestLayout:
                // The current interest and industry lists are passed as the pre-selection; the
                // edited lists come back under REQUEST_CODE_SELECT_INTEREST.
                ARouter.getInstance().build("/interest/selectpublishinterest/SelectPublishInterestPage")
                        .withObject("selectedInterestList", formModel.getInterestList())
                        .withObject("publishIndustryList", formModel.getIndustryList())
                        .navigation(PublishNormalSingleVideoPage.this, REQUEST_CODE_SELECT_INTEREST);
                break;
            case R.id.roundCornerImageView:
                // Tapping the cover reopens the video picker, so the user can swap the video.
                doSelectVideo();
                break;
            case R.id.editCoverLayout:
                doSelectCover();
                break;
            default:
                break;
        }
    }

    /**
     * Checks only the title and then the interests, in that order, and shows the toast for the
     * first rule that fails. Location and cover are not required.
     */
    public boolean checkFormValidate() {
        if (TextUtils.isEmpty(formModel.getTitle())) {
            ToastX.show(R.string.title_can_not_empty);
            return false;
        } else if (ListUtil.isEmpty(formModel.getInterestList())) {
            ToastX.show(R.string.interest_can_not_empty);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    // An empty item list means this is the first pick, so location is started once
                    // here. A later re-pick does not register the receiver a second time.
                    if (ListUtil.isEmpty(formModel.getPublishNormalVideoItemList())) {
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.pridelia.action.ACTION_LOCATION_FINISH");
                        registerReceiver(receiver, intentFilter);
                        LocationService.startLocation(PublishNormalSingleVideoPage.this);
                    }
                    // Each picked file becomes an item with its path, duration and file size. Its
                    // source is sent as a tracking event, and sources other than camera or album
                    // send nothing.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(selectList)) {
                        List<PublishNormalVideoItem> publishLearnVideoItemList = new LinkedList<>();
                        for (LocalMedia media : selectList) {
                            publishLearnVideoItemList.add(PublishNormalVideoItem.newBuilder()
                                    .videoUrl(media.getPath())
                                    .duration(media.getDuration())
                                    .size(FileUtil.getFileSize(media.getPath()))
                                    .build());
                            String recordType = TrackUtil.detectMediaSource(media.getPath());
                            switch (recordType) {
                                case "MEDIA_SOURCE_CAMERA_SHOT":
                                    trackEvent.sendEvent(PublishNormalSingleVideoPage.this, "normal_video_add_record_video", "normal_video_add_record_video");
                                    break;
                                case "MEDIA_SOURCE_ALBUM":
                                    trackEvent.sendEvent(PublishNormalSingleVideoPage.this, "normal_video_add_no_rec_video", "normal_video_add_no_rec_video");
                                    break;
                            }
                        }

                        // Cover frames are pulled from the video files on a background thread
                        // behind a loading dialog, so the screen stays responsive during
                        // extraction.
                        new AsyncTask<List<PublishNormalVideoItem>, Object, List<PublishNormalVideoItem>>() {
                            LoadingDialog loadingDialog;

                            @Override
                            protected void onPreExecute() {
                                loadingDialog = LoadingDialog.newBuilder()
                                        .with(PublishNormalSingleVideoPage.this)
                                        .message(R.string.text_process)
                                        .show();

                            }

                            @Override
                            protected List<PublishNormalVideoItem> doInBackground(List<PublishNormalVideoItem>... params) {
                                List<PublishNormalVideoItem> itemList = params[0];
                                for (PublishNormalVideoItem item : itemList) {
                                    // Uses the frame at time 0 of each video as its default cover.
                                    item.setCoverUrl(VideoUtil.getVideoCover(item.getVideoUrl(), 0L));
                                }
                                return itemList;
                            }

                            @Override
                            protected void onPostExecute(List<PublishNormalVideoItem> list) {
                                loadingDialog.dismiss();
                                // The form's cover defaults to the first item's frame; a later
                                // cover choice overwrites both.
                                formModel.setCoverUrl(list.get(0).getCoverUrl());
                                // Clearing and refilling the list replaces any previously picked
                                // video instead of adding to it, which keeps videoNum at the count
                                // just picked.
                                formModel.getPublishNormalVideoItemList().clear();
                                formModel.getPublishNormalVideoItemList().addAll(list);
                                updateView();
                            }
                        }.execute(publishLearnVideoItemList);
                    }
                } else {
                    // Cancelling the picker closes the page without the confirmation dialog only
                    // when there is still no video. After a video exists, a cancelled re-pick
                    // leaves the draft unchanged.
                    if (ListUtil.isEmpty(formModel.getPublishNormalVideoItemList())) {
                        super.finish();
                    }
                }
                break;
            case REQUEST_CODE_SELECT_COVER:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned cover URL is written to both the single item and the form,
                    // because PublishAsyncTask stores both as separate cover uploads.
                    PublishNormalVideoItem item = formModel.getPublishNormalVideoItemList().get(0);
                    item.setCoverUrl(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_VIDEO_COVER_URL"));
                    formModel.setCoverUrl(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_VIDEO_COVER_URL"));
                    updateView();
                    trackEvent.sendEvent(PublishNormalSingleVideoPage.this, "fin_select_normal_video_cover", "完成选择普通视频子视频封面");
                    Map<String, String> attrs = new HashMap<>();
                    attrs.put("action_type", "2");
                    trackEvent.sendEvent(PublishNormalSingleVideoPage.this, "normal_video_mod_sub_video_act", "修改普通视频分集视频动作", attrs, true);
                } else {
                    trackEvent.sendEvent(PublishNormalSingleVideoPage.this, "unsel_normal_video_sub_cover", "取消选择普通视频子视频封面");
                }
                break;
            case REQUEST_CODE_SELECT_INTEREST:
                if (resultCode == Activity.RESULT_OK) {
                    // Both lists from the interest page replace the form's lists outright rather
                    // than being merged.
                    List<Interest> interestList = data.getParcelableArrayListExtra("com.pridelia.action.ACTION_INTEREST_DATA");
                    List<Interest> industryList = data.getParcelableArrayListExtra("com.pridelia.action.ACTION_INDUSTRY_DATA");
                    formModel.setInterestList(interestList);
                    formModel.setIndustryList(industryList);
                    updateView();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Writes the draft to the local database behind a loading dialog. On success it starts the
     * upload, closes the page and opens the next page. On failure it shows the error and keeps the
     * page open so the user can retry.
     */
    class PublishAsyncTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(PublishNormalSingleVideoPage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // All inserts run in one ORMLite transaction, so an exception in any step rolls
                // back the earlier rows. The exception is then returned as the task result.
                return TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        // A new id is generated for each publish, and the upload rows below point
                        // at it through parentId. For one video the transaction writes one post
                        // row and three upload rows: the post cover, the item cover and the video.
                        NormalVideoModel normalVideoModel = NormalVideoModel.newBuilder()
                                .id(UUIDUtil.generate())
                                .userId(AccountUtil.getCurrentUser().getId())
                                .releaseDate(System.currentTimeMillis())
                                .controlOption(1)
                                .introduction(formModel.getCourseIntroduction())
                                .interest(JSON.toJSONString(formModel.getInterestList()))
                                .industry(JSON.toJSONString(formModel.getIndustryList()))
                                .title(formModel.getTitle())
                                .location(JSON.toJSONString(locationData))
                                .progressStatus(1)
                                .videoNum(formModel.getPublishNormalVideoItemList().size())
                                .build();

                        // The post cover must be inserted before the post row, because the post
                        // copies the cover's store key and local URL.
                        UploadFile coverModel = UploadFile.newBuilder()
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
                        UploadFileDao.getDao().create(coverModel);
                        normalVideoModel.setCoverStoreKey(coverModel.getStoreKey());
                        normalVideoModel.setCoverUrl(coverModel.getFileLocalUrl());
                        NormalVideoModelDao.getDao().create(normalVideoModel);

                        // For each item the cover row is created first, because the video row
                        // copies that cover's store key and URL.
                        List<PublishNormalVideoItem> urlList = formModel.getPublishNormalVideoItemList();
                        for (PublishNormalVideoItem item : urlList) {
                            UploadFile itemCoverModel = UploadFile.newBuilder()
                                    .userId(AccountUtil.getCurrentUser().getId())
                                    .fileLocalUrl(item.getCoverUrl())
                                    .fileType(2)
                                    .storeKey(PublishUtil.generatePhotoFileStoreKey(item.getCoverUrl()))
                                    .parentId(normalVideoModel.getId())
                                    .parentType(2)
                                    .totalSize(FileUtil.getFileSize(item.getCoverUrl()))
                                    .controlOption(1)
                                    .progressStatus(4)
                                    .build();
                            UploadFileDao.getDao().create(itemCoverModel);
                            // Only the video row carries the title and duration, and its size
                            // comes from the item rather than being read from disk again.
                            UploadFile learnModel = UploadFile.newBuilder()
                                    .userId(AccountUtil.getCurrentUser().getId())
                                    .fileLocalUrl(item.getVideoUrl())
                                    .fileType(1)
                                    .title(formModel.getTitle())
                                    .storeKey(PublishUtil.generateVideoFileStoreKey(item.getVideoUrl()))
                                    .parentId(normalVideoModel.getId())
                                    .parentType(2)
                                    .totalSize(item.getSize())
                                    .duration(item.getDuration())
                                    .controlOption(1)
                                    .progressStatus(1)
                                    .coverStoreKey(itemCoverModel.getStoreKey())
                                    .coverUrl(itemCoverModel.getFileLocalUrl())
                                    .build();
                            UploadFileDao.getDao().create(learnModel);
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                // Returning the exception instead of throwing lets onPostExecute tell success,
                // which is null, apart from failure on the main thread.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            // The loading dialog is dismissed on both outcomes, before the result is checked.
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                PublishUtil.startPublish();
                ToastX.show(R.string.publishing_normal_video);
                // super.finish closes the page without the discard confirmation, since the draft
                // is already saved.
                PublishNormalSingleVideoPage.super.finish();
                PublishUtil.jumpToDMPage(PublishNormalSingleVideoPage.this);
            }
        }
    }

    /**
     * 检测敏感词
     */
    public class CheckSensitiveWordTask extends AsyncTask<Object, Object, Object> {
        /**
         * This formModel shadows the page's field; doPublish passes the page's own form, so both
         * refer to the same draft.
         */
        LoadingDialog loadingDialog;
        PublishNormalVideoFormModel formModel;

        public CheckSensitiveWordTask(PublishNormalVideoFormModel formModel) {
            this.formModel = formModel;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(PublishNormalSingleVideoPage.this)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService()
                        .checkSensitiveWord(PublishUtil.convertNormalVideoFormModelToMoment(formModel))
                        .execute();
                // Only HTTP 201 counts as passing the check. Any other code becomes an exception
                // carrying the message taken from the error body, and network errors are caught
                // the same way.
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
            // A null result means the text passed the check, so publishing continues with the
            // Wi-Fi check in executePublish. Otherwise the error message is shown and publishing
            // stops.
            if (o == null) {
                executePublish();
            } else if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            }
        }
    }
}
