package com.pridelia.page.publish.selectinterest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The interest (tag group "category") chosen for a training class, with the industry it belongs to
 * as parent. Stored as JSON in TraingClassDBModel.interest and MajorCourseDBModel.interest.
 * type is the kind of row in PublishSelectInterestPage's list: 1 the industry itself (head row),
 * 2 the "add" row (tail), 3 a category of the industry (a setup entry or the user's own tag).
 */
public class PublishInterestItem implements Parcelable {
    private String id;
    private String title;
    private PublishIndustryItem parent;
    /**
     * Starts at 3 so items built or parsed without a type count as categories.
     */
    private int type = 3;

    public PublishInterestItem() {
    }

    private PublishInterestItem(Builder builder) {
        setId(builder.id);
        setTitle(builder.title);
        setParent(builder.parent);
        setType(builder.type);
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

    public PublishIndustryItem getParent() {
        return parent;
    }

    public void setParent(PublishIndustryItem parent) {
        this.parent = parent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as PublishInterestItem(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeParcelable(this.parent, flags);
        dest.writeInt(this.type);
    }

    protected PublishInterestItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.parent = in.readParcelable(PublishIndustryItem.class.getClassLoader());
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<PublishInterestItem> CREATOR = new Parcelable.Creator<PublishInterestItem>() {
        @Override
        public PublishInterestItem createFromParcel(Parcel source) {
            return new PublishInterestItem(source);
        }

        @Override
        public PublishInterestItem[] newArray(int size) {
            return new PublishInterestItem[size];
        }
    };

    public static final class Builder {
        private String id;
        private String title;
        private PublishIndustryItem parent;
        private int type = 3;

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

        public Builder parent(PublishIndustryItem val) {
            parent = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public PublishInterestItem build() {
            return new PublishInterestItem(this);
        }
    }
}
