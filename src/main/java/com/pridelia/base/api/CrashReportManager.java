package com.pridelia.base.api;

import com.pridelia.base.api.service.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client that error reports go through. It has no CrashReportInterceptor, so a failing report
 * does not report itself again; report calls pass their absolute URL (@Url).
 */
public class CrashReportManager {

    private static final int TIMEOUT_S = 20;

    private static ApiService apiService;

    /**
     * Null while the client cannot be built (the certificate asset is missing); nothing is kept
     * then, so the next report tries again.
     */
    public static synchronized ApiService getService() {
        if (apiService == null) {
            OkHttpClient okHttpClient = OkHttpUtil.createOkHttpClientForCrashReport(TIMEOUT_S);
            if (okHttpClient == null) return null;
            // The report URL is absolute (@Url), so the base URL is not used for it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ApiUrls.BaseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
