package com.pridelia.model;

/**
 * Reply of authentication/codes/action/fetchByMobile: the mobile the code was sent to and the code
 * itself as lower-case hex MD5, so the page checks a typed code by comparing RxTool.Md5(typed)
 * with code.
 */
public class SmsCode {
    private String mobile;
    private String code;

    public SmsCode() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
