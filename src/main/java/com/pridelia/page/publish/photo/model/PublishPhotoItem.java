package com.pridelia.page.publish.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a photo post: the photo URL (a local path before upload) and the introduction
 * written for it. A PhotoModel stores its photos as a JSON array of these in cover. expand is true
 * once the photo's introduction field has been opened in PublishPhotoAdapter.
 */
public class PublishPhotoItem implements Parcelable {
    private String photoUrl;
    private String introduction;
    private boolean expand;

    public PublishPhotoItem() {
    }

    private PublishPhotoItem(Builder builder) {
        setPhotoUrl(builder.photoUrl);
        setIntroduction(builder.introduction);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as PublishPhotoItem(Parcel).
        dest.writeString(this.photoUrl);
        dest.writeString(this.introduction);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
    }

    protected PublishPhotoItem(Parcel in) {
        this.photoUrl = in.readString();
        this.introduction = in.readString();
        this.expand = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PublishPhotoItem> CREATOR = new Parcelable.Creator<PublishPhotoItem>() {
        @Override
        public PublishPhotoItem createFromParcel(Parcel source) {
            return new PublishPhotoItem(source);
        }

        @Override
        public PublishPhotoItem[] newArray(int size) {
            return new PublishPhotoItem[size];
        }
    };

    public static final class Builder {
        private String photoUrl;
        private String introduction;

        private Builder() {
        }

        public Builder photoUrl(String val) {
            photoUrl = val;
            return this;
        }

        public Builder introduction(String val) {
            introduction = val;
            return this;
        }

        public PublishPhotoItem build() {
            return new PublishPhotoItem(this);
        }
    }
}
