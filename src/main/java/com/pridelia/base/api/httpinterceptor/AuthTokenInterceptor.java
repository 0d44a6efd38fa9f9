/*
 * Rewrites each request to carry an access_token query parameter, either the signed-in user's
 * token or a fixed guest value, plus a clientInfo header holding the Basic-prefixed client string.
 * Requests to an oauth/token URL also get that string as their Authorization header.
 */
package com.pridelia.base.api.httpinterceptor;

import android.util.Base64;

import com.pridelia.utils.AccountUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthTokenInterceptor implements Interceptor {

    String clientInfo = "";

    public AuthTokenInterceptor() {
        super();
        try {
            clientInfo = Base64.encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes("UTF-8"), Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (UnsupportedEncodingException e) {
            clientInfo = "";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Any URL containing oauth/token counts, so a refresh call such as
        // .../oauth/token?grant_type=refresh_token also receives the Authorization header.
        boolean isRefreshTokenUrl = request.url().toString().contains("oauth/token");
        HttpUrl.Builder requestUrlBuilder = request.url().newBuilder();
        Request.Builder requestBuilder = request.newBuilder();
        Request newRequest = null;
        try {
            if (AccountUtil.isLogin()) {
                // setQueryParameter replaces any access_token already in the URL, so a replayed
                // request carries the current token instead of two values.
                requestUrlBuilder.setQueryParameter("access_token", AccountUtil.getCurrentUser().getAccessToken().getAccess_token());
                requestBuilder.addHeader("clientInfo", "Basic " + clientInfo);
                if (isRefreshTokenUrl) {
                    requestBuilder.addHeader("Authorization", "Basic " + clientInfo);
                }
                HttpUrl requestUrl = requestUrlBuilder.build();
                newRequest = requestBuilder.url(requestUrl).build();
            } else {
                // 未登录时使用访客token
                requestUrlBuilder.setQueryParameter("access_token", "GUEST_ACCESS_TOKEN");
                requestBuilder.addHeader("clientInfo", "Basic " + clientInfo);
                if (isRefreshTokenUrl) {
                    requestBuilder.addHeader("Authorization", "Basic " + clientInfo);
                }
                HttpUrl requestUrl = requestUrlBuilder.build();
                newRequest = requestBuilder.url(requestUrl).build();
            }
        } catch (Exception e) {
            // Errors while building the request, such as reading the current user, become
            // IOException; network errors from proceed below pass through unwrapped.
            throw new IOException(e.getMessage());
        }
        return chain.proceed(newRequest);
    }
}
