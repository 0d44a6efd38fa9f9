/*
 * Carries a class location as three strings, built through Builder or the setters and passed
 * between screens as a Parcelable. A Parcel is read back by position, so writeToParcel and the
 * Parcel constructor must keep the same order: id, then province, then city. A null string is
 * written and read back as null.
 */
package com.pridelia.page.publish.majorcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a class takes place. id is the city id used by the city filter; province and city are the
 * names shown to the user. Training classes use it too.
 */
public class ClassLocation implements Parcelable {
    private String id;
    private String province;
    private String city;

    public ClassLocation() {
    }

    /**
     * Copies through the setters, so any field the builder never set stays null.
     */
    private ClassLocation(Builder builder) {
        setId(builder.id);
        setProvince(builder.province);
        setCity(builder.city);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
        // Same order as ClassLocation(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.province);
        dest.writeString(this.city);
    }

    /**
     * Used by CREATOR; each read takes the value written at the same position in writeToParcel, so
     * adding a field means adding it at the same place in both.
     */
    protected ClassLocation(Parcel in) {
        this.id = in.readString();
        this.province = in.readString();
        this.city = in.readString();
    }

    public static final Parcelable.Creator<ClassLocation> CREATOR = new Parcelable.Creator<ClassLocation>() {
        @Override
        public ClassLocation createFromParcel(Parcel source) {
            return new ClassLocation(source);
        }

        @Override
        public ClassLocation[] newArray(int size) {
            // The array starts as size nulls for the caller to fill.
            return new ClassLocation[size];
        }
    };

    /**
     * Each method returns the same builder for chaining. build may be called more than once and
     * gives a new ClassLocation each time, from the values set so far.
     */
    public static final class Builder {
        private String id;
        private String province;
        private String city;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder province(String val) {
            province = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public ClassLocation build() {
            return new ClassLocation(this);
        }
    }
}
