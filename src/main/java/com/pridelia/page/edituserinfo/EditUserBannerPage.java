/*
 * An Android screen where the signed-in user manages their banner (slide) images in a two-column
 * grid. On creation it fetches the user from the server with RequestUserDataTask, and updateView
 * turns the user's slide backup into grid items, ending with a placeholder "add" tile while there
 * is room. Tapping the placeholder starts the picker and then EditBannerUrlPage; tapping a real
 * item opens EditBannerBottomDialog, whose editPhoto, editUrl and delete callbacks return here.
 * Every result is handled in onActivityResult, which edits the adapter's list, uploads any new
 * image and then sends the whole list to the server. The adapter's data, editPosition and the
 * cached user in AccountUtil are the state these paths share.
 */
package com.pridelia.page.edituserinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.User;
import com.pridelia.page.edituserinfo.adapter.EditUserBannerAdapter;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UploadPhotoUtil;
import com.pridelia.utils.banner.BannerAdapter;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * 设置用户轮播图片
 *
 */
@Route(path = "/edituserinfo/EditUserBannerPage")
public class EditUserBannerPage extends AppCompatActivity implements EditBannerBottomDialog.Listener {

    /**
     * Request codes that onActivityResult switches on. ADD_BANNER and ADD_BANNER_URL run in
     * sequence: a newly picked image is passed on to the link page, and that page's result is what
     * adds the item.
     */
    public static final int REQUEST_CODE_ADD_BANNER = 1;
    public static final int REQUEST_CODE_EDIT_BANNER_IMAGE = 2;
    public static final int REQUEST_CODE_ADD_BANNER_URL = 3;
    public static final int REQUEST_CODE_EDIT_BANNER_URL = 4;

