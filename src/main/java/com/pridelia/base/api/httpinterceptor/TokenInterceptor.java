/*
 * Inspects 401 responses, and for login- or token-related server codes it ends the session and
 * fails the call; unlike AuthIntercetpor it never refreshes the token. Other 401 bodies are read
 * and handed on as a rebuilt text/plain body, and other statuses pass through untouched.
 */
package com.pridelia.base.api.httpinterceptor;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.api.ResponseCode;
import com.pridelia.jpush.TagAliasOperatorHelper;
import com.pridelia.model.response.BaseResponse;
import com.pridelia.page.my.message.util.MessageUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * okhttp 统一错误拦截
 */
public class TokenInterceptor implements Interceptor {
    /**
     * The body is parsed only when the status is 401.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int code = response.code();
        try {
            if (code == 401) {
                // Reading the body consumes it, which is why the default branch below must rebuild
                // the response.
                String responseString = response.body().string();
                BaseResponse baseResponse = JsonUtil.toObject(responseString, BaseResponse.class);
                switch (baseResponse.getCode()) {
                    // All three case groups act the same way: they clear the user, the new-message
                    // state and the push tags, open the login page, then throw with the
                    // token_expired text, including for NOT_LOGIN.
                    case ResponseCode.TOKEN_ERROR: {
                        AccountUtil.clearCurrentUser();
                        MessageUtil.clearNewMessage();
                        TagAliasOperatorHelper.getInstance
                                ().cleanLoginTagAndAlias(MyApp.getAppContext());
                        ARouter.getInstance().build("/login/LoginPage").navigation();
                        throw new Exception(StringUtils.getString(R.string.token_expired));
                    }
                    case ResponseCode.TOKEN_EXPIRED: {
                        AccountUtil.clearCurrentUser();
                        MessageUtil.clearNewMessage();
                        TagAliasOperatorHelper.getInstance
                                ().cleanLoginTagAndAlias(MyApp.getAppContext());
                        ARouter.getInstance().build("/login/LoginPage").navigation();
                        throw new Exception(StringUtils.getString(R.string.token_expired));
                    }
                    case ResponseCode.NOT_LOGIN:
                    case ResponseCode.LOGIN_FIRST: {
                        AccountUtil.clearCurrentUser();
                        MessageUtil.clearNewMessage();
                        TagAliasOperatorHelper.getInstance
                                ().cleanLoginTagAndAlias(MyApp.getAppContext());
                        ARouter.getInstance().build("/login/LoginPage").navigation();
                        throw new Exception(StringUtils.getString(R.string.token_expired));
                    }
                    default:
                        response = response.newBuilder().body(ResponseBody.create(MediaType.parse("text/plain"), responseString)).build();
                        break;
                }
            }

        } catch (Exception e) {
            // Every exception here, including the deliberate ones above and JSON parsing failures,
            // leaves as an IOException carrying only its message, which callers receive as a
            // failed call.
            throw new IOException(e.getMessage());
        }
        return response;
    }
}
