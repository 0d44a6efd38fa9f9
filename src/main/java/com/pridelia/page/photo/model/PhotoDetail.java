/*
 * Carries everything PhotoPage needs in one Parcelable, passed as the "photoDetail" extra and
 * copied into PhotoPage.photoDetail on injection. PhotoPage closes itself when photoList is null
 * or empty, hides its save button when localPhoto is true, and opens the pager at playIndex. It is
 * built with newBuilder() or the setters, and each Photo in the list goes through its own
 * writeToParcel when this is parcelled.
 */
package com.pridelia.page.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What the photo page shows: the photos of the moment goodsId with the moment's title, starting
 * at playIndex. localPhoto is true when the URLs are local file paths.
 */
public class PhotoDetail implements Parcelable {
    private String goodsId;
    private String title;
    private boolean localPhoto;
    private List<Photo> photoList;
    /**
     * Zero-based position in photoList; it is not checked against the list's size here.
     */
    private int playIndex;

    public PhotoDetail() {
    }

    private PhotoDetail(Builder builder) {
        setGoodsId(builder.goodsId);
        setTitle(builder.title);
        setLocalPhoto(builder.localPhoto);
        // The list is stored as given, not copied, so later changes to the caller's list show here
        // too.
        setPhotoList(builder.photoList);
        setPlayIndex(builder.playIndex);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLocalPhoto() {
        return localPhoto;
    }

    public void setLocalPhoto(boolean localPhoto) {
        this.localPhoto = localPhoto;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as PhotoDetail(Parcel).
        dest.writeString(this.goodsId);
        dest.writeString(this.title);
        // The boolean goes in as one byte, 1 for true and 0 for false; the reader takes any
        // nonzero byte as true.
        dest.writeByte(this.localPhoto ? (byte) 1 : (byte) 0);
        // writeTypedList writes the size and then each Photo; a null list is written as -1, which
        // createTypedArrayList reads back as null.
        dest.writeTypedList(this.photoList);
        dest.writeInt(this.playIndex);
    }

    protected PhotoDetail(Parcel in) {
        this.goodsId = in.readString();
        this.title = in.readString();
        this.localPhoto = in.readByte() != 0;
        // Each Photo is rebuilt through Photo.CREATOR, and the result is an ArrayList whatever
        // list type was written.
        this.photoList = in.createTypedArrayList(Photo.CREATOR);
        this.playIndex = in.readInt();
    }

    public static final Parcelable.Creator<PhotoDetail> CREATOR = new Parcelable.Creator<PhotoDetail>() {
        @Override
        public PhotoDetail createFromParcel(Parcel source) {
            return new PhotoDetail(source);
        }

        @Override
        public PhotoDetail[] newArray(int size) {
            return new PhotoDetail[size];
        }
    };

    /**
     * Unset values stay at their defaults: null strings and list, localPhoto false, playIndex 0.
     */
    public static final class Builder {
        private String goodsId;
        private String title;
        private boolean localPhoto;
        private List<Photo> photoList;
        private int playIndex;

        private Builder() {
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder localPhoto(boolean val) {
            localPhoto = val;
            return this;
        }

        public Builder photoList(List<Photo> val) {
            photoList = val;
            return this;
        }

        public Builder playIndex(int val) {
            playIndex = val;
            return this;
        }

        public PhotoDetail build() {
            return new PhotoDetail(this);
        }
    }
}
