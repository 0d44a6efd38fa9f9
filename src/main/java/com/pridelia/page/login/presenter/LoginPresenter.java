/*
 * Handles password login and third-party login for an ILoginView through a LoginManager model,
 * which also gets the view through setView. login first makes sure the user name and password are
 * both non-empty, then calls the model with an ILoginCallBack. On success it shows a toast, posts
 * an EventLogin with the user on the default EventBus and closes LoginPage. If the view names a
 * target page, it then routes there with ARouter and carries the view's target data. The three
 * third-party methods differ only in the SHARE_MEDIA platform given to loginByOther.
 */
package com.pridelia.page.login.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.model.User;
import com.pridelia.page.login.LoginPage;
import com.pridelia.page.login.callbacks.ILoginCallBack;
import com.pridelia.page.login.model.ILoginModel;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.login.view.ILoginView;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtools.RxActivityTool;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter {
    private ILoginView mUserView;
    private ILoginModel mUserModel;
    private Handler mHandler = new Handler();

    public LoginPresenter(ILoginView mUserView) {
        this.mUserView = mUserView;
        mUserModel = new LoginManager();
        mUserModel.setView(mUserView);
    }

    public void login() {
        if (checkInput()) {
            mUserModel.login(mUserView.getUserName(), mUserView.getPassword(), new ILoginCallBack() {

                @Override
                public void success(User userBean) {
                    ToastX.show(MyApp.getInstance().getString(R.string.login_success));
                    // Posting the event lets subscribers react to the logged-in user, and it is
                    // sent before LoginPage is finished.
                    EventBus.getDefault().post(new EventLogin(userBean));
                    RxActivityTool.finishActivity(LoginPage.class);
                    // Navigation happens only when the view supplies a non-empty target route.
                    // Otherwise the flow ends with the login page closed.
                    if (!TextUtils.isEmpty(mUserView.getTargetPage()))
                        ARouter.getInstance().build(mUserView.getTargetPage()).with(mUserView.getTargetData())
                                .navigation();
                }

                @Override
                public void error(String errorCode) {
                    // A null or empty message is ignored, so no blank toast appears.
                    if (!TextUtils.isEmpty(errorCode))
                        ToastX.show(errorCode);
                }
            });
        }
    }

    /**
     * The user name is checked before the password, so when both are empty only the user-name
     * toast shows.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(mUserView.getUserName())) {
            ToastX.show(MyApp.getInstance().getString(R.string.username_empty));
            return false;
        }
        if (TextUtils.isEmpty(mUserView.getPassword())) {
            ToastX.show(MyApp.getInstance().getString(R.string.password_empty));
            return false;
        }
        return true;
    }

    public void loginWeChat(BaseActivity activity) {
        mUserModel.loginByOther(activity, SHARE_MEDIA.WEIXIN);
    }

    public void loginQQ(BaseActivity activity) {
        mUserModel.loginByOther(activity, SHARE_MEDIA.QQ);
    }

    public void loginWeibo(BaseActivity activity) {
        mUserModel.loginByOther(activity, SHARE_MEDIA.SINA);
    }
}
