package com.pridelia.page.my.order.model;

/**
 * One selectable order time period (a value of Order.Time, e.g. "oneweek"). The screen dialog
 * flips isSelected on a tap.
 */
public class TimeSelectionEntity {
    private String time;
    private boolean isSelected;

    public TimeSelectionEntity(String time, boolean isSelected) {
        this.time = time;
        this.isSelected = isSelected;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
