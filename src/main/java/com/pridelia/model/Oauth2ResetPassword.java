package com.pridelia.model;

/**
 * JSON body of the password reset call (userCenter/users/action/resetPassword); the verify code
 * goes in the query string, not here. password is already MD5-hashed by the caller.
 */
public class Oauth2ResetPassword {

    private String mobile;
    private String password;

    public Oauth2ResetPassword(String mobile, String password) {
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
