/*
 * Carries one video through the split page's list and between activities as a Parcelable. The
 * Builder sets every field at once for newly picked videos, while the setters serve in-place edits
 * from the list rows. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, or an unparceled item gets shifted values.
 */
package com.pridelia.page.publish.learnvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a learn video course. preUpload is true for a video that is already on the
 * server (videoUrl and coverUrl are then remote URLs), false for a local file still to upload.
 * trail is true for a free trial video. duration is in milliseconds and size in bytes.
 */
public class PublishLearnVideoItem implements Parcelable {
    private String title;
    private String videoUrl;
    private String coverUrl;
    private long duration;
    private long size;
    private boolean trail;
    private boolean preUpload;

    /**
     * Leaves both strings null, duration and size zero, and both flags false.
     */
    public PublishLearnVideoItem() {
    }

    /**
     * Copies through the setters, so any logic later added to them applies to built items too.
     */
    private PublishLearnVideoItem(Builder builder) {
        setTitle(builder.title);
        setVideoUrl(builder.videoUrl);
        setCoverUrl(builder.coverUrl);
        setDuration(builder.duration);
        setSize(builder.size);
        setTrail(builder.trail);
        setPreUpload(builder.preUpload);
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    public boolean isTrail() {
        return trail;
    }

    public void setTrail(boolean trail) {
        this.trail = trail;
    }

    public boolean isPreUpload() {
        return preUpload;
    }

    public void setPreUpload(boolean preUpload) {
        this.preUpload = preUpload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as PublishLearnVideoItem(Parcel).
        dest.writeString(this.title);
        dest.writeString(this.videoUrl);
        dest.writeString(this.coverUrl);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
        // Each boolean takes one byte, and the reader treats any non-zero byte as true.
        dest.writeByte(this.trail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.preUpload ? (byte) 1 : (byte) 0);
    }

    /**
     * Adding a field to only one of writeToParcel and this constructor shifts every later read.
     * For example, an extra string before duration would turn it into garbage.
     */
    protected PublishLearnVideoItem(Parcel in) {
        this.title = in.readString();
        this.videoUrl = in.readString();
        this.coverUrl = in.readString();
        this.duration = in.readLong();
        this.size = in.readLong();
        this.trail = in.readByte() != 0;
        this.preUpload = in.readByte() != 0;
    }

    /**
     * Android locates this field by the name CREATOR to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<PublishLearnVideoItem> CREATOR = new Parcelable.Creator<PublishLearnVideoItem>() {
        @Override
        public PublishLearnVideoItem createFromParcel(Parcel source) {
            return new PublishLearnVideoItem(source);
        }

        @Override
        public PublishLearnVideoItem[] newArray(int size) {
            return new PublishLearnVideoItem[size];
        }
    };

    /**
     * Fields left unset keep Java defaults: null strings, zero duration and size, and false flags.
     * The split page relies on preUpload defaulting to false for picked videos.
     */
    public static final class Builder {
        private String title;
        private String videoUrl;
        private String coverUrl;
        private long duration;
        private long size;
        private boolean trail;
        private boolean preUpload;

        private Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder videoUrl(String val) {
            videoUrl = val;
            return this;
        }

        public Builder coverUrl(String val) {
            coverUrl = val;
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

        public Builder trail(boolean val) {
            trail = val;
            return this;
        }

        public Builder preUpload(boolean val) {
            preUpload = val;
            return this;
        }

        /**
         * Each call makes a new item from the builder's current values, so the builder can be
         * reused.
         */
        public PublishLearnVideoItem build() {
            return new PublishLearnVideoItem(this);
        }
    }
}
