/*
 * Handles 401 responses for the general client by reading the server code from the body.
 * Login-required codes end the session, open the login page and fail the call. A token-expired
 * code refreshes the token through TokenManager and replays the request, and refreshTokenState
 * together with userMutex let only one concurrent request refresh while the others wait and then
 * replay. Because this interceptor runs first in the chain, a replay passes through the token and
 * header interceptors again and carries the new token.
 */
package com.pridelia.base.api.httpinterceptor;

import android.util.Base64;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.ResponseCode;
import com.pridelia.base.api.TokenManager;
import com.pridelia.jpush.TagAliasOperatorHelper;
import com.pridelia.model.TokenResponse;
import com.pridelia.model.User;
import com.pridelia.model.response.BaseResponse;
import com.pridelia.page.my.message.util.MessageUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.exception.NeedLoginException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class AuthIntercetpor implements Interceptor {

    /**
     * NEED_REFRESH and REFRESH_FAILED allow a refresh, REFRESHING marks one in progress, and
     * REFRESH_SUCCESS lets waiting requests replay without refreshing.
     */
    public static final int REFRESH_TOKEN_STATE_NEED_REFRESH = 2;
    public static final int REFRESH_TOKEN_STATE_REFRESHING = 1;
    public static final int REFRESH_TOKEN_STATE_REFRESH_SUCCESS = 3;
    public static final int REFRESH_TOKEN_STATE_REFRESH_FAILED = 4;

    String clientInfo = "";

    Lock guestMutex = new ReentrantLock();
    Lock userMutex = new ReentrantLock();

    volatile int refreshTokenState;

    public AuthIntercetpor() {
        super();
        try {
            // Encodes a fixed string as URL-safe Base64 without line breaks; it is sent with the
            // Basic scheme on refresh calls.
            clientInfo = Base64.encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes("UTF-8"), Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            clientInfo = "";
        }
        refreshTokenState = REFRESH_TOKEN_STATE_NEED_REFRESH;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int responseCode = response.code();
        try {
            if (responseCode == 401) {
                // string() consumes the body, so any branch that returns a response must replace
                // it.
                String responseString = response.body().string();
                BaseResponse baseResponse = JSON.parseObject(responseString, BaseResponse.class);
                switch (baseResponse.getCode()) {
                    // These codes clear the user, the new-message state and the push tags, open
                    // the login page, then fail with the please_login text.
                    case ResponseCode.NOT_LOGIN:
                    case ResponseCode.LOGIN_FIRST:
                    case ResponseCode.TOKEN_ERROR:
                        AccountUtil.clearCurrentUser();
                        MessageUtil.clearNewMessage();
                        TagAliasOperatorHelper.getInstance
                                ().cleanLoginTagAndAlias(MyApp.getAppContext());
                        ARouter.getInstance().build("/login/LoginPage").navigation();
                        throw new Exception(StringUtils.getString(R.string.please_login));
                    case ResponseCode.TOKEN_EXPIRED:
                        //仅允许第一个请求请求用户token刷新
                        if (refreshTokenState != REFRESH_TOKEN_STATE_REFRESHING) {
                            // Unless another thread is mid-refresh, the state is reset here, so a
                            // token-expired response arriving after a finished refresh starts a
                            // new refresh.
                            refreshTokenState = REFRESH_TOKEN_STATE_NEED_REFRESH;
                        }
                        // Trace with requests A and B: A sets REFRESHING and holds the lock
                        // through the refresh and its replay, while B blocks here. B then finds
                        // REFRESH_SUCCESS, takes the else branch and replays with the new token.
                        userMutex.lock();
                        if (refreshTokenState == REFRESH_TOKEN_STATE_NEED_REFRESH || refreshTokenState == REFRESH_TOKEN_STATE_REFRESH_FAILED) {
                            refreshTokenState = REFRESH_TOKEN_STATE_REFRESHING;
                            //已经过期需要刷新
                            try {
                                // If getService() returns null, the resulting exception lands in
                                // the catch below and marks the refresh failed.
                                Call<ResponseBody> call = TokenManager.getService().
                                        refreshToken("Basic " + clientInfo, "refresh_token", AccountUtil.getCurrentUser().getAccessToken().getRefresh_token());
                                retrofit2.Response<ResponseBody> tokenResponse = call.execute();
                                // A 401 from the refresh endpoint ends the session as above and
                                // throws NeedLoginException.
                                if (tokenResponse.code() == 401) {
                                    AccountUtil.clearCurrentUser();
                                    MessageUtil.clearNewMessage();
                                    TagAliasOperatorHelper.getInstance
                                            ().cleanLoginTagAndAlias(MyApp.getAppContext());
                                    ARouter.getInstance().build("/login/LoginPage").navigation();
                                    throw new NeedLoginException(StringUtils.getString(R.string.please_login));
                                } else if (tokenResponse.code() == 200) {
                                    String tokenResponseString = RetrofitUtil.getResponseBodyAsString(tokenResponse);
                                    TokenResponse tokenObj = JSON.parseObject(tokenResponseString, TokenResponse.class);
                                    User user = AccountUtil.getCurrentUser();
                                    user.getAccessToken().setAccess_token(tokenObj.getAccess_token());
                                    user.getAccessToken().setRefresh_token(tokenObj.getRefresh_token());
                                    user.getAccessToken().setToken_type(tokenObj.getToken_type());
                                    user.getAccessToken().setExpires_in(tokenObj.getExpires_in());
                                    AccountUtil.updateCurrentUser(user);
                                } else {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(tokenResponse));
                                }
                                refreshTokenState = REFRESH_TOKEN_STATE_REFRESH_SUCCESS;
                                // The replay runs while userMutex is still held, so waiting
                                // requests continue only after it completes.
                                response = chain.proceed(request);
                            } catch (Exception e) {
                                // Any failure, including NeedLoginException, marks the state
                                // failed so the next token-expired response may retry, and it
                                // surfaces as an IOException with the same message.
                                refreshTokenState = REFRESH_TOKEN_STATE_REFRESH_FAILED;
                                throw new IOException(e.getMessage());
                            } finally {
                                userMutex.unlock();
                            }
                        } else {
                            userMutex.unlock();
                            response = chain.proceed(request);
                        }
                        break;
                    default:
                        // Rebuilds the response from the text already read, marked text/plain,
                        // because the original body can no longer be read.
                        response = response.newBuilder().body(ResponseBody.create(MediaType.parse("text/plain"), responseString)).build();
                        break;
                }
            }
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
        return response;
    }

}
