/*
 * Holds one row of a multi-type search result list: an item type, lists of info, photo and
 * normal-video models, and a total count for each kind. Items are made through the Builder:
 * `newBuilder()` gives a fresh builder, each setter call stores one value, and `build()` copies
 * every builder field into a new item through the public setters. Those setters stay public, so
 * callers can still change an item after it is built.
 */
package com.pridelia.page.my.dynamicmanagement.model;

import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * The adapter reads `getItemType()` through `MultiItemEntity` to pick the layout for this row.
 */
public class SearchResultItem implements MultiItemEntity {
    public static final int MAX_SAMPLE_NUM = 4;

    /**
     * Defaults to 0 when neither the builder nor the setter assigns a type.
     */
    int itemType = 0;
    /**
     * The lists start empty rather than null, so the getters return an empty list unless a setter
     * is given null.
     */
    List<InfoModel> infoModelList = new LinkedList<>();
    List<PhotoModel> photoModelList = new LinkedList<>();
    List<NormalVideoModel> normalVideoModelList = new LinkedList<>();
    /**
     * Each total is set on its own, so nothing here keeps a total equal to the size of its list.
     */
    long totalInfo;
    long totalPhoto;
    long totalNormalVideo;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<InfoModel> getInfoModelList() {
        return infoModelList;
    }

    public void setInfoModelList(List<InfoModel> infoModelList) {
        this.infoModelList = infoModelList;
    }

    public List<PhotoModel> getPhotoModelList() {
        return photoModelList;
    }

    public void setPhotoModelList(List<PhotoModel> photoModelList) {
        this.photoModelList = photoModelList;
    }

    public List<NormalVideoModel> getNormalVideoModelList() {
        return normalVideoModelList;
    }

    public void setNormalVideoModelList(List<NormalVideoModel> normalVideoModelList) {
        this.normalVideoModelList = normalVideoModelList;
    }

    public long getTotalInfo() {
        return totalInfo;
    }

    public void setTotalInfo(long totalInfo) {
        this.totalInfo = totalInfo;
    }

    public long getTotalPhoto() {
        return totalPhoto;
    }

    public void setTotalPhoto(long totalPhoto) {
        this.totalPhoto = totalPhoto;
    }

    public long getTotalNormalVideo() {
        return totalNormalVideo;
    }

    public void setTotalNormalVideo(long totalNormalVideo) {
        this.totalNormalVideo = totalNormalVideo;
    }

    /**
     * The builder's list objects are assigned by reference, not copied, so the item and the
     * builder share the same lists.
     */
    private SearchResultItem(Builder builder) {
        setItemType(builder.itemType);
        setInfoModelList(builder.infoModelList);
        setPhotoModelList(builder.photoModelList);
        setNormalVideoModelList(builder.normalVideoModelList);
        setTotalInfo(builder.totalInfo);
        setTotalPhoto(builder.totalPhoto);
        setTotalNormalVideo(builder.totalNormalVideo);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Defaults match the item's own: type 0, empty lists and zero totals, so any field left unset
     * still has a usable value.
     */
    public static final class Builder {
        private int itemType = 0;
        private List<InfoModel> infoModelList = new LinkedList<>();
        private List<PhotoModel> photoModelList = new LinkedList<>();
        private List<NormalVideoModel> normalVideoModelList = new LinkedList<>();
        private long totalInfo = 0L;
        private long totalPhoto = 0L;
        private long totalNormalVideo = 0L;

        /**
         * Private, so `newBuilder()` is the only way to get a builder.
         */
        private Builder() {
        }

        public Builder itemType(int val) {
            itemType = val;
            return this;
        }

        /**
         * Passing null is stored as is, and the built item's getter then returns null.
         */
        public Builder infoModelList(List<InfoModel> val) {
            infoModelList = val;
            return this;
        }

        public Builder photoModelList(List<PhotoModel> val) {
            photoModelList = val;
            return this;
        }

        public Builder normalVideoModelList(List<NormalVideoModel> val) {
            normalVideoModelList = val;
            return this;
        }

        public Builder totalInfo(long val) {
            totalInfo = val;
            return this;
        }

        public Builder totalPhoto(long val) {
            totalPhoto = val;
            return this;
        }

        public Builder totalNormalVideo(long val) {
            totalNormalVideo = val;
            return this;
        }

        /**
         * Calling `build()` twice gives two items that share the same list objects, so a change to
         * one item's list shows in the other.
         */
        public SearchResultItem build() {
            return new SearchResultItem(this);
        }
    }
}
