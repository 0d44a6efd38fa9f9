/*
 * Holds one course cover entry: video and image URLs, an upload flag, duration, size, a
 * default-cover flag, slot type, media type and upload file id. It is built either through the
 * Builder, whose defaults describe a normal photo slot with empty URLs that still needs upload, or
 * through the no-arg constructor and setters. It moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.pridelia.page.publish.coursedescription.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseCover implements Parcelable {
    /**
     * Slot types read by CourseCoverAdapter: TYPE_NORMAL shows a cover, and TYPE_ADD shows an
     * empty add slot.
     */
    public final static int TYPE_NORMAL = 1;
    public final static int TYPE_ADD = 2;

    /**
     * Media types. MEDIA_TYPE_VIDEO makes the adapter show a play icon over the cover.
     */
    public final static int MEDIA_TYPE_PHOTO = 1;
    public final static int MEDIA_TYPE_VIDEO = 2;
    private String videoUrl;
    private String imageUrl;
    private boolean needUpload;
    private long duration;
    private long size;

    /**
     * These four fields have package access, so classes in this package can read them without the
     * getters.
     */
    boolean defaultCover;
    int type;
    int mediaType;
    int uploadFileId;

    /**
     * Leaves every field at its Java default: null URLs, false flags, zero numbers, and type 0.
     * Type 0 matches neither TYPE_NORMAL nor TYPE_ADD, unlike the Builder default.
     */
    public CourseCover() {
    }

    /**
     * Copies each builder field through the setters, so later calls on the same builder do not
     * change this object.
     */
    private CourseCover(Builder builder) {
        setVideoUrl(builder.videoUrl);
        setImageUrl(builder.imageUrl);
        setNeedUpload(builder.needUpload);
        setDuration(builder.duration);
        setSize(builder.size);
        setDefaultCover(builder.defaultCover);
        setType(builder.type);
        setMediaType(builder.mediaType);
        setUploadFileId(builder.uploadFileId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isDefaultCover() {
        return defaultCover;
    }

    public void setDefaultCover(boolean defaultCover) {
        this.defaultCover = defaultCover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getUploadFileId() {
        return uploadFileId;
    }

    public void setUploadFileId(int uploadFileId) {
        this.uploadFileId = uploadFileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoUrl);
        dest.writeString(this.imageUrl);
        // Booleans are stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.needUpload ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
        dest.writeByte(this.defaultCover ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.mediaType);
        dest.writeInt(this.uploadFileId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so adding a field means adding
     * it at the same position in both.
     */
    protected CourseCover(Parcel in) {
        this.videoUrl = in.readString();
        this.imageUrl = in.readString();
        this.needUpload = in.readByte() != 0;
        this.duration = in.readLong();
        this.size = in.readLong();
        this.defaultCover = in.readByte() != 0;
        this.type = in.readInt();
        this.mediaType = in.readInt();
        this.uploadFileId = in.readInt();
    }

    /**
     * Parcel uses CREATOR to rebuild CourseCover objects and arrays, for example in
     * CourseDescriptionModel's createTypedArrayList.
     */
    public static final Parcelable.Creator<CourseCover> CREATOR = new Parcelable.Creator<CourseCover>() {
        @Override
        public CourseCover createFromParcel(Parcel source) {
            return new CourseCover(source);
        }

        @Override
        public CourseCover[] newArray(int size) {
            return new CourseCover[size];
        }
    };

    public static final class Builder {
        private String videoUrl;
        private String imageUrl;
        private boolean needUpload;
        private long duration;
        private long size;
        private boolean defaultCover;
        private int type;
        private int mediaType;
        private int uploadFileId;

        /**
         * Defaults: a normal photo cover with empty strings instead of null URLs, zero duration,
         * size and file id, and not the default cover. needUpload is true, so a cover built
         * without needUpload(false) counts as needing upload.
         */
        private Builder() {
            videoUrl = "";
            imageUrl = "";
            needUpload = true;
            duration = 0;
            size = 0;
            defaultCover = false;
            type = TYPE_NORMAL;
            mediaType = MEDIA_TYPE_PHOTO;
            uploadFileId = 0;
        }

        public Builder videoUrl(String val) {
            videoUrl = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder needUpload(boolean val) {
            needUpload = val;
            return this;
        }

        public Builder duration(long val) {
            duration = val;
            return this;
        }

        public Builder size(long val) {
            size = val;
            return this;
        }

        public Builder defaultCover(boolean val) {
            defaultCover = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder mediaType(int val) {
            mediaType = val;
            return this;
        }

        public Builder uploadFileId(int val) {
            uploadFileId = val;
            return this;
        }

        public CourseCover build() {
            return new CourseCover(this);
        }
    }
}
