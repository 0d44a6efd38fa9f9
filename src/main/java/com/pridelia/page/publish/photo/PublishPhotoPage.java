/*
 * Activity for composing and publishing a photo set: the user picks up to nine images, a title,
 * interests and industries, and an optional location. The injected PhotoFormModel is the shared
 * state, and the photo and interest adapters display what it holds. Publishing runs in a fixed
 * order: doPublish, then checkFormValidate, then CheckSensitiveWordTask on the server, then
 * executePublish. executePublish writes one PhotoModel row and one UploadFile row per image in a
 * single database transaction, then hands off to PublishUtil and leaves the page. Every close
 * inside the page calls super.finish, so the overridden finish() confirmation dialog is only shown
 * for user-initiated exits.
 */
package com.pridelia.page.publish.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.PhotoModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.location.LocationService;
import com.pridelia.location.LocationUtil;
import com.pridelia.location.model.LocationData;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.page.publish.photo.adapter.InterestAdapter;
import com.pridelia.page.publish.photo.adapter.PublishPhotoAdapter;
import com.pridelia.page.publish.photo.model.PhotoFormModel;
import com.pridelia.page.publish.photo.model.PublishPhotoItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.CancelEditDialogUtil;
import com.pridelia.utils.EditTextAutoMoveCursorToEndFocusChangeListener;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.ExcludeEnterInputFilter;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.UUIDUtil;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.GprsNotificationDialogUtil;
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Route(path = "/publish/photo/PublishPhotoPage", extras = 17)
@Track("发布图集")
public class PublishPhotoPage extends BaseActivity {

    /**
     * Holds the chosen photos; checkFormValidate, autoConfigAddButton, getSelectedImage and
     * mergeSelected all read or change its data list.
     */
    PublishPhotoAdapter publishPhotoAdapter;
    InterestAdapter interestAdapter;
    /**
     * Request codes that onActivityResult uses to tell the gallery picker's result apart from the
     * interest selection page's result.
     */
    public static final int REQUEST_CODE_SELECT_PHOTO = 1;
    public static final int REQUEST_CODE_SELECT_INTEREST = 2;
    /**
     * Upper limit passed to inputNumFilter and shown in maxInputNumTv, so the counter reads as "n
     * / 30".
     */
    public static final int MAX_TITLE_INPUT_NUM = 30;

