/*
 * Shows the signed-in user's avatar, account name, sex, birth date and city, and lets the user
 * change them. onCreate binds the views and creates the sex dialog once. onResume rereads the
 * current user from AccountUtil each time the page becomes visible, refreshes every field and
 * re-attaches the sex dialog listener. Sex, birth date and avatar edits each send a partial User
 * to userCenterUsers and treat only a 201 reply as success. On success, the one changed field is
 * copied from the parsed reply into the stored user, saved with AccountUtil.updateCurrentUser and
 * shown in its view, while name, address and interests open other routed pages.
 */
package com.pridelia.page.edituserinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.city.model.City;
import com.pridelia.model.User;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ColorUtil;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UploadPhotoUtil;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Registered with ARouter under this path, so other pages open this screen by the path string
 * rather than by class.
 */
@Route(path = "/edituserinfo/EditUserInfoPage", extras = 1)
public class EditUserInfoPage extends AppCompatActivity{
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.avatarIv)
    ImageView avatarIv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.addressTv)
    TextView addressTv;

    /**
     * Created once in onCreate; onResume sets its selected index (0 female, 1 male, 2 unknown) and
     * listener, and the sexLayout click shows it.
     */
    UserSexBottomDialog userSexBottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_edit_user_info);
        // Binding must follow setContentView so the view IDs resolve; until it runs, the @BindView
        // fields are null and the setText below would fail.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        titleTv.setText(R.string.edit_user_info);
        // Built here rather than in onResume so one dialog instance lives with the Activity;
        // onResume only updates its state.
        userSexBottomDialog = UserSexBottomDialog.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume instead of onCreate, so any change stored in the current user while
        // another page was on top shows up when this page returns.
        Glide.with(this).load(AccountUtil.getCurrentUser().getAvatar())
                .apply(RequestOptions
                        .placeholderOf(R.drawable.default_head)).apply(RequestOptions.circleCropTransform()).into(avatarIv);
        userNameTv.setText(AccountUtil.getCurrentUser().getAccount());
        // sex codes: "f" = female (0), "m" = male (1), anything else = unknown (2)
        switch (AccountUtil.getCurrentUser().getMoreBackup().getSex()){
            case "m":
                sexTv.setText(StringUtils.getString(R.string.male));
                userSexBottomDialog.setSex(1);
                break;
            case "f":
                sexTv.setText(StringUtils.getString(R.string.female));
                userSexBottomDialog.setSex(0);
                break;
            // Covers every other code, including the "x" this page itself sends for unknown.
            default:
                sexTv.setText(StringUtils.getString(R.string.unknown));
                userSexBottomDialog.setSex(2);
                break;
        }
        // The stored birth date is in milliseconds and is shown with dots, for example year, month
        // and day as 2000.01.31.
        birthdayTv.setText(DateFormatUtil.formatMS("yyyy.MM.dd", AccountUtil.getCurrentUser().getMoreBackup().getBirthDate()));
        // The stored city id is looked up in DummyDataUtil; an id with no match gives null, which
        // is replaced by an empty City so the text below can still be built.
        City city = DummyDataUtil.getCityById(AccountUtil.getCurrentUser().getMoreBackup().getCity());
        if(city==null){
            city = new City();
        }
        // A missing province or city becomes an empty string, so a City with only a province shows
        // the province plus a trailing space, and an empty City shows a single space.
        addressTv.setText((TextUtils.isEmpty(city.getProvince())?"":city.getProvince())+" "+(TextUtils.isEmpty(city.getCity())?"":city.getCity()));

        // Set on every resume, replacing the previous listener, so it always refers to the current
        // sexTv and current user.
        userSexBottomDialog.setListener(new UserSexBottomDialog.Listener() {
            @Override
            public void onClick(int sex) {
                final String userGender;
                // Maps the dialog index back to the server code: 1 gives "m", 0 gives "f", and any
                // other value gives "x", which the default branches display as unknown.
                switch (sex){
                    case 1:
                        userGender = "m";
                        break;
                    case 0:
                        userGender = "f";
                        break;
                    default:
                        userGender = "x";
                        break;
                }
                // The request body is a User holding only moreBackup.sex, so only that field is
                // sent for the current user's id.
                ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId()
                        ,User.newBuilder()
                                .moreBackup(User.MoreBackup.newBuilder().sex(userGender).build())
                                .build()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try{
                            // Only status 201 counts as success; any other code, including 200, is
                            // turned into an exception carrying the message extracted from the
                            // error response.
                            if(response.code()!= 201){
                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                            }
                            String json = RetrofitUtil.getResponseBodyAsString(response);
                            User tempUser = JSON.parseObject(json,User.class);
                            User user = AccountUtil.getCurrentUser();
                            // Only the sex from the reply is copied into the stored user, leaving
                            // its other fields untouched. The value the server returned is kept,
                            // not the one that was requested.
                            user.getMoreBackup().setSex(tempUser.getMoreBackup().getSex());
                            AccountUtil.updateCurrentUser(user);
                            // The label is recomputed from the saved user using the same
                            // code-to-text mapping as onResume.
                            switch (AccountUtil.getCurrentUser().getMoreBackup().getSex()){
                                case "m":
                                    sexTv.setText(StringUtils.getString(R.string.male));
                                    break;
                                case "f":
                                    sexTv.setText(StringUtils.getString(R.string.female));
                                    break;
                                default:
                                    sexTv.setText(StringUtils.getString(R.string.unknown));
                                    break;
                            }
                            ToastX.show(R.string.edit_user_gender_success);
                        }catch (Exception e){
                            // Parsing errors and non-201 replies end up here, so every failure
                            // path shows the same toast with the exception message.
                            onFailure(call,e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastX.show(t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Handles every clickable row; the avatar image opens a full-size viewer, while the avatar row
     * opens the picker to replace it.
     */
    @OnClick({R.id.titleBackBtn, R.id.avatarLayout, R.id.userNameLayout, R.id.sexLayout,
            R.id.avatarIv, R.id.birthdayLayout, R.id.addressLayout, R.id.editInterestLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.avatarIv:
                ARouter.getInstance().build("/photoview/PhotoViewPage")
                        .withString("photoUrl", AccountUtil.getCurrentUser().getAvatar())
                        .navigation();
                break;
            case R.id.avatarLayout:
                // Opens the gallery with camera access and a fixed 1:1 crop with a circular dim
                // layer; the result returns to onActivityResult under request code 188, which must
                // match the case there.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .sizeMultiplier(0.5F)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)
                        .previewEggs(true)
                        .forResult(188);
                break;
            case R.id.userNameLayout:
                ARouter.getInstance().build("/edituserinfo/EditUserNamePage").navigation();
                break;
            case R.id.sexLayout:
                // The dialog already holds the current sex from onResume; the choice comes back
                // through its listener.
                userSexBottomDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.birthdayLayout:
                //时间选择器
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                // The earliest selectable day is January 1 (month 0) of the year 120 years before
                // the current one.
                startDate.set(startDate.get(Calendar.YEAR) - 120, 0, 1);
                // A null or zero birth date counts as unset, and the picker then opens on today.
                if(AccountUtil.getCurrentUser().getMoreBackup().getBirthDate()!=null&&AccountUtil.getCurrentUser().getMoreBackup().getBirthDate()!=0){
                    selectedDate.setTimeInMillis(AccountUtil.getCurrentUser().getMoreBackup().getBirthDate());
                }
                // Left at the current time, so the range ends now and a future birthday cannot be
                // picked.
                Calendar endDate = Calendar.getInstance();
                TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Sends a User holding only moreBackup.birthDate, set to the picked date
                        // in milliseconds.
                        ApiManager.getService().userCenterUsers(String.valueOf(AccountUtil.getCurrentUser().getId())
                                , com.pridelia.model.User.newBuilder()
                                        .moreBackup(com.pridelia.model.User.MoreBackup.newBuilder()
                                                .birthDate(date.getTime())
                                                .build())
                                        .build()).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try{
                                    // As with sex, only 201 is success; anything else is turned
                                    // into an exception and handled by onFailure.
                                    if(response.code()!= 201){
                                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                    }
                                    String json = RetrofitUtil.getResponseBodyAsString(response);
                                    User tempUser = JSON.parseObject(json,User.class);
                                    User user = AccountUtil.getCurrentUser();
                                    // The birth date the server returned, not the picked one, is
                                    // what gets saved and displayed.
                                    user.getMoreBackup().setBirthDate(tempUser.getMoreBackup().getBirthDate());
                                    AccountUtil.updateCurrentUser(user);
                                    // Formatted from the just-saved user, matching the format used
                                    // in onResume.
                                    birthdayTv.setText(DateFormatUtil.formatMS("yyyy.MM.dd", user.getMoreBackup().getBirthDate()));
                                    ToastX.show(R.string.edit_user_birthday_success);
                                }catch (Exception e){
                                    onFailure(call,e);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                ToastX.show(t.getMessage());
                            }
                        });
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText(getString(R.string.finish)).setTitleBgColor(0xFFFFFFFF).setBgColor(0xFFF0F0F0)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setDividerColor(Color.DKGRAY)
                        .setContentSize(21)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                // The picker only shows year, month and day, because the setType flags turn off
                // the hour, minute and second columns.
                pickerView.show();
                break;
            case R.id.addressLayout:
                ARouter.getInstance().build("/edituserinfo/EditUserAddressPage").navigation();
                break;
            case R.id.editInterestLayout:
                ARouter.getInstance().build("/interest/edituserinterest/EditUserInterestPage").navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 188 matches the request code passed to forResult in the avatar row click; other codes go
        // to the superclass.
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // For each picked item the upload path is chosen in order: the compressed file
                    // if any, else the cropped file, else the original path.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia item : selectList) {
                        final String imageUrl;
                        if (item.isCompressed()) {
                            imageUrl = item.getCompressPath();
                        } else if (item.isCut()) {
                            imageUrl = item.getCutPath();
                        } else {
                            imageUrl = item.getPath();
                        }

                        // Each selected item starts its own upload with its own listener and
                        // loading dialog.
                        UploadPhotoUtil.newBuilder()
                                .photoLocalUrl(imageUrl)
                                .listener(new UploadPhotoUtil.Listener() {
                                    // Created in onPreUpload and dismissed in onFail or when the
                                    // profile update ends, so those callbacks rely on onPreUpload
                                    // running first.
                                    LoadingDialog loadingDialog;
                                    @Override
                                    public void onPreUpload() {
                                        loadingDialog = LoadingDialog.newBuilder()
                                                .with(EditUserInfoPage.this)
                                                .message(R.string.uploading)
                                                .show();
                                    }

                                    @Override
                                    public void onProgress(double progress) {
                                        // Progress is only logged, not shown in the dialog.
                                        Timber.e("onProgress:"+progress);
                                    }

                                    @Override
                                    public void onFail(Throwable t) {
                                        ToastX.show(t.getMessage());
                                        loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onFinish(String url) {
                                        Timber.e("onFinish:"+url);

                                        // After the upload finishes, the returned URL is sent to
                                        // the server as the user's new avatar in a User holding
                                        // only that field.
                                        ApiManager.getService()
                                                .userCenterUsers(AccountUtil.getCurrentUser().getId()
                                                        , com.pridelia.model.User.newBuilder()
                                                                .avatar(url)
                                                                .build())
                                                .enqueue(new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        try{
                                                            // A non-201 reply becomes an exception, so the
                                                            // loading dialog is dismissed in onFailure.
                                                            if(response.code()!= 201){
                                                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                                            }
                                                            String json = RetrofitUtil.getResponseBodyAsString(response);
                                                            User tempUser = JSON.parseObject(json,User.class);
                                                            User user = AccountUtil.getCurrentUser();
                                                            // The avatar URL from the reply is saved, so the
                                                            // displayed image comes from what the server stored.
                                                            user.setAvatar(tempUser.getAvatar());
                                                            AccountUtil.updateCurrentUser(user);
                                                            // Reloaded here because onResume does not run again
                                                            // after this callback.
                                                            Glide.with(EditUserInfoPage.this)
                                                                    .load(user.getAvatar())
                                                                    .apply(RequestOptions.circleCropTransform())
                                                                    .into(avatarIv);
                                                            // Dismissed only after the profile update succeeds,
                                                            // so the dialog stays up through both the upload and
                                                            // the update request.
                                                            loadingDialog.dismiss();
                                                            ToastX.show(R.string.edit_user_avatar_success);
                                                        }catch (Exception e){
                                                            onFailure(call,e);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                        ToastX.show(t.getMessage());
                                                        // The failure path also closes the dialog opened in
                                                        // onPreUpload, so a failed update does not leave it
                                                        // showing.
                                                        loadingDialog.dismiss();
                                                    }
                                                });
                                    }
                                }).build().upload();
                    }
                }
                break;
            default:
                // Request codes other than 188 are handed to the superclass so its own result
                // handling still runs.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
