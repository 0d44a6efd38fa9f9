/*
 * Runs a one-shot AMap location fix inside a started Android service and reports the outcome as a
 * broadcast with action ACTION_LOCATION_FINISH. Callers start it through startLocation. onCreate
 * builds and configures the client, and each onStartCommand asks it for a fix. onLocationChanged
 * copies a successful fix into a LocationData extra. A non-zero error code hands over to
 * fallbackLocation, which sends a LocationData built from SetupInfo, taken from the SetupUtil
 * cache or else fetched from the API and then cached. Receivers read the payload with
 * obtainLocationData, whichever path produced it.
 */
package com.pridelia.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.pridelia.base.api.ApiManager;
import com.pridelia.location.model.LocationData;
import com.pridelia.setup.model.SetupInfo;
import com.pridelia.setup.util.SetupUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationService extends Service implements AMapLocationListener {
    /**
     * Action of every result broadcast this class sends, on success and on fallback; receivers
     * register for this string.
     */
    public static final String ACTION_LOCATION_FINISH = "com.pridelia.action.ACTION_LOCATION_FINISH";

    public static final String EXTRA_LOCATION_DATA = "com.pridelia.extra.EXTRA_LOCATION_DATA";


    /**
     * Created in onCreate, which Android runs before any onStartCommand, so startLocation below
     * finds a configured client.
     */
    private AMapLocationClient aMapLocationClient = null;
    private AMapLocationClientOption aMapLocationClientOption = null;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public LocationService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        aMapLocationClient = new AMapLocationClient(this);
        aMapLocationClient.setLocationListener(this);
        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        aMapLocationClientOption.setOnceLocation(true);//获取一次定位结果：
        aMapLocationClientOption.setNeedAddress(true);//该方法默认为false。
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.setLocationListener(this);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request, even one that arrives while the service is already running, asks the
        // client for a new fix.
        aMapLocationClient.startLocation();
        // START_STICKY lets the system recreate the service after killing it and call
        // onStartCommand with a null intent; the intent is not read here, so that restart just
        // requests another fix.
        return START_STICKY;
    }





    @Override
    public void onDestroy() {
        aMapLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        aMapLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        super.onDestroy();
    }

    public static void startLocation(Context context) {
        startLocation(context, false);
    }

    /**
     * flushCache lets a caller flush the SetupUtil cache before the fix is requested;
     * fallbackLocation reads that cache when the fix fails.
     */
    public static void startLocation(Context context, boolean flushCache) {
        if (flushCache) {
            SetupUtil.flushSetupInfoCache();
        }

        context.startService(new Intent(context, LocationService.class));
    }

    public static LocationData obtainLocationData(Intent intent) {
        // Returns null when the intent carries no EXTRA_LOCATION_DATA.
        return intent.getParcelableExtra(LocationService.EXTRA_LOCATION_DATA);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
            LocationData locationData = new LocationData();
            locationData.setLatitude(aMapLocation.getLatitude());
            locationData.setLongitude(aMapLocation.getLongitude());
            locationData.setAccuracy(aMapLocation.getAccuracy());
            locationData.setAltitude(aMapLocation.getAltitude());
            locationData.setSpeed(aMapLocation.getSpeed());
            locationData.setBearing(aMapLocation.getBearing());
            locationData.setBuildingId(aMapLocation.getBuildingId());
            locationData.setFloor(aMapLocation.getFloor());
            locationData.setAddress(aMapLocation.getAddress());
            locationData.setCountry(aMapLocation.getCountry());
            // String.replace removes every occurrence of the character, not only a trailing one,
            // so these names reach receivers without it; the other fields are copied unchanged.
            locationData.setProvince(aMapLocation.getProvince().replace("省", ""));
            locationData.setCity(aMapLocation.getCity().replace("市", ""));
            locationData.setDistrict(aMapLocation.getDistrict());
            locationData.setStreet(aMapLocation.getStreet());
            locationData.setStreetNum(aMapLocation.getStreetNum());
            locationData.setCityCode(aMapLocation.getCityCode());
            locationData.setAdCode(aMapLocation.getAdCode());
            locationData.setPoiName(aMapLocation.getPoiName());
            locationData.setAoiName(aMapLocation.getAoiName());
            locationData.setGpsAccuracyStatus(aMapLocation.getGpsAccuracyStatus());
            locationData.setLocationType(aMapLocation.getLocationType());
            locationData.setLocationDetail(aMapLocation.getLocationDetail());
            locationData.setErrorInfo(aMapLocation.getErrorInfo());
            locationData.setErrorCode(aMapLocation.getErrorCode());
            locationData.setSuccess(true);


            Intent intentFinish = new Intent(ACTION_LOCATION_FINISH);
            intentFinish.putExtra(EXTRA_LOCATION_DATA, locationData);
            sendBroadcast(intentFinish);
        } else {
            fallbackLocation();
        }
    }

    /**
     * Picks one of two sources. A cached SetupInfo is broadcast at once on the calling thread;
     * otherwise an asynchronous API call fetches one, caches it and broadcasts from Retrofit's
     * callback.
     */
    public void fallbackLocation() {
        SetupInfo setupInfo = SetupUtil.getCachedSetupInfo();

        if (setupInfo != null) {
            Intent intentFinish = new Intent(ACTION_LOCATION_FINISH);
            intentFinish.putExtra(EXTRA_LOCATION_DATA, SetupUtil.convertSetupInfoToLocationData(setupInfo));
            sendBroadcast(intentFinish);
        } else {
            ApiManager.getService().setupInfo().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Any status other than 200, including other 2xx codes, becomes an
                        // exception carrying the server's error message, so it is handled by the
                        // catch below together with parse failures.
                        if (response.code() != 200) {
                            throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                        }

                        String responseText = RetrofitUtil.getResponseBodyAsString(response);
                        SetupInfo setupInfo = JSON.parseObject(responseText, SetupInfo.class);
                        // Caching before broadcasting means the next failed fix takes the
                        // synchronous branch above without another request.
                        SetupUtil.cacheSetupInfo(setupInfo);

                        Intent intentFinish = new Intent(ACTION_LOCATION_FINISH);
                        intentFinish.putExtra(EXTRA_LOCATION_DATA, SetupUtil.convertSetupInfoToLocationData(setupInfo));
                        sendBroadcast(intentFinish);
                    } catch (Exception e) {
                        // Errors from the status check, body reading or JSON parsing all go to
                        // onFailure, the same handler used for transport failures.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }
}
