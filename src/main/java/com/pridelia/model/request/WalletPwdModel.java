package com.pridelia.model.request;

/**
 * JSON body of ApiService.setWalletPassword; the verify code goes in the query string, not here.
 * password is already MD5-hashed by the caller.
 */
public class WalletPwdModel {
    private String password;

    public WalletPwdModel(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
