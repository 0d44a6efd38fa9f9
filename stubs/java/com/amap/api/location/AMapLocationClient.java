// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK, a location service
// that is not served here). A plain device stand-in: the location is the device's setting, the
// Java system property "pridelia.location" (System.setProperty, or -Dpridelia.location=...), in
// the form
//     latitude,longitude,country,province,city,district,address
// e.g. "31.2304,121.4737,中国,上海市,上海市,黄浦区,上海市黄浦区人民大道200号" (the address may
// contain commas). startLocation reports one result to the listener, posted to the main looper:
// a fix built from the setting with error code 0 (without the address parts when the option does
// not need the address), or, when the setting is absent or malformed, a result with error code 12
// ("no location permission/provider") and empty fields.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The system property holding the device's location. */
    public static final String PROPERTY_LOCATION = "pridelia.location";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = readLocation(System.getProperty(PROPERTY_LOCATION), option.isNeedAddress());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    /**
     * Drops a result not yet reported.
     */
    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readLocation(String setting, boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        String[] parts = setting == null ? new String[0] : setting.split(",", 7);
        try {
            if (parts.length != 7) {
                throw new IllegalArgumentException();
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (IllegalArgumentException e) {
            location.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            location.errorInfo = "no location permission/provider";
            return location;
        }
        if (needAddress) {
            location.country = parts[2].trim();
            location.province = parts[3].trim();
            location.city = parts[4].trim();
            location.district = parts[5].trim();
            location.address = parts[6].trim();
        }
        location.errorInfo = "success";
        return location;
    }
}
