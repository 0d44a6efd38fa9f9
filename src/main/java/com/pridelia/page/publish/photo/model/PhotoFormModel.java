/*
 * Holds the fields of a photo publishing form (title, two Interest lists, location, photo items
 * and a release value) and carries them between Android components as a Parcelable. Instances come
 * either from the public no-arg constructor, which leaves every reference null, or from the
 * Builder. The Builder starts with an empty title, empty linked lists and a new LocationData
 * before any setter runs. writeToParcel and the Parcel constructor must keep the same field order,
 * because a Parcel is read back strictly in the order it was written.
 */
package com.pridelia.page.publish.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.location.model.LocationData;
import com.pridelia.page.interest.model.Interest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PhotoFormModel implements Parcelable{
    String title;

    List<Interest> interestList;

    List<Interest> industryList;

    LocationData locationData;

    List<PublishPhotoItem> publishPhotoItemList;

    long releaseData;

    public PhotoFormModel() {
    }

    /**
     * Copies every Builder value through the public setters, so lists and the LocationData are
     * shared with the Builder, not duplicated.
     */
    private PhotoFormModel(Builder builder) {
        setTitle(builder.title);
        setInterestList(builder.interestList);
        setIndustryList(builder.industryList);
        setLocationData(builder.locationData);
        setPublishPhotoItemList(builder.publishPhotoItemList);
        setReleaseData(builder.releaseData);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Interest> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<Interest> interestList) {
        this.interestList = interestList;
    }

    public List<Interest> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<Interest> industryList) {
        this.industryList = industryList;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public List<PublishPhotoItem> getPublishPhotoItemList() {
        return publishPhotoItemList;
    }

    public void setPublishPhotoItemList(List<PublishPhotoItem> publishPhotoItemList) {
        this.publishPhotoItemList = publishPhotoItemList;
    }

    public long getReleaseData() {
        return releaseData;
    }

    public void setReleaseData(long releaseData) {
        this.releaseData = releaseData;
    }


    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Typed lists write each Interest through its own writeToParcel without a class name,
        // which is why the reader needs Interest.CREATOR.
        dest.writeTypedList(this.interestList);
        dest.writeTypedList(this.industryList);
        dest.writeParcelable(this.locationData, flags);
        // writeList records each element's class, so the reader needs a class loader that can find
        // PublishPhotoItem rather than a CREATOR.
        dest.writeList(this.publishPhotoItemList);
        dest.writeLong(this.releaseData);
    }

    protected PhotoFormModel(Parcel in) {
        this.title = in.readString();
        this.interestList = in.createTypedArrayList(Interest.CREATOR);
        this.industryList = in.createTypedArrayList(Interest.CREATOR);
        this.locationData = in.readParcelable(LocationData.class.getClassLoader());
        // readList appends into an existing list, so an empty ArrayList is created first; after
        // unparceling this field is an ArrayList even if a LinkedList was written.
        this.publishPhotoItemList = new ArrayList<PublishPhotoItem>();
        in.readList(this.publishPhotoItemList, PublishPhotoItem.class.getClassLoader());
        this.releaseData = in.readLong();
    }

    /**
     * Used by the Android framework to rebuild a PhotoFormModel from a Parcel, for example when it
     * arrives as an Intent extra or nested in another Parcelable.
     */
    public static final Parcelable.Creator<PhotoFormModel> CREATOR = new Parcelable.Creator<PhotoFormModel>() {
        @Override
        public PhotoFormModel createFromParcel(Parcel source) {
            return new PhotoFormModel(source);
        }

        @Override
        public PhotoFormModel[] newArray(int size) {
            return new PhotoFormModel[size];
        }
    };

    public static final class Builder {
        private String title;
        private List<Interest> interestList;
        private List<Interest> industryList;
        private LocationData locationData;
        private List<PublishPhotoItem> publishPhotoItemList;
        private long releaseData;

        /**
         * With these defaults a built form has no null reference field unless a setter passes
         * null; releaseData stays 0 when never set.
         */
        private Builder() {
            title = "";
            interestList = new LinkedList<>();
            industryList = new LinkedList<>();
            locationData = new LocationData();
            publishPhotoItemList = new LinkedList<>();
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder interestList(List<Interest> val) {
            interestList = val;
            return this;
        }

        public Builder industryList(List<Interest> val) {
            industryList = val;
            return this;
        }

        public Builder locationData(LocationData val) {
            locationData = val;
            return this;
        }

        public Builder publishPhotoItemList(List<PublishPhotoItem> val) {
            publishPhotoItemList = val;
            return this;
        }

        public Builder releaseData(long val) {
            releaseData = val;
            return this;
        }

        /**
         * Each call makes a new PhotoFormModel, but all of them share the Builder's current lists
         * and LocationData.
         */
        public PhotoFormModel build() {
            return new PhotoFormModel(this);
        }
    }
}
