/*
 * Carries one guarantee's three strings across Android process or component boundaries.
 * writeToParcel writes id, name and detail in that order, and the protected Parcel constructor
 * reads them back in the same order. CREATOR is the entry point Android uses to rebuild instances
 * and arrays. A new field must be written and read at the same position in both methods.
 */
package com.pridelia.model.moment.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One guarantee promised with a moment (DetailBackup.guarantee): its id, name and the text
 * promised (detail). Parcelable because DetailBackup parcels the list.
 */
public class Guarantee implements Parcelable {
    private String id;
    private String name;
    private String detail;

    public Guarantee() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Guarantee(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.detail);
    }

    /**
     * Reads in write order; a mismatch would silently swap values between fields. A null string
     * written by writeToParcel reads back as null.
     */
    protected Guarantee(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.detail = in.readString();
    }

    public static final Parcelable.Creator<Guarantee> CREATOR = new Parcelable.Creator<Guarantee>() {
        @Override
        public Guarantee createFromParcel(Parcel source) {
            return new Guarantee(source);
        }

        @Override
        public Guarantee[] newArray(int size) {
            // The new array holds only nulls until the caller fills it.
            return new Guarantee[size];
        }
    };
}
