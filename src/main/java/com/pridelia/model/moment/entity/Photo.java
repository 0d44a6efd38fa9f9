package com.pridelia.model.moment.entity;

import java.util.List;

/**
 * The data of a photo moment, sent as JSON in Moment.moreBackup: the photos and their count.
 * PhotoBackup reads the same JSON back.
 */
public class Photo {
    private List<SinglePhoto> photos;
    private int photoCount;

    public Photo() {
    }

    public List<SinglePhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<SinglePhoto> photos) {
        this.photos = photos;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }
}
