/*
 * Reset-password screen contract: supplies mobile, code and password, and toggles loading.
 */
package com.pridelia.page.login.view;

public interface IResetPasswordView {
    String getMobile();
    String getCode();
    String getPassword();

    void showLoading();
    void hideLoading();

}
