package com.pridelia.city.service;

import android.app.IntentService;
import android.content.Intent;

import com.pridelia.city.util.CityUtil;

/**
 * Started by the alarm that CityUtil.installUpdateAlarm installs: checks the city list off the
 * main thread and updates it from the server when it is older than the interval.
 */
public class UpdateCityService extends IntentService {

    public UpdateCityService() {
        super("UpdateCityService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CityUtil.updateCityIfTooOld();
    }
}
