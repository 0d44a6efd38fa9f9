/*
 * Declares Retrofit calls to the oauth/token endpoint, relative to the client's base URL: a POST
 * for a guest token, a POST to refresh a token and a DELETE to log out. Each returns an unexecuted
 * Call carrying the raw ResponseBody, which the caller must run and parse.
 */
package com.pridelia.base.api.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TokenService {

    @Headers({"Content-Type: application/json"})
    @POST("oauth/token")
    Call<ResponseBody> getGuestToken(@Header("Authorization") String authorization, @Query("grant_type") String grant_type);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("oauth/token")
    Call<ResponseBody> refreshToken(@Header("Authorization") String authorization, @Query("grant_type") String grant_type, @Query("refresh_token") String refresh_token);

    @DELETE("oauth/token")
    Call<ResponseBody> oauth2Logout(@Header("Authorization") String authorization, @Header("clientInfo") String clientInfo, @Query("access_token") String access_token);
}
