/*
 * Holds one ad window, the avocation and city it targets plus its start and end times, either
 * built through Builder or filled through the setters.
 */
package com.pridelia.page.advertisement.model;

/**
 * One deployment window of an ad, stored as JSON in AdModel.adDeployJson. Times are epoch
 * milliseconds; the ad may play while startTime <= now <= endTime.
 */
public class AdDeploy {
    private String avocation;
    private String city;
    private long startTime;
    private long endTime;

    public AdDeploy() {
    }

    /**
     * Copies each builder field through the matching setter, so a builder left untouched yields
     * null strings and start and end times of 0.
     */
    private AdDeploy(Builder builder) {
        setAvocation(builder.avocation);
        setCity(builder.city);
        setStartTime(builder.startTime);
        setEndTime(builder.endTime);
    }

    public static Builder newBuilder() {
        return new Builder();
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

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Each field method returns the same builder, so calls chain; build can be called again and
     * gives a fresh AdDeploy from the builder's current values each time.
     */
    public static final class Builder {
        private String avocation;
        private String city;
        private long startTime;
        private long endTime;

        private Builder() {
        }

        public Builder avocation(String val) {
            avocation = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public Builder startTime(long val) {
            startTime = val;
            return this;
        }

        public Builder endTime(long val) {
            endTime = val;
            return this;
        }

        public AdDeploy build() {
            return new AdDeploy(this);
        }
    }
}
