package com.pridelia.model;

import java.io.Serializable;

/**
 * One row of the country (region) list that SelectCountryPage reads from the bundled
 * chineseCountryJson.txt / englishCountryJson.txt. phoneCode is the calling code without "+"
 * (e.g. "86"); index is the upper-case letter the row is filed under (for Chinese names the first
 * letter of the pinyin), and the list is ordered by it. Serializable because the picked country
 * goes back to the caller as the "country" intent extra.
 */
public class Country implements Serializable {
    private static final long serialVersionUID = 1L;

    private String countryName;
    private String phoneCode;
    private String index;

    public Country() {
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
