/*
 * Holds a photo group's id, a photo count kept as a String, and the list of SinglePhoto items. It
 * implements no interface, so it is neither Serializable nor Parcelable.
 */
package com.pridelia.model.moment.backup;

import com.pridelia.model.moment.entity.SinglePhoto;

import java.util.LinkedList;
import java.util.List;

public class PhotoBackup {
    String id;
    String photoCount;
    List<SinglePhoto> photos;

    public PhotoBackup() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public List<SinglePhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<SinglePhoto> photos) {
        this.photos = photos;
    }

    /**
     * Nulls become empty strings and a new empty LinkedList. A non-null photos list is shared with
     * the source, not copied.
     */
    public PhotoBackup(PhotoBackup bean) {
        if (bean == null) {
            id = "";
            photoCount = "";
            photos = new LinkedList<>();
        } else {
            id = bean.id == null ? "" : bean.id;
            photoCount = bean.photoCount == null ? "" : bean.photoCount;
            photos = bean.photos == null ? new LinkedList<>() : bean.photos;
        }
    }

}
