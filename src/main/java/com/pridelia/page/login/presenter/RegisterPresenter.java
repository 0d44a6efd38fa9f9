/*
 * Runs the registration step for an IRegisterView with a RegisterImplement model. It can send a
 * verification code to the entered phone number, check the entered code, or start third-party
 * sign-in. checkInput lets sendVerifyCode and next go ahead only with a non-empty user name. A
 * successful send writes the returned code into the view. The model is never given the view.
 * loginWeChat, loginQQ and loginWeibo differ only in the SHARE_MEDIA value they pass.
 */
package com.pridelia.page.login.presenter;

import android.app.Activity;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;
import com.pridelia.page.login.model.IRegisterModel;
import com.pridelia.page.login.model.impl.RegisterImplement;
import com.pridelia.page.login.view.IRegisterView;
import com.pridelia.utils.ToastX;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtools.RxDataTool;

public class RegisterPresenter {
    private IRegisterView mView;
    private IRegisterModel mModel;

    public RegisterPresenter(IRegisterView mRegisterView) {
        mView = mRegisterView;
        mModel = new RegisterImplement();
    }

    public void next(Activity activity) {
        if (checkInput()) {
            if (RxDataTool.isNullString(mView.getUserName())) {
                ToastX.show(MyApp.getInstance().getString(R.string.phone_can_not_empty));
            } else if (mView.getVerifyCode().length() < 6) {
                ToastX.show(MyApp.getInstance().getString(R.string.verify_code_incomplete));
            } else {
                // Reached only once the name is non-empty and the code has at least six
                // characters, and only those two values go to the model.
                mModel.checkVerifyCode(mView.getUserName(), mView.getVerifyCode());
            }
        }
    }

    public void sendVerifyCode() {
        if (checkInput()) {
            mModel.sendVerifyCode(mView.getUserName(), new ISendVerifyCodeCallBack() {
                @Override
                public void success(String verifyCode) {
                    mView.setVerifyCode(verifyCode);
                }
            });
        }
    }

    /**
     * Returns true for any non-empty user name. A null or empty one shows the phone-empty toast
     * and returns false.
     */
    private boolean checkInput() {
        boolean pass = false;
        if (!RxDataTool.isNullString(mView.getUserName())) {
            pass = true;
        } else {
            ToastX.show(MyApp.getAppContext().getString(R.string.phone_can_not_empty));
        }
        return pass;
    }

    /**
     * Hands the activity to the model with SHARE_MEDIA.WEIXIN, and the two methods below use QQ
     * and SINA in the same way.
     */
    public void loginWeChat(BaseActivity activity) {
        mModel.loginByOther(activity, SHARE_MEDIA.WEIXIN);
    }

    public void loginQQ(BaseActivity activity) {
        mModel.loginByOther(activity, SHARE_MEDIA.QQ);
    }

    public void loginWeibo(BaseActivity activity) {
        mModel.loginByOther(activity, SHARE_MEDIA.SINA);
    }

}
