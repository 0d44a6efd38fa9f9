package com.pridelia.utils.crash;

import android.util.Log;

import com.pridelia.base.api.ApiUrls;
import com.pridelia.base.api.CrashReportManager;
import com.pridelia.base.api.service.ApiService;
import com.pridelia.model.PrideliaExceptionModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends error reports to ApiUrls.exceptionSubmit, or to the URL that the system property
 * "pridelia.crash.url" names. The reports go through the crash-report client,
 * which has no CrashReportInterceptor, so a failing report does not report itself again.
 */
public class CrashUtils {

    /**
     * Location text copied into each PrideliaExceptionModel when it is built.
     */
    public static String address_info = "";

    private static CrashUtils sInstance;

    public static synchronized CrashUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CrashUtils();
        }
        return sInstance;
    }

    /** The crash-report client, or null while it cannot be built. */
    private ApiService getService() {
        return CrashReportManager.getService();
    }

    /**
     * Builds the report now, so it captures the current device and user state, and sends it in
     * the background; the result is only logged.
     *
     * @param type   one of the PrideliaExceptionModel.type_* values
     * @param info   the error text
     * @param rating 0 to 4 (PrideliaExceptionModel.rating_*)
     */
    public void netSubmitLog(String type, String info, int rating) {
        PrideliaExceptionModel exceptionModel = new PrideliaExceptionModel();
        exceptionModel.setType(type);
        exceptionModel.setInfo(info);
        exceptionModel.setRating(rating);

        ApiService apiService = getService();
        if (apiService == null) {
            Timber.e("netSubmitLog: no client, report dropped: " + type);
            return;
        }
        apiService.submitException(getReportUrl(), exceptionModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Timber.d("netSubmitLog: response code " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e("netSubmitLog:" + Log.getStackTraceString(t));
            }
        });
    }

    public static final String REPORT_URL_PROPERTY = "pridelia.crash.url";

    public static String getReportUrl() {
        return System.getProperty(REPORT_URL_PROPERTY, ApiUrls.exceptionSubmit);
    }
}
