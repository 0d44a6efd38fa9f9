/*
 * Declares requesting and checking a phone verification code, and login through a social platform
 * chosen by a SHARE_MEDIA value.
 */
package com.pridelia.page.login.model;

import com.pridelia.base.BaseActivity;
import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface IRegisterModel {
    void checkVerifyCode(String phone, String phoneCode);

    void sendVerifyCode(String mobile, ISendVerifyCodeCallBack iSendVerifyCodeCallBack);

    void loginByOther(BaseActivity activity, SHARE_MEDIA share_media);
}
