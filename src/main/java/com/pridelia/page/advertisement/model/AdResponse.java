/*
 * Plain holder for one ad as read from the reply: strings for identity, placement, status,
 * creator, media URL and link, long times, and a list of nested PositionDetail windows. It has no
 * logic; every value is set and read through its accessor pair.
 */
package com.pridelia.page.advertisement.model;

import java.util.List;

/**
 * One ad of the getAd reply (a JSON array of these). AdUtil turns it into an AdModel row and an
 * AdFile row.
 * position: "app_open_image", "app_open_video", "discover_top" or "pc_mainpage".
 * status: "waiting", "process", "expired", "cancelled" or "stopped".
 * appAdvertiseUrl is the media file to download; link is the router opened from the ad.
 * Times are epoch milliseconds.
 */
public class AdResponse {
    private String id;
    private String position;
    private String status;
    /**
     * Stored as primitive longs, so an ad whose times are never set reads 0 rather than null.
     */
    private long createTime;
    private long updateTime;
    private String creator;
    private String appAdvertiseUrl;
    private String link;
    /**
     * Id of the moment the ad points to; AdPage opens a moment by such an id only when the ad has
     * no router.
     */
    private String linkMomentId;
    private String linkMomentSummary;
    /**
     * Starts null, not empty, until set; each entry is one window in which the ad may run.
     */
    private List<PositionDetail> positionDetail;

    public AdResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAppAdvertiseUrl() {
        return appAdvertiseUrl;
    }

    public void setAppAdvertiseUrl(String appAdvertiseUrl) {
        this.appAdvertiseUrl = appAdvertiseUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkMomentId() {
        return linkMomentId;
    }

    public void setLinkMomentId(String linkMomentId) {
        this.linkMomentId = linkMomentId;
    }

    public String getLinkMomentSummary() {
        return linkMomentSummary;
    }

    public void setLinkMomentSummary(String linkMomentSummary) {
        this.linkMomentSummary = linkMomentSummary;
    }

    public List<PositionDetail> getPositionDetail() {
        return positionDetail;
    }

    public void setPositionDetail(List<PositionDetail> positionDetail) {
        this.positionDetail = positionDetail;
    }

    /**
     * One deployment window of the ad; copied into an AdDeploy.
     */
    public static class PositionDetail {
        private String avocation;
        private String city;
        private long startTime;
        private long endTime;

        public PositionDetail() {
        }

        public String getAvocation() {
            return avocation;
        }

        public void setAvocation(String avocation) {
            this.avocation = avocation;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * Epoch milliseconds, like the outer ad's times; a window is open while startTime <= now
         * <= endTime.
         */
        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
