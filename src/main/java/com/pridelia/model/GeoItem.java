package com.pridelia.model;

/**
 * A province or a city of GeoDataUtil's lists. DUMMY_ITEM (empty name and id) stands in for the
 * cities of a province that has none.
 */
public class GeoItem {
    public static final GeoItem DUMMY_ITEM = new GeoItem("", "");

    private String name;
    private String id;

    public GeoItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
