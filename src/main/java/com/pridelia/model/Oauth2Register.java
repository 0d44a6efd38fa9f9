package com.pridelia.model;

/**
 * JSON body of the register call (userCenter/users/action/register); the verify code goes in the
 * query string, not here. password is already MD5-hashed by the caller.
 */
public class Oauth2Register {

    private String mobile;
    private String password;

    public Oauth2Register(String mobile, String password) {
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
