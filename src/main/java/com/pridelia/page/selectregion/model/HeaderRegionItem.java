package com.pridelia.page.selectregion.model;

/**
 * One cell of the current / history / hot region grids. LocationUtil stores the history list as
 * JSON per user.
 * type: 1 a region that can be picked, 2 locating in progress, 3 locating failed (tap to retry).
 */
public class HeaderRegionItem {
    private String id;
    private String name;
    private String fullName;
    private int type;

    public HeaderRegionItem() {
    }

    /**
     * A region that can be picked (type 1).
     */
    public HeaderRegionItem(String name, String fullName, String id) {
        this.name = name;
        this.fullName = fullName;
        this.id = id;
        this.type = 1;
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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
