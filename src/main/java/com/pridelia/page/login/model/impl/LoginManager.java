/*
 * Keeps login state for the app as one shared instance. Password login and third-party login each
 * post an asynchronous request, parse the returned User, store it through AccountUtil, register
 * push tags and alias, and report to the caller's ILoginCallBack. Logout clears that state in a
 * fixed order and posts EventLogout. Listeners added with addLoginCallBack, plus the single
 * loginCallBack, hear only from sendLoginSuccessCallBack and sendLoginFaildCallBack; the login
 * requests here report only to the callback passed in. IMLogin signs in to the chat SDK
 * separately, using the LoginInfo stored in AccountUtil, and posts EventNimLogin when that
 * succeeds.
 */
package com.pridelia.page.login.model.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiHelper;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.api.TokenManager;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.base.eventbus.EventLogout;
import com.pridelia.base.eventbus.EventNimLogin;
import com.pridelia.im.ImCache;
import com.pridelia.im.RecentContactHelper;
import com.pridelia.im.SessionHelper;
import com.pridelia.jpush.TagAliasOperatorHelper;
import com.pridelia.model.Oauth2Login;
import com.pridelia.model.User;
import com.pridelia.model.request.LoginOtherRequest;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.page.login.LoginPage;
import com.pridelia.page.login.callbacks.ILoginCallBack;
import com.pridelia.page.login.model.ILoginModel;
import com.pridelia.page.login.view.ILoginView;
import com.pridelia.page.my.message.util.MessageUtil;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ShareUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.prefs.Prefs;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxEncodeTool;
import com.vondear.rxtools.RxTool;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManager implements ILoginModel {
    public static final String TAG = LoginManager.class.getSimpleName();
    /**
     * Created lazily by getInstance. The synchronized getter stops two threads from each building
     * an instance.
     */
    private static LoginManager mInstance = null;
    private boolean isLogin = false;
    ILoginView mView;
    /**
     * The single extra listener. The send methods call it after every member of callBackList.
     * Setting a new one replaces the previous one.
     */
    private ILoginCallBack loginCallBack;
    /**
     * True only while a send method is looping over callBackList. removeLoginCallBack does nothing
     * during that window, so the set is not changed mid-loop; a HashSet iterator would throw
     * ConcurrentModificationException if it were.
     */
    private boolean isSendStatus;
    /**
     * A HashSet, so a listener added twice is kept once, and the order in which listeners are
     * notified is not defined.
     */
    private Set<ILoginCallBack> callBackList = new HashSet<>();
    public ILoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void setLoginCallBack(ILoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public static synchronized LoginManager getInstance() {
        if (null == mInstance) {
            mInstance = new LoginManager();
        }
        return mInstance;
    }

    /**
     * Returns false if this listener is already registered.
     */
    public boolean addLoginCallBack(ILoginCallBack currentCallBack) {
        return callBackList.add(currentCallBack);
    }

    /**
     * A removal asked for during a broadcast is dropped, not deferred, so that listener stays
     * registered.
     */
    public void removeLoginCallBack(ILoginCallBack callBack) {
        if (!isSendStatus && callBackList != null) {
            callBackList.remove(callBack);
        }
    }

    /**
     * The argument is not read; every registered listener is removed.
     */
    public void removeAllCallBack(ILoginCallBack callBack) {
        if (callBackList != null) {
            callBackList.clear();
        }
    }

    /**
     * Notifies every set member first, then loginCallBack. The flag guards the loop against
     * removals made from inside a callback.
     */
    public void sendLoginSuccessCallBack(User user) {
        isSendStatus = true;
        for (ILoginCallBack list : callBackList) {
            list.success(user);
        }
        if (getLoginCallBack() != null) {
            getLoginCallBack().success(user);
        }
        isSendStatus = false;
    }

    public void sendLoginFaildCallBack(String string) {
        isSendStatus = true;
        for (ILoginCallBack list : callBackList) {
            list.error(string);
        }
        if (getLoginCallBack() != null) {
            getLoginCallBack().error(string);
        }
        isSendStatus = false;
    }

    private Prefs getPrefs() {
        return MyApp.getInstance()
                .getPrefs();
    }

    /**
     * Login state lives in AccountUtil; the instance overload below calls this static method.
     */
    public static boolean isLogin() {
        return AccountUtil.isLogin();
    }

    /**
     * 判断是否已经登录，没有登录直接跳转到登录界面
     */
    public boolean isLogin(boolean needGoToLogin) {
        // Navigates to the login route only when the user is not logged in and the caller asked
        // for it. The result is the same either way.
        boolean isLogin = isLogin();
        if (!isLogin) {
            if (needGoToLogin) {
                ARouter.getInstance()
                        .build("/login/LoginPage")
                        .navigation();
            }
        }
        return isLogin;
    }

    /**
     * The activity argument is not used. The screen is started from the application context, and
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
     */
    public void startLoginActivity(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(MyApp.getInstance(), LoginPage.class);
        MyApp.getInstance()
                .startActivity(intent);
    }

    public void startLoginActivity() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(MyApp.getInstance(), LoginPage.class);
        MyApp.getInstance()
                .startActivity(intent);
    }

    /**
     * The default logout also tells the server.
     */
    public void logout() {
        logout(true);
    }

    public void logout(boolean notifyServer) {
        // Client credentials for the Basic authorization headers, encoded as URL-safe Base64 with
        // no line wrap. If encoding throws, clientInfo keeps its initial value.
        String clientInfo = "";
        try {
            clientInfo = Base64.encodeToString("your_client_id:your_client_secret".getBytes("UTF-8"),
                    Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {

        }

        // Fire-and-forget: the local cleanup below runs at once without waiting for the reply. The
        // access token is read here, before clearCurrentUser runs, so this call must stay ahead of
        // that line.
        if (notifyServer) {
            TokenManager.getService()
                    .oauth2Logout("Basic " + clientInfo, "Basic " + clientInfo, AccountUtil.getCurrentUser()
                            .getAccessToken().access_token)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (response.isSuccessful()) {

                                }
                            } catch (Exception e) {
                                ApiHelper.getInstance()
                                        .failed(this, call, response, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
        }
        // Teardown order: the chat SDK session and its caches first, then the account and message
        // state, then the push tags. EventLogout is posted last so subscribers see state that is
        // already cleared.
        NimUIKit.logout();
        DropManager.getInstance()
                .destroy();
        ImCache.clear();
        AccountUtil.setNimLogin(false);
        RecentContactHelper.getInstance()
                .cleanRecentContactList();
        AccountUtil.clearCurrentUser();
        MessageUtil.clearNewMessage();
        TagAliasOperatorHelper.getInstance()
                .cleanLoginTagAndAlias(MyApp.getAppContext());
        EventBus.getDefault()
                .post(new EventLogout());
        SessionHelper.otherImLogoutCallback();
    }

    @Override
    public void login(String userName, String passWord, ILoginCallBack iLoginCallBack) {
        // Needs setView to have been called first, since mView is used here and in both response
        // paths.
        mView.showLoading();
        ApiManager.getService()
                .oauth2Login(new Oauth2Login(userName, RxTool.Md5(passWord)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mView.hideLoading();
                        try {
                            if (response.isSuccessful()) {
                                // On success the parsed User is wrapped in a new User, stored as
                                // the current account, and registered for push, and only then
                                // passed to the callback.
                                User user = JsonUtil.toObject(response.body()
                                        .string(), User.class);
                                User user1 = new User(user);
                                AccountUtil.updateCurrentUser(user1);
                                TagAliasOperatorHelper.getInstance()
                                        .registerLoginTagAndAlias(MyApp.getAppContext(), user1);
                                iLoginCallBack.success(user1);
                            } else {
                                // A non-2xx reply is parsed as ErrorResponse and its message goes
                                // to error. If parsing throws, ApiHelper.failed handles it and
                                // iLoginCallBack gets neither success nor error.
                                ErrorResponse data = JsonUtil.toObject(response.errorBody()
                                        .string(), ErrorResponse.class);
                                iLoginCallBack.error(data.getMessage());

                            }
                        } catch (Exception e) {
                            ApiHelper.getInstance()
                                    .failed(this, call, response, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure this path shows only a toast, and only when the
                        // message is non-empty. The third-party path below calls error instead.
                        mView.hideLoading();
                        if (t != null) {
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                ToastX.show(t.getMessage());
                            }
                        }
                    }
                });

    }

    /**
     * Third-party login. The request is a User carrying third-party and profile backups. Loading
     * is shown on the given activity, hidden through mView on a response and through the activity
     * on a failure.
     */
    private void login(BaseActivity baseActivity, User request, ILoginCallBack iLoginCallBack) {
        baseActivity.showLoading();
        ApiManager.getService()
                .oauth2ThirdLogin(request)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Wrapped so that an unset mView does not stop the response from being
                            // handled.
                            mView.hideLoading();
                        } catch (Exception e) {

                        }
                        try {
                            if (response.isSuccessful()) {
                                User user = JsonUtil.toObject(response.body()
                                        .string(), User.class);
                                // A returned user without a mobile number is neither stored nor
                                // reported. The phone-binding page gets only its id, and the
                                // callback is not called.
                                if (user != null && TextUtils.isEmpty(user.getMobile())) {
                                    // 跳转到绑定手机
                                    ARouter.getInstance()
                                            .build("/login/BindingPhonePage")
                                            .withString("userId", user.getId())
                                            .navigation();
                                } else {
                                    User user1 = new User(user);
                                    AccountUtil.updateCurrentUser(user1);
                                    TagAliasOperatorHelper.getInstance()
                                            .registerLoginTagAndAlias(MyApp.getAppContext(), user1);
                                    iLoginCallBack.success(user1);
                                }

                            } else {
                                ErrorResponse data = JsonUtil.toObject(response.errorBody()
                                        .string(), ErrorResponse.class);
                                iLoginCallBack.error(data.getMessage());
                            }
                        } catch (Exception e) {
                            ApiHelper.getInstance()
                                    .failed(this, call, response, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The message passed on can be null when no throwable is given.
                        if (iLoginCallBack != null) {
                            iLoginCallBack.error(t != null ? t.getMessage() : null);
                        }
                        baseActivity.hideLoading();
                    }
                });
    }

    @Override
    public void setView(ILoginView view) {
        this.mView = view;
    }

    @Override
    public void loginByOther(final BaseActivity activity, SHARE_MEDIA platform) {
        // Any platform whose enum name contains WEIXIN needs its app installed. Otherwise a toast
        // is shown and authorization never starts.
        if (platform.name()
                .contains("WEIXIN")) {
            if (!ShareUtil.isWeixinAvilible()) {
                ToastX.show(MyApp.getAppContext()
                        .getString(R.string.weixin_not_install));
                return;
            }
        }
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Platform codes sent to the server: WEIXIN 3, QQ 1, SINA 2. Any other platform
                // keeps type 0 and an empty source.
                String source = "";
                int type = 0;
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    type = 3;
                    source = "weixin";
                } else if (share_media == SHARE_MEDIA.QQ) {
                    type = 1;
                    source = "qq";
                } else if (share_media == SHARE_MEDIA.SINA) {
                    type = 2;
                    source = "sina";
                }
                // SINA (type 2) supplies its token under "accessToken" and its city under
                // "location"; the other platforms use "access_token" and "city". The nickname is
                // Base64-encoded from its UTF-8 bytes, so a missing "name" entry throws here.
                LoginOtherRequest loginOtherRequest = LoginOtherRequest.newBuilder()
                        .accessToken(map.get(type == 2 ? "accessToken" : "access_token"))
                        .avatar(map.get("iconurl"))
                        .nickName(RxEncodeTool.base64Encode2String(map.get("name")
                                .getBytes(Charset.forName("UTF-8"))))
                        .openid(map.get("openid"))
                        .province(map.get("province"))
                        .sex(map.get("gender"))
                        .type(type)
                        .uid(map.get("uid"))
                        .city(map.get(type == 2 ? "location" : "city"))
                        .country(map.get("country"))
                        .build();
                // The server receives this User, not loginOtherRequest; the builder only gathers
                // the map values before they are copied into the two backups.
                User user = new User();
                User.ThirdOauthBackup thirdOauthBackup = new User.ThirdOauthBackup();
                thirdOauthBackup.setAccessToken(loginOtherRequest.getAccessToken());
                thirdOauthBackup.setAvatar(loginOtherRequest.getAvatar());
                thirdOauthBackup.setOpenid(loginOtherRequest.getOpenid());
                thirdOauthBackup.setSource(source);
                thirdOauthBackup.setUid(loginOtherRequest.getUid());
                thirdOauthBackup.setNickName(loginOtherRequest.getNickName());
                user.setThirdOauthBackup(thirdOauthBackup);
                User.MoreBackup moreBackup = new User.MoreBackup();
                // The province and city names are turned into a city id for the profile.
                moreBackup.setCity(DummyDataUtil.getCityId(loginOtherRequest.getProvince(), loginOtherRequest.getCity()));
                // Gender mapping: "男" becomes "m", "女" becomes "f", and anything else, including
                // null or empty, becomes "x".
                String sex = "x";
                if (!TextUtils.isEmpty(loginOtherRequest.getSex()) && loginOtherRequest.getSex()
                        .equals("男")) {
                    sex = "m";
                } else if (!TextUtils.isEmpty(loginOtherRequest.getSex()) && loginOtherRequest.getSex()
                        .equals("女")) {
                    sex = "f";
                }
                moreBackup.setSex(sex);
                user.setMoreBackup(moreBackup);
                // On success: a toast, then EventLogin, then every open activity of the caller's
                // class is finished.
                login(activity, user, new ILoginCallBack() {
                    @Override
                    public void success(User user) {
                        ToastX.show(MyApp.getInstance()
                                .getString(R.string.login_success));
                        EventBus.getDefault()
                                .post(new EventLogin(user));
                        RxActivityTool.finishActivity(activity.getClass());
                    }

                    @Override
                    public void error(String errorCode) {
                        if (!TextUtils.isEmpty(errorCode)) {
                            if (errorCode.equals("0")) {
                            } else {
                                if (errorCode.equals("2")) {
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Shows the SDK's error message as a toast.
                ToastX.show(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // A cancelled authorization shows the same retry toast as a failed one.
                ToastX.show(MyApp.getAppContext()
                        .getString(R.string.authorization_failed_please_try_again));
            }
        });
    }

    /**
     * Returns false, and opens the binding page, only when a current user exists without a mobile
     * number. With no current user it returns true.
     */
    public boolean checkBindingPhone() {
        User user = AccountUtil.getCurrentUser();
        if (user != null && TextUtils.isEmpty(user.getMobile())) {
            // 跳转到绑定手机
            ARouter.getInstance()
                    .build("/login/BindingPhonePage")
                    .navigation();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs only when AccountUtil has LoginInfo. The NIM login flag is set only in onSuccess, after
     * notifications are switched to match the push setting. EventNimLogin and the session callback
     * follow.
     */
    public void IMLogin() {

        if (AccountUtil.getLoginInfo() != null) {
            try {
                NimUIKit.login(AccountUtil.getLoginInfo(), new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i(TAG, "login success");
                        boolean enable = ConfigUltis.isEnableMessagePush();
                        NIMClient.toggleNotification(enable);
                        AccountUtil.setNimLogin(true);
                        EventBus.getDefault()
                                .post(new EventNimLogin());
                        SessionHelper.otherImLoginCallback();

                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.i(TAG, "debug: IM 登录异常" + exception.toString());

                    }
                });
            } catch (Exception e) {

            }
        }
    }
}
