package com.pridelia.model.moment.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of a moment's detail, timetable or cover set (DetailBackup.content, MajorCourse and
 * TrainingCourse timetable and coverSet). Parcelable because DetailBackup parcels the list. No
 * properties are read by the code built so far, so nothing is written to the parcel.
 */
public class Content implements Parcelable {

    public Content() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Content(Parcel in) {
    }

    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
