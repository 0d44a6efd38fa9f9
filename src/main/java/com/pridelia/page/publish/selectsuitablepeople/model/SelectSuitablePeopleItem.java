package com.pridelia.page.publish.selectsuitablepeople.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The suitable people (tag group "applicable_people") chosen for a training class.
 */
public class SelectSuitablePeopleItem implements Parcelable {
    private String id;
    private String title;

    public SelectSuitablePeopleItem() {
    }

    private SelectSuitablePeopleItem(Builder builder) {
        setId(builder.id);
        setTitle(builder.title);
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as SelectSuitablePeopleItem(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    protected SelectSuitablePeopleItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<SelectSuitablePeopleItem> CREATOR = new Parcelable.Creator<SelectSuitablePeopleItem>() {
        @Override
        public SelectSuitablePeopleItem createFromParcel(Parcel source) {
            return new SelectSuitablePeopleItem(source);
        }

        @Override
        public SelectSuitablePeopleItem[] newArray(int size) {
            return new SelectSuitablePeopleItem[size];
        }
    };

    public static final class Builder {
        private String id;
        private String title;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public SelectSuitablePeopleItem build() {
            return new SelectSuitablePeopleItem(this);
        }
    }
}
