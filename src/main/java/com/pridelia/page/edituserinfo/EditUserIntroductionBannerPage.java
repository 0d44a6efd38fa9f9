/*
 * Lets the signed-in user edit a free-text introduction and a grid of banner images, each with an
 * optional link, and then save both to the server. onCreate sets up the length filter, the bottom
 * dialog and the grid adapter, then calls requestData; RequestDataTask refreshes the current user
 * and calls updateView to fill the editor. Tapping the DUMMY_ITEM placeholder opens the image
 * picker, and tapping a real banner opens EditBannerBottomDialog. The result of every picker or
 * page comes back through onActivityResult, keyed by request code, where local images are uploaded
 * and the item's url is replaced by the uploaded one. doSave turns every non-placeholder item into
 * a SlideImage, and SaveTask sends them with the introduction.
 */
package com.pridelia.page.edituserinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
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
 * ARouter opens this page by this path.
 */
@Route(path = "/edituserinfo/EditUserIntroductionBannerPage")
public class EditUserIntroductionBannerPage extends AppCompatActivity {
    /**
     * Request codes that onActivityResult switches on to tell which picker or page has returned.
     */
    public static final int REQUEST_CODE_ADD_BANNER = 1;
    public static final int REQUEST_CODE_EDIT_BANNER_IMAGE = 2;
    public static final int REQUEST_CODE_ADD_BANNER_URL = 3;
    public static final int REQUEST_CODE_EDIT_BANNER_URL = 4;

