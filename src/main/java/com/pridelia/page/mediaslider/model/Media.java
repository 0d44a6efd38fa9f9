package com.pridelia.page.mediaslider.model;

/**
 * One item of the media slider: its type (1 photo, 2 video) and the URL of the image shown
 * (for a video, its cover).
 */
public class Media {
    private int type;
    private String imageUrl;

    public Media() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
