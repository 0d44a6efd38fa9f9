package com.pridelia.model.moment.entity;

/**
 * One photo of a photo moment (Photo.photos, PhotoBackup.photos in moreBackup): its URL and
 * the introduction written for it as title.
 */
public class SinglePhoto {
    private String url;
    private String title;

    public SinglePhoto() {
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
}
