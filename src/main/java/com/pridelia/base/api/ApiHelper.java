/*
 * Turns a finished Retrofit call and its parsed BaseResponse into either a true result or a call
 * to the caller's onFailure. success returns true only when the body exists, hasError is false and
 * success() is true; if hasError is false but success() is false, it returns false without calling
 * onFailure. failed reports a failure only when the raw body is missing or blank. The single
 * instance is created lazily on the first getInstance call, with no locking.
 */
package com.pridelia.base.api;

import android.text.TextUtils;

import com.pridelia.model.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiHelper {

    public static ApiHelper instance;

    public static ApiHelper getInstance() {
        if (instance == null) {
            instance = new ApiHelper();
        }
        return instance;
    }

    public boolean success(Callback callback, Call call, Response response, BaseResponse baseResponse) {
        boolean post = false;
        // With no callback there is nothing to report to, so it returns false at once.
        if (callback == null) {
            return post;
        }
        // Fires only for an error whose message is null or empty, so the exception carries no
        // text; errors that have a message fall through to the checks below.
        if (baseResponse != null && baseResponse.hasError() && TextUtils.isEmpty(baseResponse.getMessage())) {
            callback.onFailure(call, new Exception(baseResponse.getMessage()));
            return post;
        }

        // response is dereferenced here and below, so it must not be null even when baseResponse
        // is.
        if (baseResponse != null && response.body() != null) {
            if (!TextUtils.isEmpty(response.body().toString()) && baseResponse != null) {
                if (baseResponse.hasError()) {
                    callback.onFailure(call, new Exception(baseResponse.getMessage()));
                } else {
                    if (baseResponse.success()) {
                        post = true;
                    }
                }
            } else {
                callback.onFailure(call, new Exception("Srroy,Service Error,Please try again later!" + " responseCode:" + response.code()));
            }

        } else {
            // This branch puts errorBody's string value into the message, where the branch above
            // puts the HTTP code.
            callback.onFailure(call, new Exception("Srroy,Service Error,Please try again later!" + " responseCode:" + String.valueOf(response.errorBody())));
        }
        return post;
    }

    /**
     * Calls onFailure only when the body is null or its text is empty, appending the code and t;
     * when a body is present it does nothing. Neither callback nor response is null-checked.
     */
    public void failed(Callback callback, Call call, Response response, String t) {

        // post failed and we deal failed
        if (response.body() == null || TextUtils.isEmpty(response.body().toString())) {
            callback.onFailure(call, new Exception("Srroy,Service Error,Please try again later!" + " responseCode:" + response.code() + "errorDetail:" + t));
        }
    }
}
