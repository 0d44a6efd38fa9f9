/*
 * Password-recovery screen contract: user name and code input, loading toggles, and country
 * selection.
 */
package com.pridelia.page.login.view;

public interface IFindpasswordView {
    String getUserName();
    String getVerifyCode();

    void setVerifyCode(String verifyCode);

    void showLoading();
    void hideLoading();

    void gotoSelectCounty();
}
