package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Media summary of an ordered product (ProductsBackup.mediaSummary): count is the number of media
 * (videos or photos) in it. Parcelable because OrderEntity and ProductsBackup parcel it.
 */
public class MediaSummary implements Parcelable {
    private int count;

    public MediaSummary() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    protected MediaSummary(Parcel in) {
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<MediaSummary> CREATOR = new Parcelable.Creator<MediaSummary>() {
        @Override
        public MediaSummary createFromParcel(Parcel source) {
            return new MediaSummary(source);
        }

        @Override
        public MediaSummary[] newArray(int size) {
            return new MediaSummary[size];
        }
    };
}
