/*
 * A mutable bean that mirrors a video course's data, with getters and setters and no logic of its
 * own. Prices are boxed Doubles, so a value the data leaves out stays null rather than becoming
 * 0.0. videoCount is never derived from videos here, so the two can disagree.
 */
package com.pridelia.model.moment.entity;

import java.util.List;

/**
 * The data of a video course moment (subject "video_course"), sent as JSON in
 * Moment.moreBackup. Prices are in yuan; divisionProportion is the platform dividend as a fraction
 * (0.15 for 15 %). applePriceId is the id of the App Store price tier. videoCount is the number of
 * videos the server counted.
 */
public class VideoCourse {
    /**
     * Null when the data has no list; each SingleVideo element decides for itself through free
     * whether non-buyers may watch it.
     */
    private List<SingleVideo> videos;
    /**
     * A plain int, so it reads 0 when absent, even though the videos list may be non-null.
     */
    private int videoCount;
    private String courseType;
    private String learningGoals;
    private String suitablePopulation;
    private String teacher;
    /**
     * May be null; unboxing it without a check throws NullPointerException.
     */
    private Double price;
    private Double originPrice;
    /**
     * Stored as given with no range check: a 15 % dividend must arrive as 0.15, and a value of 15
     * would be kept as 15.0.
     */
    private Double divisionProportion;
    private String applePriceId;
    private String servicePhone;

    public VideoCourse() {
    }

    public List<SingleVideo> getVideos() {
        return videos;
    }

    public void setVideos(List<SingleVideo> videos) {
        this.videos = videos;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getLearningGoals() {
        return learningGoals;
    }

    public void setLearningGoals(String learningGoals) {
        this.learningGoals = learningGoals;
    }

    public String getSuitablePopulation() {
        return suitablePopulation;
    }

    public void setSuitablePopulation(String suitablePopulation) {
        this.suitablePopulation = suitablePopulation;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(Double originPrice) {
        this.originPrice = originPrice;
    }

    /**
     * Returns null when no proportion was set; no default applies.
     */
    public Double getDivisionProportion() {
        return divisionProportion;
    }

    public void setDivisionProportion(Double divisionProportion) {
        this.divisionProportion = divisionProportion;
    }

    public String getApplePriceId() {
        return applePriceId;
    }

    /**
     * Taken as given; nothing here ties the tier id to price, so the two are set separately.
     */
    public void setApplePriceId(String applePriceId) {
        this.applePriceId = applePriceId;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
