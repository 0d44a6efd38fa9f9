package com.pridelia.page.publish.selectinterest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The industry (tag sub-group) an interest of a training class belongs to: the sub-group
 * type as id and its name as title. Stored as the parent of a PublishInterestItem.
 */
public class PublishIndustryItem implements Parcelable {
    private String id;
    private String title;

    public PublishIndustryItem() {
    }

    private PublishIndustryItem(Builder builder) {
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
        // Same order as PublishIndustryItem(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    protected PublishIndustryItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<PublishIndustryItem> CREATOR = new Parcelable.Creator<PublishIndustryItem>() {
        @Override
        public PublishIndustryItem createFromParcel(Parcel source) {
            return new PublishIndustryItem(source);
        }

        @Override
        public PublishIndustryItem[] newArray(int size) {
            return new PublishIndustryItem[size];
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

        public PublishIndustryItem build() {
            return new PublishIndustryItem(this);
        }
    }
}
