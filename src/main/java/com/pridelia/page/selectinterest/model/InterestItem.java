package com.pridelia.page.selectinterest.model;

/**
 * One interest inside an IndustryItem, with its selection state. Saved as JSON with fastjson
 * together with its IndustryItem.
 */
public class InterestItem {
    private String id;
    private boolean selected;

    public InterestItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
