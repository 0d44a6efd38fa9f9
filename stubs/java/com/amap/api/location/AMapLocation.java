// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK, not served here; the
// location is the device's, see AMapLocationClient): one location result, an android Location
// with the error code and the address parts. Text fields are "" when unknown.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No location permission or provider. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** GPS accuracy status when not known. */
    public static final int GPS_ACCURACY_UNKNOWN = -1;

    int errorCode;
    String errorInfo = "";
    int locationType;
    String address = "";
    String country = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String adCode = "";
    String street = "";
    String streetNum = "";
    String poiName = "";
    String aoiName = "";
    String buildingId = "";
    String floor = "";
    int gpsAccuracyStatus = GPS_ACCURACY_UNKNOWN;
    String locationDetail = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * 0 for a fix.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public String getLocationDetail() {
        return locationDetail;
    }
}
