/*
 * Background worker that refreshes the stored setup file. It records the attempt time, sends the
 * current file's MD5 to the setup endpoint, and on HTTP 200 overwrites the file and rebuilds
 * SetupUtil's in-memory lists. IntentService runs onHandleIntent off the main thread, which the
 * blocking execute() call needs.
 */
package com.pridelia.setup.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pridelia.base.api.ApiManager;
import com.pridelia.setup.util.SetupUtil;
import com.pridelia.utils.PreferenceUtil;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class UpdateSetupService extends IntentService {

    public UpdateSetupService() {
        super("UpdateSetupService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The stamp is set before the request, so a failed or non-200 attempt still counts toward
        // SetupUtil.updateSetupIfTooOld's one-day interval.
        PreferenceUtil.putLong(SetupUtil.PREF_KEY_LAST_UPDATE_SETUP_TIMESTAMP, System.currentTimeMillis());
        String setupHash = SetupUtil.getSetupFileHash();
        if (TextUtils.isEmpty(setupHash)) {
            setupHash = "";
        }

        try {
            Response<ResponseBody> response = ApiManager.getService().setup("1.0", setupHash).execute();
            if (response.code() == HttpURLConnection.HTTP_OK) {
                SetupUtil.copySetupFromServer(response);
                SetupUtil.populateSetupList();
            }
        } catch (Exception e) {
            Timber.e("onHandleIntent:" + Log.getStackTraceString(e));
        }
    }

    public static void updateSetup(Context context) {
        context.startService(new Intent(context, UpdateSetupService.class));
    }
}
