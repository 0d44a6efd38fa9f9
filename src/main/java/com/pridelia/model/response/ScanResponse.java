package com.pridelia.model.response;

/**
 * Body of a successful userCenter/users/action/login/authByQrcode reply. code 201 means the web
 * session was logged in; any other code counts as a failed web login.
 */
public class ScanResponse {
    private int code;

    public ScanResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
