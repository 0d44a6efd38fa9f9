package com.pridelia.page.selectinterest.model;

/**
 * One interest inside an IndustryItem, with its selection state. Saved as JSON with fastjson
 * together with its IndustryItem.
 * allSelected marks the "all" item that heads each industry's list and stands for the whole
 * industry; it has the id ALL_ID ("-1"), so id comparisons never meet a null id.
 */
public class InterestItem {
    public static final String ALL_ID = "-1";

    private String id;
    private String title;
    private boolean allSelected;
    private boolean selected;

    public InterestItem() {
    }

    private InterestItem(Builder builder) {
        setId(builder.id == null && builder.allSelected ? ALL_ID : builder.id);
        setTitle(builder.title);
        setAllSelected(builder.allSelected);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Items start unselected.
     */
    public static final class Builder {
        private String id;
        private String title;
        private boolean allSelected;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder allSelected(boolean val) {
            allSelected = val;
            return this;
        }

        public InterestItem build() {
            return new InterestItem(this);
        }
    }
}
