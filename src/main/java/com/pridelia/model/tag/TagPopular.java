package com.pridelia.model.tag;

/**
 * A popular tag of the API (tag/tagPopulars). For groupType "city" (the hot cities of the region
 * picker) id is the city id, name the city name and subGroupName the province name.
 */
public class TagPopular {
    private String id;
    private String name;
    private String subGroupName;

    public TagPopular() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }
}
