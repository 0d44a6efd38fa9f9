package com.pridelia.model;

/**
 * OAuth2 token reply of "oauth/token". The same object is kept as the logged-in user's accessToken.
 * Property names follow the OAuth2 JSON names (access_token, refresh_token, ...).
 */
public class TokenResponse {
    /**
     * Public because some callers read it directly (getAccessToken().access_token).
     */
    public String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * Lifetime of the access token in seconds.
     */
    private long expires_in;

    public TokenResponse() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
}
