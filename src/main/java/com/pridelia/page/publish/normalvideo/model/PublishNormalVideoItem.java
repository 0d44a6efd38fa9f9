package com.pridelia.page.publish.normalvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a normal video post: its title.
 */
public class PublishNormalVideoItem implements Parcelable {
    private String title;

    public PublishNormalVideoItem() {
    }

    private PublishNormalVideoItem(Builder builder) {
        setTitle(builder.title);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as PublishNormalVideoItem(Parcel).
        dest.writeString(this.title);
    }

    protected PublishNormalVideoItem(Parcel in) {
        this.title = in.readString();
    }

    public static final Parcelable.Creator<PublishNormalVideoItem> CREATOR = new Parcelable.Creator<PublishNormalVideoItem>() {
        @Override
        public PublishNormalVideoItem createFromParcel(Parcel source) {
            return new PublishNormalVideoItem(source);
        }

        @Override
        public PublishNormalVideoItem[] newArray(int size) {
            return new PublishNormalVideoItem[size];
        }
    };

    public static final class Builder {
        private String title;

        private Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public PublishNormalVideoItem build() {
            return new PublishNormalVideoItem(this);
        }
    }
}
