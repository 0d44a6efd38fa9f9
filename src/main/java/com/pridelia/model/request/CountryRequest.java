/*
 * Holds the parsed country list. The no-argument constructor sets nothing, so data stays null
 * until it is parsed in or setData is called.
 */
package com.pridelia.model.request;

import com.pridelia.model.Country;

import java.util.List;

/**
 * The whole bundled country file: {"data":[{"countryName":..,"phoneCode":..,"index":..},..]}.
 */
public class CountryRequest {
    private List<Country> data;

    public CountryRequest() {
    }

    public List<Country> getData() {
        return data;
    }

    public void setData(List<Country> data) {
        this.data = data;
    }
}
