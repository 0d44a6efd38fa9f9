/*
 * Declares a view setter, setting a password for a phone and code, and binding a phone and
 * password to an openId; both report through IRegisterCallBack.
 */
package com.pridelia.page.login.model;

import com.pridelia.page.login.callbacks.IRegisterCallBack;
import com.pridelia.page.login.view.ISetPasswordView;

public interface ISetPasswordModel {

    void setView(ISetPasswordView iSetPasswordView);
    void setPassword(String phone,String phoneCode ,String confirmPwd, IRegisterCallBack iSetPasswordCallBack);
    void bindPhoneAndPassword(String phone, String phoneCode, String openId, String confirmPwd, IRegisterCallBack iRegisterCallBack);
}
