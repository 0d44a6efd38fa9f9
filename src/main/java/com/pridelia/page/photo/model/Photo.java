/*
 * Holds a photo's url and introduction, filled through the setters, through
 * newBuilder()...build(), or from a Parcel when a PhotoDetail carrying it crosses an Intent.
 * PhotoDetail writes its photos with writeTypedList and reads them back through CREATOR, so
 * writeToParcel and Photo(Parcel) must keep the two strings in the same order.
 */
package com.pridelia.page.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo shown by the photo page: its URL and the introduction written for it.
 */
public class Photo implements Parcelable {
    private String url;
    private String introduction;

    public Photo() {
    }

    /**
     * Copies the builder's values through the setters; either may be null, as the builder has no
     * defaults or checks.
     */
    private Photo(Builder builder) {
        setUrl(builder.url);
        setIntroduction(builder.introduction);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Photo(Parcel).
        dest.writeString(this.url);
        dest.writeString(this.introduction);
    }

    /**
     * Reads url first and introduction second; if either side changed order, each string would
     * land in the other's field.
     */
    protected Photo(Parcel in) {
        this.url = in.readString();
        this.introduction = in.readString();
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    /**
     * build() can be called more than once, and each call gives a new Photo with the values set so
     * far.
     */
    public static final class Builder {
        private String url;
        private String introduction;

        private Builder() {
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder introduction(String val) {
            introduction = val;
            return this;
        }

        public Photo build() {
            return new Photo(this);
        }
    }
}
