package com.pridelia.utils.banner.model;

/**
 * One entry of the banner indicator row. type picks the row layout in BannerIndicatorAdapter (2 is
 * a dot); selected marks the dot of the banner page now shown.
 */
public class BannerIndicatorItem {
    private int type;
    private boolean selected;

    public BannerIndicatorItem() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
