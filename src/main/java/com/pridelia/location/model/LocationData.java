package com.pridelia.location.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of a location fix, sent as the "com.pridelia.extra.EXTRA_LOCATION_DATA" extra of the
 * "com.pridelia.action.ACTION_LOCATION_FINISH" broadcast. success is false when locating failed;
 * province and city are the names found.
 */
public class LocationData implements Parcelable {
    private boolean success;
    private String province;
    private String city;

    public LocationData() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as LocationData(Parcel).
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.province);
        dest.writeString(this.city);
    }

    protected LocationData(Parcel in) {
        this.success = in.readByte() != 0;
        this.province = in.readString();
        this.city = in.readString();
    }

    public static final Parcelable.Creator<LocationData> CREATOR = new Parcelable.Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel source) {
            return new LocationData(source);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };
}
