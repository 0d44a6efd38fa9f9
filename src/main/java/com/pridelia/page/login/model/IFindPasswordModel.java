/*
 * Declares a view setter, requesting a verification code for a mobile number, and checking a phone
 * and code pair.
 */
package com.pridelia.page.login.model;

import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;
import com.pridelia.page.login.view.IFindpasswordView;

public interface IFindPasswordModel {
    void setView(IFindpasswordView iFindpasswordView);
    void checkVerifyCode(String phone, String phoneCode);

    void sendVerifyCode(String mobile, ISendVerifyCodeCallBack iSendVerifyCodeCallBack);
}
