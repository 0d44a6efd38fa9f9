/*
 * Refreshes the ad list on the IntentService worker thread. It records the attempt time, clears
 * ads that AdUtil treats as useless, fetches the "app_open" ads, parses the JSON array into
 * AdResponse objects for AdUtil.parse, and then starts DownloadAdService to fetch the files.
 */
package com.pridelia.page.advertisement.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.pridelia.MyApp;
import com.pridelia.base.api.ApiManager;
import com.pridelia.page.advertisement.model.AdResponse;
import com.pridelia.page.advertisement.util.AdUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.PreferenceUtil;
import com.pridelia.utils.RetrofitUtil;
import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UpdateAdService extends IntentService {
    public UpdateAdService() {
        super("UpdateAdService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The timestamp is written before the request, so a failed fetch still counts as the
        // latest update.
        PreferenceUtil.putLong("com.pridelia.pref.ad.PREF_KEY_LAST_UPDATE_AD_TIMESTAMP", System.currentTimeMillis());

        AdUtil.clearUselessAd();

        try {
            Response<ResponseBody> response = ApiManager.getService().getAd("app_open").execute();
            // A non-200 reply becomes an exception and skips parsing and the download start. The
            // empty catch then swallows it, along with parse errors.
            if (response.code() != 200) {
                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
            }

            String responseString = RetrofitUtil.getResponseBodyAsString(response);
            List<AdResponse> adResponseList = JSON.parseArray(responseString, AdResponse.class);

            AdUtil.parse(adResponseList);

            DownloadAdService.startService(MyApp.getAppContext());

        } catch (Exception e) {
        }
    }

    public static void startService(Context context) {
        Intent intent = new Intent(context, UpdateAdService.class);
        context.startService(intent);
    }


}
