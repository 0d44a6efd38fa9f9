/*
 * Holds one checkbox choice as a name plus a selected flag, with plain getters and setters and no
 * other logic.
 */
package com.pridelia.page.my.customer.model;

/**
 * One choice of CheckboxBottomDialog: its text and whether it is ticked.
 */
public class CheckboxSelectionEntity {
    private String name;
    private boolean selected;

    /**
     * Leaves name null and selected false until the setters run.
     */
    public CheckboxSelectionEntity() {
    }

    public CheckboxSelectionEntity(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
