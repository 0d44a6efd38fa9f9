package com.pridelia.location.model;

/**
 * The region (city) the user selected. LocationUtil stores it as JSON per user. id is the city id
 * sent in the "city" request header, cityName the short name, fullName e.g.
 * "country province city".
 */
public class RegionData {
    private String id;
    private String cityName;
    private String fullName;

    public RegionData() {
    }

    public RegionData(String cityName, String fullName, String id) {
        this.cityName = cityName;
        this.fullName = fullName;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
