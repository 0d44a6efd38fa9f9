package com.pridelia.model;

/**
 * The user record the API returns on login and that AccountUtil keeps as the current user. Sent as
 * a request body too, so unset fields stay null.
 */
public class User {
    private String id;
    private String account;
    /**
     * Public because some callers read it directly (getCurrentUser().mobile).
     */
    public String mobile;
    private TokenResponse accessToken;

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public TokenResponse getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(TokenResponse accessToken) {
        this.accessToken = accessToken;
    }
}
