/*
 * Registration screen contract: reads user name and verification code, shows errors and loading,
 * and exposes navigation to the agreement, customer service, region selection and third-party
 * logins.
 */
package com.pridelia.page.login.view;

public interface IRegisterView {
    String getUserName();
    String getVerifyCode();

    void setVerifyCode(String verifyCode);
    void showError(String text);
    void showLoading();
    void hideLoading();

    // 显示阅读用户协议
    void gotoUserAgreement();
    // 显示拨打客服电话
    void gotoCallService();
    // 显示选择国家(地区)页面
    void gotoSelectCounty();
    // 显示微信授权登录
    void loginWechat();
    // 显示微博授权登录
    void loginWeibo();
    // 显示QQ授权登录
    void loginQQ();
}
