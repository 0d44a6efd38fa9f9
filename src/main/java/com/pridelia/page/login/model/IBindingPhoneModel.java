/*
 * Declares checking an entered verification code for a phone and openId, and requesting a code for
 * a mobile number.
 */
package com.pridelia.page.login.model;

import android.app.Activity;

import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;

public interface IBindingPhoneModel {

    void checkVerifyCode(Activity activity, String phone, String phoneCode,String openId);

    void sendVerifyCode(String mobile, ISendVerifyCodeCallBack iSendVerifyCodeCallBack);
}
