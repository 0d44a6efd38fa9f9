/*
 * Turns a failed Retrofit response body into an ErrorResponse, optionally toasting its message,
 * and substitutes a generic server-error text for status codes of 500 and up.
 */
package com.pridelia.utils;

import com.pridelia.R;
import com.pridelia.model.response.ErrorResponse;
import com.alibaba.fastjson.JSON;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ErrorUtil {
    public static ErrorResponse handleErrorResponse(Response<ResponseBody> response, boolean showUserErrorMsg) {
        // Starts as an empty ErrorResponse so a read or parse failure still returns a non-null
        // object.
        ErrorResponse errorResposne = ErrorResponse.newBuilder().build();
        try {
            String json = RetrofitUtil.getResponseBodyAsString(response);
            errorResposne = new ErrorResponse(JSON.parseObject(json, ErrorResponse.class));
            if (showUserErrorMsg) {
                ToastX.show(errorResposne.getMessage());
            }
        } catch (Exception e) {
            // Any read or parse failure shows the unknown-error toast, whatever showUserErrorMsg
            // says.
            ToastX.show(R.string.unknown_error);
        }
        return errorResposne;
    }

    public static ErrorResponse handleErrorResponse(Response<ResponseBody> response) {
        return handleErrorResponse(response, false);
    }

    public static String extractMessageFromErrorResponse(Response<ResponseBody> response) {
        // 5xx codes skip body parsing entirely, e.g. a 503 yields the server_error string.
        if (response.code() >= 500) {
            return StringUtils.getString(R.string.server_error);
        } else {
            return handleErrorResponse(response, false).getMessage();
        }
    }
}
