package com.pridelia.model;

/**
 * JSON body of the login call (userCenter/users/action/login). mobile carries the user name typed
 * on the login screen; password is already MD5-hashed by the caller.
 */
public class Oauth2Login {

    private String mobile;
    private String password;

    public Oauth2Login(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
