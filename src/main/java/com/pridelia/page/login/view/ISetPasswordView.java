/*
 * Set-password screen contract: supplies mobile, code, id and password, clears the password, and
 * toggles loading.
 */
package com.pridelia.page.login.view;

public interface ISetPasswordView {

    String getMobile();
    String getCode();
    String getUserId_2();
    String getPassword();

    void clearPassword();
    void showLoading();
    void hideLoading();
}
