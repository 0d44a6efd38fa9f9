package com.pridelia.model.request;

/**
 * JSON body of the bind-mobile call (userCenter/users/action/bindMobile); the verify code goes in
 * the query string, not here. password is already MD5-hashed by the caller. userId may be empty
 * when the current user binds a phone.
 */
public class RequestRegisterUserBody {

    private String mobile;
    private String password;
    private String userId;

    public RequestRegisterUserBody(String mobile, String password, String userId) {
        this.mobile = mobile;
        this.password = password;
        this.userId = userId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
