/*
 * Describes one photo or video picked on the device for a rich-text post, passed between Android
 * components as a Parcelable. Instances come from the Builder, whose build() copies each builder
 * field through the setters, or from the Parcel constructor that CREATOR calls. writeToParcel and
 * the Parcel constructor handle the fields in one fixed order: type, then the five strings, then
 * duration. Changing the order in one but not the other shifts every later value. In RichTextUtil,
 * TYPE_VIDEO entries supply the video, cover, id and duration fields, and TYPE_PHOTO entries
 * supply the photo URL and id.
 */
package com.pridelia.richtexteditor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RTELocalMedia implements Parcelable {

    /**
     * Codes for the type field; RichTextUtil.uploadRTELocalMedia switches on them and skips any
     * other value.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_PHOTO = 2;

    /**
     * @see {@link RTELocalMedia#TYPE_VIDEO}
     * @see {@link RTELocalMedia#TYPE_PHOTO}
     */
    int             type;
    /**
     * 本地图片url
     */
    String          photoUrl;
    /**
     * 本地视频url
     */
    String          videoUrl;
    /**
     * 本地视频封面url
     */
    String          videoCoverUrl;
    /**
     * 本地视频封面原始url
     */
    String          videoOriginalCoverUrl;
    /**
     * 本地视频/相册标识
     */
    String          mediaId;
    /**
     * 视频时长
     */
    long            mediaDuration;


    /**
     * A field never set on the builder keeps its Java default: 0 for type and duration, null for
     * the strings. So a Builder used without type(...) yields a type equal to neither constant.
     */
    private RTELocalMedia(Builder builder) {
        setType(builder.type);
        setPhotoUrl(builder.photoUrl);
        setVideoUrl(builder.videoUrl);
        setVideoCoverUrl(builder.videoCoverUrl);
        setVideoOriginalCoverUrl(builder.videoOriginalCoverUrl);
        setMediaId(builder.mediaId);
        setMediaDuration(builder.mediaDuration);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getVideoOriginalCoverUrl() {
        return videoOriginalCoverUrl;
    }

    public void setVideoOriginalCoverUrl(String videoOriginalCoverUrl) {
        this.videoOriginalCoverUrl = videoOriginalCoverUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public long getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(long mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        dest.writeInt(this.type);
        dest.writeString(this.photoUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoCoverUrl);
        dest.writeString(this.videoOriginalCoverUrl);
        dest.writeString(this.mediaId);
        dest.writeLong(this.mediaDuration);
    }

    /**
     * Leaves every field at its default (0, null), unlike the Builder path, which still sets each
     * field explicitly.
     */
    public RTELocalMedia() {
    }

    /**
     * Reads back in writeToParcel's order; readString gives null wherever null was written.
     */
    protected RTELocalMedia(Parcel in) {
        this.type = in.readInt();
        this.photoUrl = in.readString();
        this.videoUrl = in.readString();
        this.videoCoverUrl = in.readString();
        this.videoOriginalCoverUrl = in.readString();
        this.mediaId = in.readString();
        this.mediaDuration = in.readLong();
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel; RTEModel uses it to
     * restore its media list.
     */
    public static final Parcelable.Creator<RTELocalMedia> CREATOR = new Parcelable
            .Creator<RTELocalMedia>() {
        @Override
        public RTELocalMedia createFromParcel(Parcel source) {
            return new RTELocalMedia(source);
        }

        @Override
        public RTELocalMedia[] newArray(int size) {
            return new RTELocalMedia[size];
        }
    };

    /**
     * Plain accumulator with no defaults or checks; build() can be called any number of times, and
     * each call makes a new instance from the current values.
     */
    public static final class Builder {
        private int type;
        private String photoUrl;
        private String videoUrl;
        private String videoCoverUrl;
        private String videoOriginalCoverUrl;
        private String mediaId;
        private long mediaDuration;

        private Builder() {
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder photoUrl(String val) {
            photoUrl = val;
            return this;
        }

        public Builder videoUrl(String val) {
            videoUrl = val;
            return this;
        }

        public Builder videoCoverUrl(String val) {
            videoCoverUrl = val;
            return this;
        }

        public Builder videoOriginalCoverUrl(String val) {
            videoOriginalCoverUrl = val;
            return this;
        }

        public Builder mediaId(String val) {
            mediaId = val;
            return this;
        }

        public Builder mediaDuration(long val) {
            mediaDuration = val;
            return this;
        }

        public RTELocalMedia build() {
            return new RTELocalMedia(this);
        }
    }
}
