/*
 * Requests an SMS code for binding a mobile number, then checks the code the user enters against
 * the last server response before opening SetPasswordPage. sendVerifyCode must succeed first,
 * because checkVerifyCode reads the smsCode it stores; until then every check fails with a toast.
 * getInstance hands out one shared instance, and getDialogView keeps one loading dialog tied to
 * the latest activity.
 */
package com.pridelia.page.login.model.impl;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.SmsCode;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.page.login.SetPasswordPage;
import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;
import com.pridelia.page.login.model.IBindingPhoneModel;
import com.pridelia.page.login.view.IDialogView;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VerifyCodeManager;
import com.vondear.rxtools.RxTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindingPhoneImplement implements IBindingPhoneModel {
    public static final String TAG = BindingPhoneImplement.class.getSimpleName();
    /**
     * Holds the last successful send response, with the mobile and the MD5 of the code; each later
     * send overwrites it.
     */
    SmsCode smsCode;
    private static BindingPhoneImplement mInstance;
    private IDialogView dialogView;
    private WeakReference<Activity> dialogActivity;

    public IDialogView getDialogView(Activity activity) {
        // A new dialog is built when none exists, when the old activity was collected, or when a
        // different activity is passed, so the dialog stays bound to the current activity.
        if (dialogView == null || dialogActivity == null || dialogActivity.get() != activity) {
            dialogView = new DialogImplement(activity);
            dialogActivity = new WeakReference<>(activity);
        }
        return dialogView;
    }

    public static synchronized BindingPhoneImplement getInstance() {
        if (mInstance == null) {
            mInstance = new BindingPhoneImplement();
        }
        return mInstance;
    }

    public BindingPhoneImplement() {
    }

    @Override
    public void checkVerifyCode(Activity activity, String phone, String phoneCode, String openId) {
        // The entered code is hashed with MD5 and compared to the stored code, and the phone must
        // equal the mobile the code was sent to; any mismatch or empty input shows a toast and
        // stops here.
        if (smsCode == null || TextUtils.isEmpty(phone) || TextUtils.isEmpty(phoneCode) || !smsCode.getMobile().equals(phone) || !RxTool.Md5(phoneCode).equals(smsCode.getCode())) {
            ToastX.show(MyApp.getAppContext().getString(R.string.mobile_or_code_error));
            return;
        }
        // Passes the plain entered code, not its hash, on to the next page, together with the
        // openId.
        SetPasswordPage.start(phone, phoneCode, true, openId);
    }

    @Override
    public void sendVerifyCode(String mobile, ISendVerifyCodeCallBack iSendVerifyCodeCallBack) {
        // The second argument is the only difference from FindPasswordImplement's request, which
        // passes "password".
        Call<ResponseBody> call = ApiManager.getService().fetchByMobile(mobile, "bindMobile");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    try {
                        if (response.isSuccessful()) {
                            // Stores the response for checkVerifyCode and starts the shared
                            // VerifyCodeManager countdown.
                            smsCode = JsonUtil.toObject(response.body().string(), SmsCode.class);
                            VerifyCodeManager.getInstance().start();
                        } else {
                            ErrorResponse error = JsonUtil.toObject(response.errorBody().string(), ErrorResponse.class);
                            // Server error messages and parse exceptions both end in onFailure,
                            // which shows the message as a toast.
                            onFailure(call, new Throwable(error.getMessage()));
                        }
                    } catch (Exception e) {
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
}
