package com.pridelia.city.model;

/**
 * One row of the city list that CityUtil reads from city.json. Names are the short forms without
 * "省"/"市" (e.g. province "广东", city "广州"), so DummyDataUtil.getCityId can match them by
 * substring against full names. cityIndex is the upper-case first letter of pinyin.
 */
public class City {
    private String id;
    private String province;
    private String city;
    private String cityIndex;
    private String pinyin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityIndex() {
        return cityIndex;
    }

    public void setCityIndex(String cityIndex) {
        this.cityIndex = cityIndex;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
