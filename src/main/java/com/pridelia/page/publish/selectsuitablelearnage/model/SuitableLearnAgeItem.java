package com.pridelia.page.publish.selectsuitablelearnage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A suitable learning age (tag group "learning_ages") chosen for a training class.
 */
public class SuitableLearnAgeItem implements Parcelable {
    private String id;
    private String title;

    public SuitableLearnAgeItem() {
    }

    private SuitableLearnAgeItem(Builder builder) {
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

    /**
     * The title: the form shows the chosen items joined with TextUtils.join.
     */
    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as SuitableLearnAgeItem(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    protected SuitableLearnAgeItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<SuitableLearnAgeItem> CREATOR = new Parcelable.Creator<SuitableLearnAgeItem>() {
        @Override
        public SuitableLearnAgeItem createFromParcel(Parcel source) {
            return new SuitableLearnAgeItem(source);
        }

        @Override
        public SuitableLearnAgeItem[] newArray(int size) {
            return new SuitableLearnAgeItem[size];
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

        public SuitableLearnAgeItem build() {
            return new SuitableLearnAgeItem(this);
        }
    }
}
