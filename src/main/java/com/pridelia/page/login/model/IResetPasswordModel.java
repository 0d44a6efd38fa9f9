/*
 * Declares a view setter and a password reset that takes phone, password and confirmation and
 * reports through a login callback.
 */
package com.pridelia.page.login.model;

import com.pridelia.page.login.callbacks.ILoginCallBack;
import com.pridelia.page.login.view.IResetPasswordView;

public interface IResetPasswordModel {
    void setView(IResetPasswordView iResetPasswordView);
    void resetPassword(String phone, String pwd, String confirmPwd, ILoginCallBack iLoginCallBack);

}
