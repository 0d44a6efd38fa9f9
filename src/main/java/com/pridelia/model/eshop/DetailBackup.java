/*
 * Parcelable snapshot of four optional detail figures (a start date, booked classes, video count
 * and total duration) for passing between Android components. All four are boxed types so that a
 * missing value survives the trip: writeValue tags each value, null included. The Parcel
 * constructor then reads them back in the same order, and CREATOR calls that constructor.
 */
package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailBackup implements Parcelable {

    Long startDate;
    Integer classesBooked;
    Integer videoCount;
    Integer durationTotal;

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Integer getClassesBooked() {
        return classesBooked;
    }

    public void setClassesBooked(Integer classesBooked) {
        this.classesBooked = classesBooked;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }

    public Integer getDurationTotal() {
        return durationTotal;
    }

    public void setDurationTotal(Integer durationTotal) {
        this.durationTotal = durationTotal;
    }

    /**
     * The no-arg constructor leaves every field null.
     */
    public DetailBackup() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor must read the same four
     * values in the same order, or later values land in the wrong fields or fail the cast.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.startDate);
        dest.writeValue(this.classesBooked);
        dest.writeValue(this.videoCount);
        dest.writeValue(this.durationTotal);
    }

    protected DetailBackup(Parcel in) {
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.classesBooked = (Integer) in.readValue(Integer.class.getClassLoader());
        this.videoCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.durationTotal = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<DetailBackup> CREATOR = new Parcelable.Creator<DetailBackup>() {
        @Override
        public DetailBackup createFromParcel(Parcel source) {
            return new DetailBackup(source);
        }

        @Override
        public DetailBackup[] newArray(int size) {
            return new DetailBackup[size];
        }
    };
}