    @BindView(R.id.interestTv)
    TextView interestTv;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleActionBtn)
    TextView titleActionBtn;
    @BindView(R.id.containerLayout)
    View containerLayout;
    @BindView(R.id.photoRv)
    RecyclerView photoRv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.addPhotoBtn)
    TextView addPhotoBtn;
    @BindView(R.id.inputNumTv)
    TextView inputNumTv;
    /**
     * Built in onCreate with MAX_TITLE_INPUT_NUM; its listener reports the current length to
     * inputNumTv.
     */
    InputNumFilter inputNumFilter;
    @BindView(R.id.maxInputNumTv)
    TextView maxInputNumTv;
    @BindView(R.id.titleEtDeleteBtn)
    View titleEtDeleteBtn;
    @BindView(R.id.locationTv)
    TextView locationTv;
    /**
     * Bottom sheet opened from locationLayout, offering delete, relocate and cancel actions on the
     * current location.
     */
    CommonBottomDialogFragment locationOptionDialog;

    /**
     * Listens for the location-finished broadcast; registered in onCreate and unregistered in
     * onDestroy.
     */
    BroadcastReceiver receiver;
    /**
     * Latest location received; replaced by each broadcast and reset by the delete action in
     * locationOptionDialog.
     */
    LocationData locationData = new LocationData();
    @BindView(R.id.locationLayout)
    LinearLayout locationLayout;
    /**
     * Filled by ARouter.inject in onCreate; the page cannot work without it and closes itself when
     * it is still null.
     */
    @Autowired
    PhotoFormModel formModel = null;
    /**
     * Used inside the publish transaction to report how many photos were published.
     */
    TrackEvent trackEvent = new TrackEvent();
    @BindView(R.id.interestLayout)
    LinearLayout interestLayout;
    @BindView(R.id.interestRv)
    RecyclerView interestRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_photo);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // A missing form ends the page before any listener or receiver is set up; super.finish
        // skips the confirmation dialog, and the early return is why onDestroy guards
        // unregisterReceiver.
        if (formModel == null) {
            ToastX.show(R.string.unknown_error);
            super.finish();
            return;
        }
        inputNumFilter = new InputNumFilter(MAX_TITLE_INPUT_NUM, false);
        maxInputNumTv.setText(String.valueOf(MAX_TITLE_INPUT_NUM));
        // The filter calls back with the resulting length, e.g. typing the 12th character sets the
        // counter to "12".
        inputNumFilter.setListener(new InputNumFilter.Listener() {
            @Override
            public void inputNum(int n) {
                inputNumTv.setText(String.valueOf(n));
            }
        });
        // Enter and emoji are stripped before the length filter counts, so the 30-character limit
        // applies to the text that remains.
        titleEt.setFilters(new InputFilter[]{new ExcludeEnterInputFilter(),new ExcludeEmojiInputFilter(), inputNumFilter});
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps formModel's title in step with every edit; executePublish and the
                // sensitive-word check read the title from formModel, not from the EditText.
                formModel.setTitle(s.toString());
            }
        });
        titleEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());

        titleTv.setText(R.string.publish_photo_title);
        titleActionBtn.setText(R.string.publish);

        photoRv.setLayoutManager(new LinearLayoutManager(this));
        publishPhotoAdapter = new PublishPhotoAdapter();
        // The footer is added before bindToRecyclerView so it appears below the photo rows from
        // the first layout.
        publishPhotoAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.publish_photo_page_recyclerview_footer,
                (ViewGroup) photoRv.getParent(), false));
        publishPhotoAdapter.bindToRecyclerView(photoRv);
        publishPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.deleteBtn:
                        // Removing a row can drop the count below nine, so autoConfigAddButton
                        // runs again to show the add button.
                        publishPhotoAdapter.remove(position);
                        autoConfigAddButton();
                        break;
                    default:
                        break;
                }
            }
        });

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                try {
                    String action = intent.getAction();
                    // A null action or any other failure in this block falls through to the catch,
                    // which shows the retry label and failure dialog.
                    switch (action) {
                        case "com.pridelia.action.ACTION_LOCATION_FINISH":
                            // getParcelableExtra returns null when the extra is absent; the
                            // isSuccess call below then throws and the catch handles it.
                            locationData = intent.getParcelableExtra("com.pridelia.extra.EXTRA_LOCATION_DATA");
                            if (locationData.isSuccess()) {
                                formModel.setLocationData(locationData);
                                locationTv.setText(formModel.getLocationData().getCity());

                            } else {
                                // A failed fix is turned into an exception so that every failure
                                // path ends in the one catch block below.
                                throw new Exception("定位失败");
                            }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    locationTv.setText(R.string.click_retry);
                    LocationUtil.showLocationFailedDialog(PublishPhotoPage.this);
                }

            }
        };

        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The root view's height minus the container's height approximates the soft
                // keyboard height. For example, root 1920px and container 1100px give 820px, which
                // exceeds 200dp (600px at density 3), so the add button is hidden while typing.
                int heightDiff = containerLayout.getRootView().getHeight() - containerLayout.getHeight();
                if (heightDiff > UIHelper.dip2px(PublishPhotoPage.this, 200)) {

                    addPhotoBtn.setVisibility(View.INVISIBLE);
                } else {
                    // With the keyboard closed, the button's visibility again follows the photo
                    // count instead of staying hidden.
                    autoConfigAddButton();
                }
            }
        });
        //初始化兴趣列表
        interestRv.setLayoutManager(ChipsLayoutManager.newBuilder(this).build());
        interestAdapter = new InterestAdapter();
        interestAdapter.bindToRecyclerView(interestRv);
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    // Tapping an interest chip removes it; any exception from the removal is
                    // swallowed so the tap cannot crash the page.
                    interestAdapter.remove(position);
                } catch (Exception e) {
                    //ignore
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pridelia.action.ACTION_LOCATION_FINISH");
        // The receiver is registered before LocationService.startLocation is called, so the finish
        // broadcast cannot arrive before anything is listening.
        registerReceiver(receiver, filter);
        LocationService.startLocation(this);
        // viewIdList gives the three clickable views; the cancel button has no case of its own and
        // falls to default.
        locationOptionDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.location_option_dialog)
                .viewIdList(Arrays.asList(R.id.deleteLocationBtn, R.id.relocationBtn, R.id.cancelBtn))
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {

                        switch (view.getId()) {
                            case R.id.deleteLocationBtn:
                                // This resets the page's field, the form's location and the label.
                                // Relocating below asks LocationService to run again.
                                locationData = new LocationData();
                                formModel.setLocationData(locationData);
                                locationTv.setText(R.string.address_label);
                                break;
                            case R.id.relocationBtn:
                                // Starts a new location run; its result arrives through the same
                                // broadcast receiver that updates the label.
                                LocationService.startLocation(PublishPhotoPage.this, true);
                                break;
                            default:
                                break;
                        }

                    }
                })
                .build();
        // Order matters here: updateView fills the adapters from formModel before
        // autoConfigAddButton counts photos and before the gallery is opened with the current
        // selection.
        updateView();
        autoConfigAddButton();
        // The gallery opens as soon as the page is created; backing out with no photos closes the
        // page in onActivityResult.
        doSelectPhoto();
        // A form that already holds a successful location shows its city right away, without
        // waiting for the broadcast.
        if (formModel.getLocationData().isSuccess()) {

            locationTv.setText(formModel.getLocationData().getCity());
        }
    }

    /**
     * Pushes formModel's photo list, interest list and title into the views, and collapses the
     * interest list when it has no entries.
     */
    public void updateView() {

        publishPhotoAdapter.setNewData(formModel.getPublishPhotoItemList());
        interestAdapter.setNewData(formModel.getInterestList());
        // setText fires the TextWatcher, which writes the same title back into formModel.
        titleEt.setText(formModel.getTitle());
        if (ListUtil.isEmpty(interestAdapter.getData())) {
            interestRv.setVisibility(View.GONE);
        } else {
            interestRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {

        // Moves focus from the title field to the container before the page pauses.
        containerLayout.requestFocus();
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // unregisterReceiver throws when the receiver was never registered, which happens when
        // onCreate returned early for a null form.
        try {

            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Opens the image picker with the current photos preselected, so its result describes the
     * whole new selection and mergeSelected can reconcile it with the list.
     */
    public void doSelectPhoto() {

        // Allows 1 to 9 images with the camera enabled; cropping and compression are off, so the
        // returned paths point at the original files.
        PictureSelector.create(PublishPhotoPage.this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9)
                .selectionMedia(getSelectedImage())
                .selectionMode(2)
                .previewImage(false)
                .enableCrop(false)
                .isCamera(true)
                .compress(false)
                .imageSpanCount(4)
                .forResult(REQUEST_CODE_SELECT_PHOTO);
    }

    /**
     * One handler for all header and form buttons; the back button goes through the overridden
     * finish(), which asks for confirmation first.
     */
    @OnClick({R.id.titleBackBtn, R.id.locationLayout, R.id.titleActionBtn, R.id.interestLayout, R.id.titleEtDeleteBtn, R.id.addPhotoBtn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.locationLayout:
                // Shows the delete/relocate/cancel sheet configured in onCreate.
                locationOptionDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.titleActionBtn:
                doPublish();
                break;
            case R.id.interestLayout:
                // Passes the current interest and industry lists to the selection page; the chosen
                // lists come back through onActivityResult under REQUEST_CODE_SELECT_INTEREST.
                ARouter.getInstance()
                        .build("/interest/selectpublishinterest/SelectPublishInterestPage")
                        .withObject("selectedInterestList", formModel.getInterestList())
                        .withObject("publishIndustryList", formModel.getIndustryList())
                        .navigation(PublishPhotoPage.this, REQUEST_CODE_SELECT_INTEREST);
                break;
            case R.id.titleEtDeleteBtn:
                titleEt.setText("");
                break;
            case R.id.addPhotoBtn:
                doSelectPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Checks title, then interests, then photos, in that order; only the first missing item gets a
     * toast. For example, an empty title and no photos show only the title message.
     */
    public boolean checkFormValidate() {

        boolean validate = true;
        // Reads the EditText rather than formModel, so the check sees the text after the input
        // filters have run.
        if (TextUtils.isEmpty(titleEt.getText().toString())) {
            validate = false;
            ToastX.show(R.string.title_can_not_empty);
        } else if (ListUtil.isEmpty(formModel.getInterestList())) {
            validate = false;
            ToastX.show(R.string.interest_can_not_empty);
        } else if (ListUtil.isEmpty(publishPhotoAdapter.getData())) {
            validate = false;
            ToastX.show(R.string.photo_can_not_empty);
        }
        return validate;
    }

    /**
     * Nothing is written locally until the server's sensitive-word check passes;
     * CheckSensitiveWordTask calls executePublish on success.
     */
    public void doPublish() {

        if (checkFormValidate()) {

           new CheckSensitiveWordTask(formModel).execute();
        }
    }

    public void executePublish() {

        // Off Wi-Fi, with mobile-data warnings enabled in settings, the user must confirm before
        // the save runs; otherwise the else branch saves right away.
        if (!RxNetTool.isWifi(this) && ConfigUltis.isEnableGprsNotification()) {
            GprsNotificationDialogUtil.createPublishBuilder(PublishPhotoPage.this)
                    .setPositiveButton(R.string.confirm_upload, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Same background save as the else branch; it runs only after the user
                            // confirms uploading over mobile data.
                            new AsyncTask<PhotoFormModel, Object, Object>() {

                                PhotoFormModel photoFormModel;
                                LoadingDialog loadingDialog;

                                @Override
                                protected void onPreExecute() {

                                    loadingDialog = LoadingDialog.newBuilder()
                                            .with(PublishPhotoPage.this)
                                            .message(R.string.text_process)
                                            .show();

                                }

                                @Override
                                protected Object doInBackground(PhotoFormModel... photoFormModels) {

                                    photoFormModel = photoFormModels[0];
                                    Object ret = null;
                                    try {
                                        // callInTransaction rolls back every row written so far if
                                        // any step throws, so a photo set is never left without
                                        // some of its file rows.
                                        ret = TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                                            @Override
                                            public Object call() throws Exception {

                                                PhotoModel photoModel = PhotoModel.newBuilder()
                                                        .userId(AccountUtil.getCurrentUser().getId())
                                                        .interest(JSON.toJSONString(photoFormModel.getInterestList()))
                                                        .industry(JSON.toJSONString(photoFormModel.getIndustryList()))
                                                        .controlOption(1)
                                                        .progressStatus(4)
                                                        .cover(JSON.toJSONString(photoFormModel.getPublishPhotoItemList()))
                                                        .id(UUIDUtil.generate())
                                                        .title(photoFormModel.getTitle())
                                                        .location(JSON.toJSONString(photoFormModel.getLocationData()))
                                                        .releaseDate(System.currentTimeMillis())
                                                        .photoNum(photoFormModel.getPublishPhotoItemList().size())
                                                        .build();
                                                // The parent row is created first so that each
                                                // UploadFile can point at it through parentId.
                                                PhotoModelDao.getDao().create(photoModel);
                                                List<PublishPhotoItem> publishPhotoItemList = photoFormModel.getPublishPhotoItemList();
                                                // One upload row per photo, keyed to the local path;
                                                // the photo's introduction becomes the file
                                                // description and its size on disk becomes
                                                // totalSize.
                                                for (PublishPhotoItem item : publishPhotoItemList) {

                                                    UploadFile uploadFile = UploadFile.newBuilder()
                                                            .userId(AccountUtil.getCurrentUser().getId())
                                                            .controlOption(1)
                                                            .storeKey(PublishUtil.generatePhotoFileStoreKey(item.getPhotoUrl()))
                                                            .fileType(2)
                                                            .parentId(photoModel.getId())
                                                            .parentType(3)
                                                            .fileLocalUrl(item.getPhotoUrl())
                                                            .description(item.getIntroduction())
                                                            .progressStatus(4)
                                                            .totalSize(FileUtil.getFileSize(item.getPhotoUrl()))
                                                            .build();
                                                    UploadFileDao.getDao().create(uploadFile);
                                                }
                                                //统计 发布图片的数量
                                                Map<String, String> attr = new HashMap<>();
                                                // The tracking event is sent from inside the
                                                // transaction callable, after all rows have been
                                                // created.
                                                attr.put("photo_num", String.valueOf(photoFormModel.getPublishPhotoItemList().size()));
                                                trackEvent.sendEvent(MyApp.getAppContext(), "publish_photo_num", "发布图集中图片的数量", attr);
                                                return null;
                                            }

                                        });
                                    } catch (Exception e) {

                                        // The exception is returned instead of rethrown so
                                        // onPostExecute, on the UI thread, can tell failure from
                                        // success by type.
                                        ret = e;
                                    }
                                    return ret;
                                }

                                @Override
                                protected void onPostExecute(Object o) {

                                    loadingDialog.dismiss();
                                    // A null result means the transaction finished; anything that
                                    // is an Exception means it rolled back.
                                    if (o instanceof Exception) {

                                        ToastX.show(R.string.operation_failed);
                                    } else {

                                        PublishUtil.startPublish();
                                        ToastX.show(R.string.publishing_photo);
                                        // super.finish bypasses the confirmation dialog before
                                        // moving on to the page PublishUtil.jumpToDMPage opens.
                                        PublishPhotoPage.super.finish();
                                        PublishUtil.jumpToDMPage(PublishPhotoPage.this);
                                    }
                                }
                            }.execute(formModel);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create().show();

        } else {

            // Direct save, used on Wi-Fi or when mobile-data warnings are off. It writes the same
            // PhotoModel and UploadFile rows as the confirmed branch and differs only in the
            // success toast.
            new AsyncTask<PhotoFormModel, Object, Object>() {

                PhotoFormModel photoFormModel;
                LoadingDialog loadingDialog;

                @Override
                protected void onPreExecute() {

                    loadingDialog = LoadingDialog.newBuilder()
                            .with(PublishPhotoPage.this)
                            .message(R.string.text_process)
                            .show();

                }

                @Override
                protected Object doInBackground(PhotoFormModel... photoFormModels) {

                    photoFormModel = photoFormModels[0];
                    Object ret = null;
                    try {
                        // Runs as one transaction: any exception from the DAOs, the current user
                        // lookup or the file size lookup rolls back all rows.
                        ret = TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
                            @Override
                            public Object call() throws Exception {

                                PhotoModel photoModel = PhotoModel.newBuilder()
                                        .userId(AccountUtil.getCurrentUser().getId())
                                        .interest(JSON.toJSONString(photoFormModel.getInterestList()))
                                        .industry(JSON.toJSONString(photoFormModel.getIndustryList()))
                                        .controlOption(1)
                                        .progressStatus(4)
                                        .cover(JSON.toJSONString(photoFormModel.getPublishPhotoItemList()))
                                        .id(UUIDUtil.generate())
                                        .title(photoFormModel.getTitle())
                                        .location(JSON.toJSONString(photoFormModel.getLocationData()))
                                        .releaseDate(System.currentTimeMillis())
                                        .photoNum(photoFormModel.getPublishPhotoItemList().size())
                                        .build();
                                // The parent photo-set row goes in before the file rows that
                                // reference its generated id.
                                PhotoModelDao.getDao().create(photoModel);
                                List<PublishPhotoItem> publishPhotoItemList = photoFormModel.getPublishPhotoItemList();
                                // Creates one UploadFile per photo item, so photoNum on the parent
                                // equals the number of file rows.
                                for (PublishPhotoItem item : publishPhotoItemList) {

                                    UploadFile uploadFile = UploadFile.newBuilder()
                                            .userId(AccountUtil.getCurrentUser().getId())
                                            .controlOption(1)
                                            .storeKey(PublishUtil.generatePhotoFileStoreKey(item.getPhotoUrl()))
                                            .fileType(2)
                                            .parentId(photoModel.getId())
                                            .parentType(3)
                                            .fileLocalUrl(item.getPhotoUrl())
                                            .description(item.getIntroduction())
                                            .progressStatus(4)
                                            .totalSize(FileUtil.getFileSize(item.getPhotoUrl()))
                                            .build();
                                    UploadFileDao.getDao().create(uploadFile);
                                }
                                //统计 发布图片的数量
                                Map<String, String> attr = new HashMap<>();
                                // Reports the photo count, e.g. "photo_num" = "5" for a five-photo
                                // set.
                                attr.put("photo_num", String.valueOf(photoFormModel.getPublishPhotoItemList().size()));
                                trackEvent.sendEvent(MyApp.getAppContext(), "publish_photo_num", "发布图集中图片的数量",attr);
                                return null;
                            }

                        });
                    } catch (Exception e) {

                        // Returned to onPostExecute so the failure toast is shown on the UI
                        // thread.
                        ret = e;
                    }
                    return ret;
                }

                @Override
                protected void onPostExecute(Object o) {

                    loadingDialog.dismiss();
                    // Failure keeps the page open with the form intact so the user can try again.
                    if (o instanceof Exception) {

                        ToastX.show(R.string.operation_failed);
                    } else {

                        PublishUtil.startPublish();
                        ToastX.show(R.string.publishing_photo_wait_a_second);
                        // Closes without the confirmation dialog once the rows are saved and
                        // publishing has started.
                        PublishPhotoPage.super.finish();
                        PublishUtil.jumpToDMPage(PublishPhotoPage.this);
                    }
                }
            }.execute(formModel);
        }
    }

    public void autoConfigAddButton() {

        // The limit of nine matches maxSelectNum in doSelectPhoto: 8 photos leave the button
        // visible, 9 hide it. INVISIBLE keeps the button's layout space.
        addPhotoBtn.setVisibility(publishPhotoAdapter.getData().size() < 9 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_SELECT_PHOTO:
                if (resultCode == RESULT_OK) {

                    // The picker returns the full selection, including photos that were
                    // preselected; the new items carry only a path.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<PublishPhotoItem> selectedPhotoItemList = new LinkedList<>();
                    for (LocalMedia media : selectList) {
                        selectedPhotoItemList.add(PublishPhotoItem.newBuilder().photoUrl(media.getPath()).build());
                    }
                    // mergeSelected keeps existing items that are still selected, so their
                    // introductions survive a reselection.
                    mergeSelected(selectedPhotoItemList);
                    autoConfigAddButton();
                } else {
                    // A cancelled picker closes the page only when no photos exist yet, as when
                    // backing out of the gallery opened by onCreate.
                    if (ListUtil.isEmpty(publishPhotoAdapter.getData())) {

                        super.finish();
                    }
                }
                break;
            case REQUEST_CODE_SELECT_INTEREST:
                if (resultCode == RESULT_OK) {

                    // Both lists come back under the keys below and replace formModel's lists;
                    // updateView then refreshes the chips and their visibility.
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
     * Builds picker entries holding only the path of each current photo, so the gallery can mark
     * them as already chosen.
     */
    public List<LocalMedia> getSelectedImage() {

        List<LocalMedia> localMediaList = new LinkedList<>();
        List<PublishPhotoItem> publishPhotoItemList = publishPhotoAdapter.getData();
        for (PublishPhotoItem photoItem : publishPhotoItemList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(photoItem.getPhotoUrl());
            localMediaList.add(localMedia);
        }

        return localMediaList;
    }

    /**
     * Reconciles the current list with a new picker selection. Current items missing from the
     * selection are removed; matched ones stay in place and are struck from selectedItemList; the
     * leftovers are appended. For example, current [A,B,C] and selected [B,C,D] give [B,C,D], with
     * B and C keeping their original objects. The argument list is modified.
     */
    public void mergeSelected(List<PublishPhotoItem> selectedItemList) {

        List<PublishPhotoItem> currentPhotoItemList = publishPhotoAdapter.getData();
        Iterator<PublishPhotoItem> currentIterator = currentPhotoItemList.iterator();
        while (currentIterator.hasNext()) {

            PublishPhotoItem currentItem = currentIterator.next();
            Iterator<PublishPhotoItem> selectedIterator = selectedItemList.iterator();
            boolean isDeleteCurrentItem = true;
            while (selectedIterator.hasNext()) {
                PublishPhotoItem selectedItem = selectedIterator.next();
                //去除选择中重复的元素
                if (currentItem.getPhotoUrl().equals(selectedItem.getPhotoUrl())) {

                    selectedIterator.remove();
                    isDeleteCurrentItem = false;
                    break;
                }

            }
            if (isDeleteCurrentItem) {

                // Removal goes through the iterator so the adapter's list can change during the
                // loop without a ConcurrentModificationException.
                currentIterator.remove();
            }
        }
        currentPhotoItemList.addAll(selectedItemList);
        // A full refresh, because rows may have been removed and appended in one pass.
        publishPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {

        CancelEditDialogUtil.newbuilder(this)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        PublishPhotoPage.super.finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Sends the form, converted by PublishUtil into a moment, to the server's sensitive-word
     * check. It yields null on success and an Exception otherwise, and onPostExecute starts
     * executePublish only for null.
     */
    public class CheckSensitiveWordTask extends AsyncTask<Object, Object, Object> {

        /**
         * Set from the constructor; inside this task it hides the page's own formModel field.
         */
        PhotoFormModel formModel;
        LoadingDialog loadingDialog;

        public CheckSensitiveWordTask(PhotoFormModel formModel) {

            this.formModel = formModel;
        }

        @Override
        protected void onPreExecute() {

            loadingDialog = LoadingDialog.newBuilder()
                    .with(PublishPhotoPage.this)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {

            Object ret = null;
            try {
                // Blocking Retrofit call, which is why it runs in doInBackground; only status 201
                // counts as passing.
                Response<ResponseBody> response = ApiManager.getService().checkSensitiveWord(PublishUtil.convertPhotoFormModelToMoment(formModel)).execute();
                if (response.code() != 201) {

                    // The server's error message becomes the exception message and is shown as the
                    // toast in onPostExecute.
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {

                ret = e;
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Object o) {

            loadingDialog.dismiss();
            // The loading dialog is dismissed before branching, so the publish task's own loading
            // dialog does not overlap this one.
            if (o == null) {

                executePublish();
            } else if (o instanceof Exception) {

                ToastX.show(((Exception) o).getMessage());
            }
        }
    }
}
