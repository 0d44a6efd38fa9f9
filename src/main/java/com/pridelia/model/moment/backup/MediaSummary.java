package com.pridelia.model.moment.backup;

/**
 * Media summary kept inside a moment: count is the number of media (videos or photos) in it. The
 * shop's copy inside an ordered product is com.pridelia.model.eshop.MediaSummary.
 */
public class MediaSummary {
    private int count;

    public MediaSummary() {
    }

    /**
     * A null source gives a count of 0.
     */
    public MediaSummary(MediaSummary bean) {
        count = bean == null ? 0 : bean.count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
