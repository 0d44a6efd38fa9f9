/*
 * Holds one location result as plain fields with getters and setters, and carries it between
 * components as a Parcelable. writeToParcel writes every field in one fixed sequence, and the
 * Parcel constructor reads them back in exactly that sequence. CREATOR is the entry point Android
 * uses to rebuild an instance from a Parcel. Nothing checks fields against each other, so whatever
 * the sender set is what the receiver gets.
 */
package com.pridelia.location.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of a location fix, sent as the "com.pridelia.extra.EXTRA_LOCATION_DATA" extra of the
 * "com.pridelia.action.ACTION_LOCATION_FINISH" broadcast. success is false when locating failed;
 * country, province and city are the names found. The other fields copy the AMap fix of the same
 * name (latitude and longitude in degrees, accuracy in metres); a fallback from setup info fills
 * only the names. Posts store it as JSON in their location field.
 */
public class LocationData implements Parcelable {
    /**
     * A new instance starts with false here, so it reads as a failed fix until setSuccess(true) is
     * called. It is parcelled as a single byte.
     */
    private boolean success;
    /**
     * latitude and longitude stay 0.0 when only the names are filled. Check success and the names
     * rather than treating 0.0, 0.0 as a real position.
     */
    private double latitude;
    private double longitude;
    private float accuracy;
    private double altitude;
    private float speed;
    private float bearing;
    /**
     * Any String field left unset stays null. writeString and readString carry null through a
     * parcel, so null on the sending side arrives as null.
     */
    private String buildingId;
    private String floor;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String cityCode;
    private String adCode;
    private String poiName;
    private String aoiName;
    /**
     * These ints default to 0. The class stores whatever value the caller copies in and gives it
     * no meaning of its own.
     */
    private int gpsAccuracyStatus;
    private int locationType;
    private String locationDetail;
    private String errorInfo;
    private int errorCode;

    /**
     * Leaves every field at its Java default: false, 0, 0.0 or null. Callers fill only the fields
     * they have.
     */
    public LocationData() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public void setGpsAccuracyStatus(int gpsAccuracyStatus) {
        this.gpsAccuracyStatus = gpsAccuracyStatus;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as LocationData(Parcel).
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeFloat(this.accuracy);
        dest.writeDouble(this.altitude);
        dest.writeFloat(this.speed);
        dest.writeFloat(this.bearing);
        dest.writeString(this.buildingId);
        dest.writeString(this.floor);
        dest.writeString(this.address);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.streetNum);
        dest.writeString(this.cityCode);
        dest.writeString(this.adCode);
        dest.writeString(this.poiName);
        dest.writeString(this.aoiName);
        // Three ints sit between Strings in the sequence, so the reader has to switch from
        // readString to readInt at this same point.
        dest.writeInt(this.gpsAccuracyStatus);
        dest.writeInt(this.locationType);
        dest.writeString(this.locationDetail);
        dest.writeString(this.errorInfo);
        dest.writeInt(this.errorCode);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A Parcel keeps no field names, so a
     * field added, removed or moved on only one side shifts every later read. For example, an
     * extra String written before latitude would make readDouble consume that string's bytes, and
     * every later value would be garbage.
     */
    protected LocationData(Parcel in) {
        // Any nonzero byte counts as true. Writing true stores 1, which reads back as true;
        // writing false stores 0, which reads back as false.
        this.success = in.readByte() != 0;
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.accuracy = in.readFloat();
        this.altitude = in.readDouble();
        this.speed = in.readFloat();
        this.bearing = in.readFloat();
        this.buildingId = in.readString();
        this.floor = in.readString();
        this.address = in.readString();
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        this.streetNum = in.readString();
        this.cityCode = in.readString();
        this.adCode = in.readString();
        this.poiName = in.readString();
        this.aoiName = in.readString();
        this.gpsAccuracyStatus = in.readInt();
        this.locationType = in.readInt();
        this.locationDetail = in.readString();
        this.errorInfo = in.readString();
        this.errorCode = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparcelling, for
     * example when the broadcast extra is read back. The name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<LocationData> CREATOR = new Parcelable.Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel source) {
            // Hands the whole Parcel to the protected constructor, so the read sequence lives in
            // one place.
            return new LocationData(source);
        }

        @Override
        public LocationData[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel uses when it
            // reads a typed array of LocationData.
            return new LocationData[size];
        }
    };
}
