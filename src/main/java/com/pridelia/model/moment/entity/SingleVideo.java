package com.pridelia.model.moment.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One video of a video moment (Video.videos, VideoCourse.videos in moreBackup).
 * free: 1 free to watch, 0 only for buyers. duration is in milliseconds (boxed, so a video sent
 * without one reads as null), size in bytes.
 * persistentId: the id of the server's transcoding job for the uploaded file.
 * index, selected and buyed are display state of the detail page's episode list; they are
 * transient, so they are neither sent to nor read from the server.
 * The episode list has a single adapter item type, 0.
 */
public class SingleVideo implements MultiItemEntity {
    private String url;
    private String title;
    private String cover;
    private Long duration;
    private int free;
    private long size;
    private String persistentId;
    private transient int index;
    private transient boolean selected;
    private transient boolean buyed;

    public SingleVideo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    /**
     * Only free == 1 counts as free.
     */
    public boolean isFree() {
        return free == 1;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPersistentId() {
        return persistentId;
    }

    public void setPersistentId(String persistentId) {
        this.persistentId = persistentId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBuyed() {
        return buyed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
