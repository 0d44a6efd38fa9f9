// Stand-in for com.netease.nimlib.sdk.auth.LoginInfo (NetEase IM SDK, an IM service that is not
// reachable here): the IM account and its token, handed to NimUIKit.login.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
