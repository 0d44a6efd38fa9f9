/*
 * Holds a province name, city name and city id as strings and moves them between pages as a
 * Parcelable; the three fields are written and read in one fixed order, and any of them may be
 * null after unparcelling when it was null before.
 */
package com.pridelia.page.publish.selectlocation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The place picked on the location page, returned as the
 * "com.pridelia.extra.EXTRA_KEY_SELECT_LOCATION" result extra: province and city names and the
 * city id.
 */
public class SelectLocationData implements Parcelable {
    private String province;
    private String city;
    private String cityId;

    public SelectLocationData() {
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as SelectLocationData(Parcel).
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.cityId);
    }

    /**
     * Reads province, city, cityId in writeToParcel's order; adding a field means adding it at the
     * same place on both sides, or values shift into the wrong fields.
     */
    protected SelectLocationData(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.cityId = in.readString();
    }

    /**
     * Android unparcels through this static field; newArray serves typed arrays.
     */
    public static final Parcelable.Creator<SelectLocationData> CREATOR = new Parcelable.Creator<SelectLocationData>() {
        @Override
        public SelectLocationData createFromParcel(Parcel source) {
            return new SelectLocationData(source);
        }

        @Override
        public SelectLocationData[] newArray(int size) {
            return new SelectLocationData[size];
        }
    };
}
