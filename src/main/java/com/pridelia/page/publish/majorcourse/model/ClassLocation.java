package com.pridelia.page.publish.majorcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a class takes place. id is the city id used by the city filter.
 */
public class ClassLocation implements Parcelable {
    private String id;

    public ClassLocation() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as ClassLocation(Parcel).
        dest.writeString(this.id);
    }

    protected ClassLocation(Parcel in) {
        this.id = in.readString();
    }

    public static final Parcelable.Creator<ClassLocation> CREATOR = new Parcelable.Creator<ClassLocation>() {
        @Override
        public ClassLocation createFromParcel(Parcel source) {
            return new ClassLocation(source);
        }

        @Override
        public ClassLocation[] newArray(int size) {
            return new ClassLocation[size];
        }
    };
}
