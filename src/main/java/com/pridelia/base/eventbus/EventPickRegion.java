package com.pridelia.base.eventbus;

import com.pridelia.location.model.RegionData;

/**
 * Posted when a region was picked on SelectRegionPage (a city of the China tab, a country of the
 * foreign tab or a search hit). SelectInterestPage shows it and stores it on confirm.
 */
public class EventPickRegion {
    private RegionData regionData;

    public EventPickRegion(RegionData regionData) {
        this.regionData = regionData;
    }

    public RegionData getRegionData() {
        return regionData;
    }
}