    /**
     * Limit on grid entries used by updateView, the add-result handler and delete. When six real
     * banners are present, no placeholder tile is shown.
     */
    public static final int MAX_BANNER_NUM = 6;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.bannerRv)
    RecyclerView bannerRv;

    EditUserBannerAdapter editUserBannerAdapter;

    EditBannerBottomDialog editBannerBottomDialog;

    /**
     * Index of the item being edited, set by editPhoto and editUrl and read back when their
     * activity results arrive. The value is held on the page because a result carries no position.
     */
    int editPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_edit_user_banner);

        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        titleTv.setText(R.string.manage_banner);
        // A single dialog instance is reused for every item, and this page receives its callbacks.
        editBannerBottomDialog = EditBannerBottomDialog.newInstance();
        editBannerBottomDialog.setListener(this);
        bannerRv.setLayoutManager(new GridLayoutManager(this, 2));
        editUserBannerAdapter = new EditUserBannerAdapter();
        // Starts with just the placeholder, so the user can add a banner even when loading fails
        // or the account has none.
        editUserBannerAdapter.addData(BannerAdapter.Data.DUMMY_ITEM);
        editUserBannerAdapter.bindToRecyclerView(bannerRv);
        editUserBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the placeholder tile opens the picker. Any other tile opens the action
                // dialog for that position.
                if (editUserBannerAdapter.getItem(position).equals(BannerAdapter.Data.DUMMY_ITEM)) {
                    // A single image with a fixed 720:358 crop (free-style crop is off), so every
                    // banner has the same shape. The result arrives under REQUEST_CODE_ADD_BANNER.
                    PictureSelector.create(EditUserBannerPage.this)
                            .openGallery(PictureMimeType.ofImage())
                            .previewImage(true)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .enableCrop(true)
                            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                            .withAspectRatio(720, 358)
                            .imageSpanCount(4)// 每行显示个数
                            .freeStyleCropEnabled(false)
                            .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .forResult(REQUEST_CODE_ADD_BANNER);
                } else {
                    // The dialog keeps the position and hands it back through editPhoto, editUrl
                    // or delete.
                    editBannerBottomDialog.setPosition(position);
                    editBannerBottomDialog.show(getSupportFragmentManager(), "");
                }
            }
        });
        // The adapter reports a change of order here. The whole current list, reordered, is then
        // sent to the server.
        editUserBannerAdapter.setListener(new EditUserBannerAdapter.Listener() {
            @Override
            public void onPositionChanged() {
                new UpdateUserBannerAsyncTask(EditUserBannerPage.this, editUserBannerAdapter.getData()).execute();
            }
        });

        // Runs after the adapter is bound, so that updateView can replace its data when the fetch
        // completes.
        requestData();
    }

    public void requestData() {
        new RequestUserDataTask().execute();
    }

    public void updateView() {

        // When the backup list is empty (ListUtil.isEmpty), the grid is left as it is, which is
        // normally the lone placeholder.
        if (!ListUtil.isEmpty(AccountUtil.getCurrentUser().getSlideBackup())) {

            List<BannerAdapter.Data> editUserBannerItemList = new LinkedList<>();
            for (User.SlideImage slideImage : AccountUtil.getCurrentUser().getSlideBackup()) {
                BannerAdapter.Data bannerAdapterData = new BannerAdapter.Data();
                bannerAdapterData.setId(slideImage.getId());
                bannerAdapterData.setTitle(slideImage.getTitle());
                bannerAdapterData.setUrl(slideImage.getUrl());
                // Both link and router take the server's router value. Publishing sends link back
                // as router, so the value survives a round trip.
                bannerAdapterData.setLink(slideImage.getRouter());
                bannerAdapterData.setRouter(slideImage.getRouter());
                editUserBannerItemList.add(bannerAdapterData);
            }

            // With 4 banners the list becomes 4 items plus the placeholder, 5 tiles in all. With 6
            // banners no placeholder is added.
            if (editUserBannerItemList.size() < MAX_BANNER_NUM) {
                editUserBannerItemList.add(BannerAdapter.Data.DUMMY_ITEM);
            }
            editUserBannerAdapter.setNewData(editUserBannerItemList);
        }
    }

    /**
     * Pushes a reordered banner list to the server while SafeAsyncTask shows the text_process
     * progress message. The list is copied in the constructor, so later edits to the adapter do
     * not change this request.
     */
    public class UpdateUserBannerAsyncTask extends SafeAsyncTask<Object, Object, Object> {

        List<User.SlideImage> slideImageList = new LinkedList<>();

        public UpdateUserBannerAsyncTask(Activity activity, List<BannerAdapter.Data> data) {
            super(activity, R.string.text_process);
            for (BannerAdapter.Data item : data) {
                // Identity comparison works because the placeholder is the single shared
                // DUMMY_ITEM instance.
                if (item != BannerAdapter.Data.DUMMY_ITEM) {
                    slideImageList.add(User.SlideImage.newBuilder().url(item.getUrl()).router(item.getLink()).title(item.getTitle()).build());
                }
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Sends a user object whose only set field is the slide backup. Only status 201
                // counts as success; any other status becomes an exception that carries the
                // server's error message.
                Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(),
                        User.newBuilder().slideBackup(slideImageList).build()).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                User tempUser = JSON.parseObject(json, User.class);
                User user = AccountUtil.getCurrentUser();
                // Only the slide backup is copied into the cached user. Other cached fields are
                // left as they were.
                user.setSlideBackup(tempUser.getSlideBackup());
                AccountUtil.updateCurrentUser(user);
            } catch (Exception e) {
                // The exception is returned rather than thrown, so the UI-thread callback can show
                // its message.
                return e;
            }
            return null;
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // Success shows nothing here, whereas doPublishBanner shows a success toast.
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            }
        }
    }

    /**
     * Refreshes the cached user from the server behind a loading dialog, then redraws the grid.
     */
    private class RequestUserDataTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(EditUserBannerPage.this).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // When not logged in, no request is made and null is returned, so onPostExecute
                // still calls updateView with the cached user.
                if (AccountUtil.isLogin()) {
                    Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId()).execute();
                    // This fetch expects 200, while the update calls expect 201.
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    String json = response.body().string();
                    User tempUser = JSON.parseObject(json, User.class);

                    User user = AccountUtil.getCurrentUser();
                    // The fetched user is merged into the cached object through update, rather
                    // than replacing it, before being saved.
                    user.update(tempUser);
                    AccountUtil.updateCurrentUser(user);
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The dialog is dismissed on both success and failure.
            loadingDialog.dismiss();

            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                updateView();
            }
        }
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        // The switch has only the back button case, which closes the page.
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each known case returns or breaks on its own. super is reached only for other codes, a
        // cancelled image edit, or an image edit that did run.
        switch (requestCode) {
            case REQUEST_CODE_ADD_BANNER:
                if (resultCode == Activity.RESULT_OK) {
                    // The return inside the loop means only the first selected item is used.
                    // Single selection mode normally gives just one.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        String path;
                        // Path precedence: the compressed file first, then the cropped file, then
                        // the original.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            if (media.isCut()) {
                                path = media.getCutPath();
                            } else {
                                path = media.getPath();
                            }
                        }

                        // The local path goes to the link page as imageUrl. That page's result
                        // comes back as REQUEST_CODE_ADD_BANNER_URL, which adds the item and
                        // uploads it.
                        ARouter.getInstance()
                                .build("/edituserinfo/EditBannerUrlPage")
                                .withString("imageUrl", path)
                                .navigation(this, REQUEST_CODE_ADD_BANNER_URL);
                        return;
                    }
                }
                return;
            case REQUEST_CODE_EDIT_BANNER_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // The item at editPosition, as recorded by editPhoto, is changed in place.
                    BannerAdapter.Data bannerAdapterData = editUserBannerAdapter.getItem(editPosition);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(selectList)) {
                        Iterator<LocalMedia> iterator = selectList.iterator();
                        if (iterator.hasNext()) {
                            LocalMedia media = iterator.next();
                            String path;
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else {
                                if (media.isCut()) {
                                    path = media.getCutPath();
                                } else {
                                    path = media.getPath();
                                }
                            }
                            // The old URL is kept so that onFail can restore the item if the
                            // upload fails.
                            final String previousUrl = bannerAdapterData.getUrl();
                            // The local path is shown at once as a preview while the upload runs.
                            bannerAdapterData.setUrl(path);
                            editUserBannerAdapter.setData(editPosition, bannerAdapterData);

                            // Uploads the local file. On success the remote URL replaces the local
                            // path and the whole list is published. On failure the previous URL is
                            // restored.
                            UploadPhotoUtil.newBuilder().listener(new UploadPhotoUtil.Listener() {

                                LoadingDialog loadingDialog;

                                @Override
                                public void onPreUpload() {
                                    loadingDialog = LoadingDialog.newBuilder().with(EditUserBannerPage.this).message(R.string.uploading).show();
                                }

                                @Override
                                public void onProgress(double progress) {
                                    Timber.e("onProgress:" + progress);
                                }

                                @Override
                                public void onFail(Throwable t) {
                                    // The item object was mutated in place, so
                                    // notifyDataSetChanged redraws it.
                                    bannerAdapterData.setUrl(previousUrl);
                                    editUserBannerAdapter.notifyDataSetChanged();
                                    loadingDialog.dismiss();
                                    ToastX.show(t.getMessage());
                                }

                                @Override
                                public void onFinish(String url) {
                                    bannerAdapterData.setUrl(url);
                                    loadingDialog.dismiss();
                                    doPublishBanner();
                                }
                            }).photoLocalUrl(path).build().upload();
                        }
                        // An empty selection returns without calling super. A non-empty one
                        // breaks, and super is called.
                        break;
                    }
                    return;
                }
                break;
            case REQUEST_CODE_ADD_BANNER_URL:
                if (resultCode == Activity.RESULT_OK) {
                    BannerAdapter.Data bannerAdapterData = new BannerAdapter.Data();
                    // The image URL and link are read from the result extras set by
                    // EditBannerUrlPage.
                    bannerAdapterData.setUrl(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_BANNER_IMAGE_URL"));
                    bannerAdapterData.setLink(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_BANNER_URL"));
                    // Inserted before the last item, which is the placeholder when the list is not
                    // full. Example: 3 banners plus the placeholder gives 4 items, and the new
                    // banner goes in at index 3.
                    editUserBannerAdapter.addData(editUserBannerAdapter.getItemCount() - 1, bannerAdapterData);
                    // Example: 5 banners plus the placeholder is 6 items. After the insert there
                    // are 7, so the last item, the placeholder, is removed, leaving 6 real
                    // banners.
                    if (editUserBannerAdapter.getItemCount() > MAX_BANNER_NUM) {
                        editUserBannerAdapter.remove(editUserBannerAdapter.getItemCount() - 1);
                    }

                    //上传
                    UploadPhotoUtil.newBuilder().listener(new UploadPhotoUtil.Listener() {

                        LoadingDialog loadingDialog;

                        @Override
                        public void onPreUpload() {
                            loadingDialog = LoadingDialog.newBuilder().with(EditUserBannerPage.this).message(R.string.uploading).show();
                        }

                        @Override
                        public void onProgress(double progress) {
                            Timber.e("onProgress:" + progress);
                        }

                        @Override
                        public void onFail(Throwable t) {
                            loadingDialog.dismiss();
                            ToastX.show(t.getMessage());
                            // The item is found again by equals because the list may have changed
                            // during the upload. An index of -1 means it is already gone.
                            int index = editUserBannerAdapter.getData().indexOf(bannerAdapterData);
                            if (index >= 0) {
                                // Whether the list is full is checked before removal. If no
                                // placeholder is at the end, removing one banner would leave no
                                // add tile, so the placeholder is added back.
                                boolean full = editUserBannerAdapter.getItem(editUserBannerAdapter.getItemCount() - 1) != BannerAdapter.Data.DUMMY_ITEM;
                                editUserBannerAdapter.remove(index);
                                if (full) {
                                    editUserBannerAdapter.addData(BannerAdapter.Data.DUMMY_ITEM);
                                }
                            }
                        }

                        @Override
                        public void onFinish(String url) {
                            // The remote URL replaces the local path before the list is published,
                            // so the server receives the uploaded address.
                            bannerAdapterData.setUrl(url);
                            loadingDialog.dismiss();
                            doPublishBanner();
                        }
                    }).photoLocalUrl(bannerAdapterData.getUrl()).build().upload();
                }
                return;
            case REQUEST_CODE_EDIT_BANNER_URL:
                if (resultCode == Activity.RESULT_OK) {
                    // Updates the item recorded by editUrl in place and publishes straight away.
                    // No upload happens in this path.
                    BannerAdapter.Data bannerAdapterData = editUserBannerAdapter.getItem(editPosition);
                    bannerAdapterData.setUrl(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_BANNER_IMAGE_URL"));
                    bannerAdapterData.setLink(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_BANNER_URL"));
                    editUserBannerAdapter.setData(editPosition, bannerAdapterData);
                    doPublishBanner();
                }
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void editPhoto(int position) {
        // Recorded so that the REQUEST_CODE_EDIT_BANNER_IMAGE result knows which item to replace.
        editPosition = position;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .previewImage(true)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .withAspectRatio(720, 358)
                .imageSpanCount(4)// 每行显示个数
                .freeStyleCropEnabled(false)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(REQUEST_CODE_EDIT_BANNER_IMAGE);
    }

    @Override
    public void editUrl(int position) {
        editPosition = position;
        // Opens the link page pre-filled with the item's current image and link. Its result
        // returns as REQUEST_CODE_EDIT_BANNER_URL.
        ARouter.getInstance()
                .build("/edituserinfo/EditBannerUrlPage")
                .withString("imageUrl", editUserBannerAdapter.getItem(position).getUrl())
                .withString("bannerUrl", editUserBannerAdapter.getItem(position).getLink())
                .navigation(EditUserBannerPage.this, REQUEST_CODE_EDIT_BANNER_URL);
    }

    @Override
    public void delete(int position) {
        // When the list holds 6 real banners (no placeholder), removing one leaves 5, so the
        // placeholder is appended again. Otherwise the existing placeholder remains.
        if (editUserBannerAdapter.getItemCount() == MAX_BANNER_NUM && editUserBannerAdapter.getItem(editUserBannerAdapter.getItemCount() - 1) != BannerAdapter.Data.DUMMY_ITEM) {
            editUserBannerAdapter.remove(position);
            editUserBannerAdapter.addData(BannerAdapter.Data.DUMMY_ITEM);
        } else {
            editUserBannerAdapter.remove(position);
        }
        // Every delete is sent to the server at once.
        doPublishBanner();
    }

    /**
     * Sends every non-placeholder item to the server as the user's slide backup, then updates the
     * cached user from the response and shows a toast.
     */
    public void doPublishBanner() {
        List<User.SlideImage> slideImageList = new LinkedList<>();

        for (BannerAdapter.Data item : editUserBannerAdapter.getData()) {
            if (item != BannerAdapter.Data.DUMMY_ITEM) {
                slideImageList.add(User.SlideImage.newBuilder().url(item.getUrl()).router(item.getLink()).title(item.getTitle()).build());
            }
        }
        // Unlike UpdateUserBannerAsyncTask, this task shows no progress dialog and shows a toast
        // on success.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Object doInBackground(Object... objects) {
                try {
                    // objects[0] is the slideImageList passed to execute below.
                    Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(),
                            User.newBuilder().slideBackup((List) objects[0]).build()).execute();
                    if (response.code() != 201) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    User tempUser = JSON.parseObject(json, User.class);
                    User user = AccountUtil.getCurrentUser();
                    // As in UpdateUserBannerAsyncTask, only the slide backup of the cached user is
                    // replaced.
                    user.setSlideBackup(tempUser.getSlideBackup());
                    AccountUtil.updateCurrentUser(user);
                } catch (Exception e) {
                    return e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // A returned exception shows its message; a null result means success.
                if (o instanceof Exception) {
                    ToastX.show(((Exception) o).getMessage());
                } else {
                    ToastX.show(R.string.edit_user_banner_success);
                }
            }
        }.execute(slideImageList);
    }
}
