package com.pridelia.model.moment.backup;

/**
 * Media summary kept inside a moment: count is the number of media (videos or photos) in it,
 * duration the length of its videos together in milliseconds. The
 * shop's copy inside an ordered product is com.pridelia.model.eshop.MediaSummary.
 */
public class MediaSummary {
    private int count;
    private long duration;

    public MediaSummary() {
    }

    /**
     * A null source gives a count of 0.
     */
    public MediaSummary(MediaSummary bean) {
        count = bean == null ? 0 : bean.count;
        duration = bean == null ? 0 : bean.duration;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
