/*
 * Handles registration as a single shared instance. sendVerifyCode asks the server for a
 * "register" SMS code, keeps the SmsCode it returns, and starts the resend countdown.
 * checkVerifyCode then compares the entered mobile and code against that stored SmsCode on the
 * device and opens SetPasswordPage when they match, so a send must have succeeded first.
 * Third-party login is passed on to LoginManager.
 */
package com.pridelia.page.login.model.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.SmsCode;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.page.login.SetPasswordPage;
import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;
import com.pridelia.page.login.model.IRegisterModel;
import com.pridelia.page.login.view.IDialogView;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VerifyCodeManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtools.RxTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterImplement implements IRegisterModel {
    public static final String TAG = RegisterImplement.class.getSimpleName();
    private static RegisterImplement mInstance = null;
    /**
     * The last SmsCode from a successful send; each later success replaces it. Its code is
     * compared against the MD5 of what the user enters.
     */
    private SmsCode smsCode;
    private IDialogView dialogView;
    private Activity dialogActivity;

    /**
     * A new DialogImplement is built whenever a different Activity instance is passed (compared by
     * reference); the same activity gets the cached one.
     */
    public IDialogView getDialogView(Activity activity) {
        if (dialogView == null || dialogActivity != activity) {
            dialogView = new DialogImplement(activity);
            dialogActivity = activity;
        }
        return dialogView;
    }

    public static synchronized RegisterImplement getInstance() {
        if (null == mInstance) {
            mInstance = new RegisterImplement();
        }
        return mInstance;
    }

    @Override
    public void checkVerifyCode(String mobile, String code) {
        if (smsCode != null) {
            // A missing SmsCode, an empty input, or a mismatch all show the same toast.
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
                // 比对手机号和验证码是否正确
                if (smsCode.getMobile()
                        .equals(mobile) && RxTool.Md5(code)
                        .equals(smsCode.getCode())) {
                    // 验证码正确 跳转到设置密码界面
                    SetPasswordPage.start(mobile, code, false, null);
                } else {
                    ToastX.show("手机号或验证码不正确");
                }
            } else {
                ToastX.show("手机号或验证码不正确");
            }
        } else {
            ToastX.show("手机号或验证码不正确");
        }
    }

    @Override
    public void sendVerifyCode(String phone, ISendVerifyCodeCallBack codeCallBack) {
        ApiManager.getService()
                .fetchByMobile(phone, "register")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            try {
                                // The countdown starts only after the reply has been parsed into
                                // smsCode.
                                if (response.isSuccessful()) {
                                    smsCode = JsonUtil.toObject(response.body()
                                            .string(), SmsCode.class);
                                    VerifyCodeManager.getInstance()
                                            .start();        // 倒数计时重新发送验证码
                                } else {
                                    ErrorResponse data = JsonUtil.toObject(response.errorBody()
                                            .string(), ErrorResponse.class);
                                    // Error replies and parse exceptions are sent to this
                                    // callback's own onFailure, so every failure ends as a toast.
                                    onFailure(call, new Throwable(data.getMessage()));
                                }
                            } catch (Exception e) {
                                onFailure(call, new Throwable(e.toString()));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (t != null) {
                            ToastX.show(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loginByOther(BaseActivity activity, SHARE_MEDIA platform) {
        LoginManager.getInstance()
                .loginByOther(activity, platform);
    }
}
