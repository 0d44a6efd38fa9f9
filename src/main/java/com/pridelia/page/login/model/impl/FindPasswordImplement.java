/*
 * Requests a password-reset SMS code for a mobile number and checks the entered code against the
 * stored server response before opening ResetPasswordPage. sendVerifyCode must succeed first,
 * because checkVerifyCode reads the SmsCode it saves; before that, every check fails with a toast.
 * getInstance hands out one shared instance, so the stored code lasts across callers.
 */
package com.pridelia.page.login.model.impl;

import android.text.TextUtils;

import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.SmsCode;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.page.login.ResetPasswordPage;
import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;
import com.pridelia.page.login.model.IFindPasswordModel;
import com.pridelia.page.login.view.IFindpasswordView;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VerifyCodeManager;
import com.vondear.rxtools.RxTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordImplement implements IFindPasswordModel {
    public static final String TAG = FindPasswordImplement.class.getSimpleName();
    /**
     * Each successful send overwrites this field, so only the most recent code for the most recent
     * number can pass.
     */
    private SmsCode smsCode;
    IFindpasswordView mView;
    private static FindPasswordImplement mInstance;

    public static synchronized FindPasswordImplement getInstance() {
        if (mInstance == null) {
            mInstance = new FindPasswordImplement();
        }
        return mInstance;
    }

    public FindPasswordImplement() {
    }

    @Override
    public void checkVerifyCode(String phone, String phoneCode) {
        // The stored code is compared with the MD5 of the entered one. For example, sending to one
        // number and then checking another fails even with the right code.
        if (smsCode == null || TextUtils.isEmpty(phone) || TextUtils.isEmpty(phoneCode) || !smsCode.getMobile().equals(phone) || !RxTool.Md5(phoneCode).equals(smsCode.getCode())) {
            ToastX.show("手机号或验证码不正确");
            return;
        }

        // Passes the plain entered code on, not its hash.
        ResetPasswordPage.start(phone, phoneCode);
    }

    @Override
    public void sendVerifyCode(String mobile, ISendVerifyCodeCallBack codeCallBack) {
        // The "password" argument is the only difference from the bind-mobile request.
        Call<ResponseBody> call = ApiManager.getService().fetchByMobile(mobile, "password");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    try {
                        if (response.isSuccessful()) {
                            smsCode = JsonUtil.toObject(response.body().string(), SmsCode.class);
                            VerifyCodeManager.getInstance().start();
                        } else {
                            ErrorResponse error = JsonUtil.toObject(response.errorBody().string(), ErrorResponse.class);
                            onFailure(call, new Throwable(error.getMessage()));
                        }
                    } catch (Exception e) {
                        // Parse errors, including a missing response body, are turned into a toast
                        // through onFailure.
                        onFailure(call, new Throwable(e.toString()));
                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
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
    public void setView(IFindpasswordView iFindpasswordView) {
        mView = iFindpasswordView;
    }
}