    /**
     * Character limit handed to InputNumFilter for the introduction field.
     */
    public static final int MAX_INTRODUCTION_LENGTH = 200;
    /**
     * Limit compared against the adapter's item count, which includes the placeholder when one is
     * present. For example, 5 banners plus the placeholder is 6 items; adding one more makes 7,
     * which is over the limit, so the placeholder is dropped and 6 real banners remain.
     */
    public static final int MAX_BANNER_NUM = 6;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleActionBtn)
    TextView titleActionBtn;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.inputNumTv)
    TextView inputNumTv;
    @BindView(R.id.totalInputNumTv)
    TextView totalInputNumTv;
    @BindView(R.id.bannerRv)
    RecyclerView bannerRv;
    @BindView(R.id.introductionEt)
    EditText introductionEt;

    /**
     * Caps the introduction at MAX_INTRODUCTION_LENGTH and reports the current length through its
     * listener.
     */
    InputNumFilter inputNumFilter;

    EditUserBannerAdapter editUserBannerAdapter;
    EditBannerBottomDialog editBannerBottomDialog;

    /**
     * Adapter position of the banner being edited. editPhoto or editUrl set it before launching a
     * picker or page, and onActivityResult reads it when that result arrives.
     */
    int editPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_edit_user_introduction_banner);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        inputNumFilter = new InputNumFilter(MAX_INTRODUCTION_LENGTH);
        inputNumFilter.setListener(new InputNumFilter.Listener() {
            @Override
            public void inputNum(int num) {
                // The count is made into a String because TextView.setText(int) would treat a bare
                // int as a string resource id.
                inputNumTv.setText(num+"");
            }
        });
        introductionEt.setFilters(new InputFilter[]{inputNumFilter});
        // The dialog's callbacks receive the position that the item click handler set before
        // showing it.
        editBannerBottomDialog = EditBannerBottomDialog.newInstance();
        editBannerBottomDialog.setListener(new EditBannerBottomDialog.Listener() {
            @Override
            public void editPhoto(int position) {
                editPosition = position;
                // Single-image pick with a fixed 720:358 crop, the same settings used for adding.
                // The result is handled under REQUEST_CODE_EDIT_BANNER_IMAGE, which replaces the
                // image at editPosition.
                PictureSelector.create(EditUserIntroductionBannerPage.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)// 是否裁剪
                        .sizeMultiplier(0.5f)
                        .withAspectRatio(720, 358)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .previewEggs(true)// 在点击图片时候 预览框底部view是否显示
                        .forResult(REQUEST_CODE_EDIT_BANNER_IMAGE);
            }

            @Override
            public void editUrl(int position) {
                editPosition = position;
                // Passes the banner's current image and link to EditBannerUrlPage. The extras it
                // returns are written back to the same item under REQUEST_CODE_EDIT_BANNER_URL.
                ARouter.getInstance().build("/edituserinfo/EditBannerUrlPage")
                        .withString("imageUrl",editUserBannerAdapter.getItem(position).getUrl())
                        .withString("bannerUrl",editUserBannerAdapter.getItem(position).getLink())
                        .navigation(EditUserIntroductionBannerPage.this,REQUEST_CODE_EDIT_BANNER_URL);
            }

            @Override
            public void delete(int position) {
                // A list that is full of real banners has no placeholder, so removing one frees a
                // slot and the placeholder is appended again. For example, 6 real banners become 5
                // plus the placeholder. Otherwise the placeholder is already at the end and only
                // the item is removed.
                if(editUserBannerAdapter.getItemCount() ==MAX_BANNER_NUM && editUserBannerAdapter.getItem(editUserBannerAdapter.getItemCount()-1)!= BannerAdapter.Data.DUMMY_ITEM){
                    editUserBannerAdapter.remove(position);
                    editUserBannerAdapter.addData(BannerAdapter.Data.DUMMY_ITEM);
                }else {
                    editUserBannerAdapter.remove(position);
                }
            }
        });

        // Banners are laid out two per row.
        bannerRv.setLayoutManager(new GridLayoutManager(this, 2));
        editUserBannerAdapter = new EditUserBannerAdapter();
        // The list starts with only the placeholder, so a banner can be added before data arrives.
        // updateView replaces this list only when the server returns at least one banner.
        editUserBannerAdapter.addData(BannerAdapter.Data.DUMMY_ITEM);
        editUserBannerAdapter.bindToRecyclerView(bannerRv);
        editUserBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder starts an add. Any other item opens the edit/delete dialog
                // for its position.
                if(editUserBannerAdapter.getItem(position).equals(BannerAdapter.Data.DUMMY_ITEM)){
                    PictureSelector.create(EditUserIntroductionBannerPage.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(true)
                            .enableCrop(true)// 是否裁剪
                            .sizeMultiplier(0.5f)
                            .withAspectRatio(720, 358)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .previewEggs(true)// 在点击图片时候 预览框底部view是否显示
                            .forResult(REQUEST_CODE_ADD_BANNER);
                }else {
                    editBannerBottomDialog.setPosition(position);
                    editBannerBottomDialog.show(getSupportFragmentManager(),"");
                }
            }
        });
        // Called after the adapter is bound, because updateView writes into it when the task
        // finishes.
        requestData();
    }

    /**
     * These clicks are routed here by EditUserIntroductionBannerPage_ViewBinding.
     */
    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.titleActionBtn:
                doSave();
                break;
        }
    }

    /**
     * Skips the placeholder and stores each item's link as the SlideImage router. Any upload still
     * in progress leaves its item's local path in the list, since the url is only replaced in
     * onFinish.
     */
    public void doSave(){
        List<User.SlideImage> slideImageList = new LinkedList<>();
        for(BannerAdapter.Data i:editUserBannerAdapter.getData()){
            if(i!= BannerAdapter.Data.DUMMY_ITEM){
                slideImageList.add(User.SlideImage.newBuilder().url(i.getUrl()).router(i.getLink()).title(i.getTitle()).build());
            }
        }
        new SaveTask(this,slideImageList,introductionEt.getText().toString()).execute();
    }


    /**
     * RequestDataTask shows a loading message while it runs and calls updateView on success.
     */
    public void requestData(){
        new RequestDataTask(this).execute();
    }

    /**
     * Reads the current user that RequestDataTask has just stored. Each item's router is copied
     * into both the item's link and its router.
     */
    public void updateView(){
        introductionEt.setText(AccountUtil.getCurrentUser().getMoreBackup().getIntroduce());
        // When the banner list is empty or missing, the adapter keeps its existing content, which
        // is the initial placeholder.
        if(!ListUtil.isEmpty(AccountUtil.getCurrentUser().getSlideBackup())){
            List<BannerAdapter.Data> editUserBannerItemList = new LinkedList<>();
            for(User.SlideImage i:AccountUtil.getCurrentUser().getSlideBackup()){
                BannerAdapter.Data bannerAdapterData = new BannerAdapter.Data();
                bannerAdapterData.setId(i.getId());
                bannerAdapterData.setTitle(i.getTitle());
                bannerAdapterData.setUrl(i.getUrl());
                bannerAdapterData.setLink(i.getRouter());
                bannerAdapterData.setRouter(i.getRouter());
                editUserBannerItemList.add(bannerAdapterData);
            }
            // Adds the placeholder only while there is room. For example, 3 banners give 4 items,
            // while 6 banners give 6 items and no placeholder.
            if(editUserBannerItemList.size()<MAX_BANNER_NUM){
                editUserBannerItemList.add(BannerAdapter.Data.DUMMY_ITEM);
            }
            editUserBannerAdapter.setNewData(editUserBannerItemList);
        }
    }

    /**
     * The ADD_BANNER, ADD_BANNER_URL and EDIT_BANNER_URL cases return early. Only
     * EDIT_BANNER_IMAGE and unmatched codes reach the super call at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD_BANNER:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // only the first selected image is added
                    Iterator<LocalMedia> iterator = selectList.iterator();
                    if(iterator.hasNext()){
                        LocalMedia i = iterator.next();
                        String url;
                        // Uses the compressed file first, then the cropped file, then the original
                        // path.
                        if (i.isCompressed()) {
                            url = i.getCompressPath();
                        } else if (i.isCut()) {
                            url = i.getCutPath();
                        } else {
                            url = i.getPath();
                        }
                        BannerAdapter.Data bannerAdapterData = new BannerAdapter.Data();
                        bannerAdapterData.setUrl(url);
                        bannerAdapterData.setLink("");
                        // Adding is only started from the placeholder, so the last item is the
                        // placeholder and the new banner goes just before it. If that pushes the
                        // count past MAX_BANNER_NUM, the trailing placeholder is removed.
                        editUserBannerAdapter.addData(editUserBannerAdapter.getItemCount()-1,bannerAdapterData);
                        if(editUserBannerAdapter.getItemCount()>MAX_BANNER_NUM){
                            editUserBannerAdapter.remove(editUserBannerAdapter.getItemCount()-1);
                        }
                        // The item first shows the local file. onFinish swaps in the url returned
                        // by the upload, and onFail removes the item again.
                        UploadPhotoUtil.newBuilder().listener(new UploadPhotoUtil.Listener() {
                            LoadingDialog loadingDialog;
                            @Override
                            public void onPreUpload() {
                                loadingDialog = LoadingDialog.newBuilder().with(EditUserIntroductionBannerPage.this).message(R.string.uploading).show();
                            }

                            @Override
                            public void onProgress(double progress) {
                                Timber.e("onProgress:" + progress);
                            }

                            @Override
                            public void onFail(Throwable t) {
                                loadingDialog.dismiss();
                                ToastX.show(t.getMessage());
                                // The item is looked up by value because its position may have
                                // changed while the upload ran. An index below 0 means it is no
                                // longer in the list.
                                int index = editUserBannerAdapter.getData().indexOf(bannerAdapterData);
                                if (index >= 0) {
                                    // Fullness is checked before the removal. A list that had no
                                    // placeholder gets it back, so one slot opens up again.
                                    boolean full = editUserBannerAdapter.getItem(editUserBannerAdapter.getItemCount()-1) != BannerAdapter.Data.DUMMY_ITEM;
                                    editUserBannerAdapter.remove(index);
                                    if (full) {
                                        editUserBannerAdapter.addData(BannerAdapter.Data.DUMMY_ITEM);
                                    }
                                }
                            }

                            @Override
                            public void onFinish(String url) {
                                bannerAdapterData.setUrl(url);
                                loadingDialog.dismiss();
                            }
                        }).photoLocalUrl(bannerAdapterData.getUrl()).build().upload();
                    }
                }
                return;
            case REQUEST_CODE_EDIT_BANNER_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The existing item is changed in place. Its old url is kept so a failed
                    // upload can restore it.
                    BannerAdapter.Data bannerAdapterData = editUserBannerAdapter.getItem(editPosition);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if(ListUtil.isEmpty(selectList)){
                        return;
                    }
                    LocalMedia i = selectList.get(0);
                    String url;
                    if (i.isCompressed()) {
                        url = i.getCompressPath();
                    } else if (i.isCut()) {
                        url = i.getCutPath();
                    } else {
                        url = i.getPath();
                    }
                    final String previousUrl = bannerAdapterData.getUrl();
                    bannerAdapterData.setUrl(url);
                    // Re-sets the same object at its position so the row is redrawn with the local
                    // image.
                    editUserBannerAdapter.setData(editPosition,bannerAdapterData);
                    UploadPhotoUtil.newBuilder().listener(new UploadPhotoUtil.Listener() {
                        LoadingDialog loadingDialog;
                        @Override
                        public void onPreUpload() {
                            loadingDialog = LoadingDialog.newBuilder().with(EditUserIntroductionBannerPage.this).message(R.string.uploading).show();
                        }

                        @Override
                        public void onProgress(double progress) {
                            Timber.e("onProgress:" + progress);
                        }

                        @Override
                        public void onFail(Throwable t) {
                            bannerAdapterData.setUrl(previousUrl);
                            // The url is changed directly on the item object, so the grid has to
                            // be told to redraw it.
                            editUserBannerAdapter.notifyDataSetChanged();
                            loadingDialog.dismiss();
                            ToastX.show(t.getMessage());
                        }

                        @Override
                        public void onFinish(String url) {
                            bannerAdapterData.setUrl(url);
                            loadingDialog.dismiss();
                        }
                    }).photoLocalUrl(url).build().upload();
                }
                break;
            // Adds a banner from the image url and link returned as extras, using the same
            // insert-before-placeholder and trim steps as REQUEST_CODE_ADD_BANNER, then uploads
            // from that image url.
            case REQUEST_CODE_ADD_BANNER_URL:
                if (resultCode == RESULT_OK) {
                    BannerAdapter.Data bannerAdapterData = new BannerAdapter.Data();
                    bannerAdapterData.setUrl(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_BANNER_IMAGE_URL"));
                    bannerAdapterData.setLink(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_BANNER_URL"));
                    editUserBannerAdapter.addData(editUserBannerAdapter.getItemCount()-1,bannerAdapterData);
                    if(editUserBannerAdapter.getItemCount()>MAX_BANNER_NUM){
                        editUserBannerAdapter.remove(editUserBannerAdapter.getItemCount()-1);
                    }
                    UploadPhotoUtil.newBuilder().listener(new UploadPhotoUtil.Listener() {
                        LoadingDialog loadingDialog;
                        @Override
                        public void onPreUpload() {
                            loadingDialog = LoadingDialog.newBuilder().with(EditUserIntroductionBannerPage.this).message(R.string.uploading).show();
                        }

                        @Override
                        public void onProgress(double progress) {
                            Timber.e("onProgress:" + progress);
                        }

                        @Override
                        public void onFail(Throwable t) {
                            loadingDialog.dismiss();
                            ToastX.show(t.getMessage());
                        }

                        @Override
                        public void onFinish(String url) {
                            bannerAdapterData.setUrl(url);
                            loadingDialog.dismiss();
                        }
                    }).photoLocalUrl(bannerAdapterData.getUrl()).build().upload();
                }
                return;
            // Overwrites the image and link of the item at editPosition with the returned extras.
            // No upload is started here.
            case REQUEST_CODE_EDIT_BANNER_URL:
                if (resultCode == RESULT_OK) {
                    BannerAdapter.Data bannerAdapterData = editUserBannerAdapter.getItem(editPosition);
                    bannerAdapterData.setUrl(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_BANNER_IMAGE_URL"));
                    bannerAdapterData.setLink(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_BANNER_URL"));
                    editUserBannerAdapter.setData(editPosition,bannerAdapterData);
                }
                return;
            default:
                break;
        }
        // Reached only for REQUEST_CODE_EDIT_BANNER_IMAGE and for request codes this page does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the introduction and the banner list as one user update, showing R.string.text_process
     * while it runs. An error is returned as the result rather than thrown, so safeOnPostExecute
     * can tell it apart with instanceof.
     */
    public class SaveTask extends
            SafeAsyncTask<Object, Object, Object> {

        String introduction;
        List<User.SlideImage> slideImageList;

        public SaveTask(Activity activity,List<User.SlideImage> slideImageList,String introduction) {
            super(activity, R.string.text_process);
            this.slideImageList = slideImageList;
            this.introduction = introduction;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(), User.newBuilder().moreBackup(User.MoreBackup.newBuilder().introduce(introduction).build()).slideBackup(slideImageList).build()).execute();
                // Status 201 counts as success. From the response, only the banner list is copied
                // into the stored current user.
                if (response.code() == 201) {
                    String responseString = RetrofitUtil.getResponseBodyAsString(response);
                    User tempUser = JSON.parseObject(responseString, User.class);
                    User currentUser = AccountUtil.getCurrentUser();
                    currentUser.setSlideBackup(tempUser.getSlideBackup());
                    AccountUtil.updateCurrentUser(currentUser);
                    return null;
                } else {
                    // Any other status becomes an Exception carrying the message from the error
                    // body.
                    String errorDesc = ErrorUtil.extractMessageFromErrorResponse(response);
                    return new Exception(errorDesc);
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object result) {
            if (result instanceof Exception) {
                ToastX.show((Exception) result);
            } else {
                ToastX.show(R.string.edit_user_page_success);
                finish();
            }
        }
    }

    /**
     * Fetches the current user's profile and merges it into the stored account. It fails with a
     * not-logged-in message when no user is signed in.
     */
    public class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {

        List<User.SlideImage> slideImageList = new LinkedList<>();

        public RequestDataTask(Activity activity) {
            super(activity, R.string.loading);
        }


        @Override
        protected Object doInBackground(Object... params) {
            try {
                if (AccountUtil.isLogin()) {
                    Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId()).execute();
                    // Only status 200 is accepted. The parsed user is merged into the stored one
                    // with update before the account is saved.
                    if (response.code() == 200) {
                        String responseString = response.body().string();
                        User tempUser = JSON.parseObject(responseString, User.class);
                        User user = AccountUtil.getCurrentUser();
                        user.update(tempUser);
                        AccountUtil.updateCurrentUser(user);
                    } else {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                } else {
                    throw new Exception(StringUtils.getString(R.string.not_login));
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        public void safeOnPostExecute(Object result) {
            if (result instanceof Exception) {//出错
                ToastX.show((Exception) result);
            } else {
                // Runs updateView after a successful fetch, so the editor is filled from the
                // refreshed account.
                updateView();
            }
        }
    }
}
