package com.pridelia.base.api;

import com.pridelia.base.api.service.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService that the app calls. The base URL is ApiUrls.BaseUrl unless the system
 * property "pridelia.api.baseUrl" names another one (TokenManager reads the same setting).
 */
public class ApiManager {

    public static final String BASE_URL_PROPERTY = "pridelia.api.baseUrl";

    public static int DEFAULT_TIMEOUT_S = 20;

    private static ApiService apiService;

    /** For calls whose answer the app does not read (e.g. share logs). */
    public static final Callback<ResponseBody> NOOP_CALLBACK = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
    };

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, ApiUrls.BaseUrl);
    }

    /**
     * Returns null while the client cannot be built (the certificate asset is missing); nothing is
     * kept then, so the next call tries again.
     */
    public static synchronized ApiService getService() {
        if (apiService == null) {
            OkHttpClient okHttpClient = OkHttpUtil.createOkHttpClient(DEFAULT_TIMEOUT_S);
            if (okHttpClient == null) return null;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
