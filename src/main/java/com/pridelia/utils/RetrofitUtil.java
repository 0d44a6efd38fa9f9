package com.pridelia.utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RetrofitUtil {

    /**
     * Reads the body of a successful response, or the error body otherwise. A body can be read
     * only once.
     */
    public static String getResponseBodyAsString(Response<ResponseBody> response) throws IOException {
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        return body.string();
    }
}
