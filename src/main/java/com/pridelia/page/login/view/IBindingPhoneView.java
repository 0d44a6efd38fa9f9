/*
 * Screen contract exposing user name, id and verification code, plus loading toggles.
 */
package com.pridelia.page.login.view;

public interface IBindingPhoneView {
    String getUserName();
    String getUserId_2();

    String getVerifyCode();
    void setVerifyCode(String verifyCode);
    void showLoading();
    void hideLoading();
}
