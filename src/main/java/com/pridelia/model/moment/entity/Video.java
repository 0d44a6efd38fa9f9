package com.pridelia.model.moment.entity;

import java.util.List;

/**
 * The data of a normal video moment (subject "video"), sent as JSON in Moment.moreBackup.
 */
public class Video {
    private List<SingleVideo> videos;

    public Video() {
    }

    public List<SingleVideo> getVideos() {
        return videos;
    }

    public void setVideos(List<SingleVideo> videos) {
        this.videos = videos;
    }
}
