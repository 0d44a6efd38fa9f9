/*
 * Holds one Moment for a favorites search list together with its display flags: whether the row is
 * selected, whether it shows a title, whether more results follow, and a subject string. All state
 * sits in plain fields behind accessors, and showTitle and hasMore start false until set.
 */
package com.pridelia.page.my.favorite.model;

import com.pridelia.model.moment.entity.Moment;

public class SearchTypeMoment {
    private boolean isSelected;
    private Moment moment;
    private boolean showTitle=false;
    private boolean hasMore=false;
    private String subject;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Moment getMoment() {
        return moment;
    }

    public void setMoment(Moment moment) {
        this.moment = moment;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
