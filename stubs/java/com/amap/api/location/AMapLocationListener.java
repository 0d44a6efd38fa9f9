// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK, a location service
// that is not served here; the location is the device's, see AMapLocationClient).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
