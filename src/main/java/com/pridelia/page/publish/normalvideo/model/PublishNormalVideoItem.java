/*
 * Holds one video's title, file path, cover path, duration and size. It is built through Builder
 * or the setters and passed between pages as a Parcelable whose fields are written and read in the
 * order title, videoUrl, coverUrl, duration, size.
 */
package com.pridelia.page.publish.normalvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a normal video post: its title, the local video file, the cover frame taken from
 * it (a local path), its duration in milliseconds and its size in bytes.
 */
public class PublishNormalVideoItem implements Parcelable {
    private String title;
    private String videoUrl;
    /**
     * Set only through setCoverUrl or from a Parcel, since Builder has no cover field.
     */
    private String coverUrl;
    /**
     * Zero when never set, both from the no-arg constructor and from a builder that skips
     * duration.
     */
    private long duration;
    private long size;

    public PublishNormalVideoItem() {
    }

    /**
     * Copies four of the five fields; coverUrl is not part of Builder, so a built item has a null
     * coverUrl until setCoverUrl is called.
     */
    private PublishNormalVideoItem(Builder builder) {
        setTitle(builder.title);
        setVideoUrl(builder.videoUrl);
        setDuration(builder.duration);
        setSize(builder.size);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as PublishNormalVideoItem(Parcel).
        dest.writeString(this.title);
        dest.writeString(this.videoUrl);
        dest.writeString(this.coverUrl);
        // Longs are written whole, so values past Integer.MAX_VALUE survive the round trip, such
        // as a size of 3221225472 bytes (3 GiB).
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
    }

    /**
     * Reads in writeToParcel's order. duration and size are both longs, so swapping their reads
     * would swap their values without any error.
     */
    protected PublishNormalVideoItem(Parcel in) {
        this.title = in.readString();
        this.videoUrl = in.readString();
        this.coverUrl = in.readString();
        this.duration = in.readLong();
        this.size = in.readLong();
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

    /**
     * Chained setters for title, videoUrl, duration and size. build gives a fresh item on each
     * call, with unset strings null and unset longs zero.
     */
    public static final class Builder {
        private String title;
        private String videoUrl;
        private long duration;
        private long size;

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

        public Builder duration(long val) {
            duration = val;
            return this;
        }

        public Builder size(long val) {
            size = val;
            return this;
        }

        public PublishNormalVideoItem build() {
            return new PublishNormalVideoItem(this);
        }
    }
}
