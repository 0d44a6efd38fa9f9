package com.pridelia.model.moment.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One guarantee promised with a moment (DetailBackup.guarantee). Parcelable because DetailBackup
 * parcels the list. No properties are read by the code built so far, so nothing is written to the
 * parcel.
 */
public class Guarantee implements Parcelable {

    public Guarantee() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Guarantee(Parcel in) {
    }

    public static final Parcelable.Creator<Guarantee> CREATOR = new Parcelable.Creator<Guarantee>() {
        @Override
        public Guarantee createFromParcel(Parcel source) {
            return new Guarantee(source);
        }

        @Override
        public Guarantee[] newArray(int size) {
            return new Guarantee[size];
        }
    };
}
