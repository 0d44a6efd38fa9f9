package com.pridelia.base.eventbus;

import com.pridelia.page.interest.model.Interest;

/**
 * Refresh traffic between the bottom tab bar and the tab pages.
 * itemType: the bottom tab (1 the home tab; 3 the tab of the discovery and learn pages).
 * actionType: 4 the tab was tapped again, so the tab's page should refresh; 1 the tab page asks
 * one of its sub-pages to refresh (the home page names it by interest, the learn page by
 * pageType); 2 a refresh finished; 3 a refresh failed.
 * interest: for actionType 1 on the home tab, the interest of the sub-page that should refresh.
 * pageType: for actionType 1 on the learn tab, the subject index of the sub-page that should
 * refresh.
 */
public class EventTapBottomItemRefresh {
    int itemType;
    int actionType;
    int pageType;
    Interest interest;

    public EventTapBottomItemRefresh() {
    }

    /**
     * Values left unset on the builder build as 0 or null.
     */
    private EventTapBottomItemRefresh(Builder builder) {
        setItemType(builder.itemType);
        setActionType(builder.actionType);
        setPageType(builder.pageType);
        setInterest(builder.interest);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public Interest getInterest() {
        return interest;
    }

    public void setInterest(Interest interest) {
        this.interest = interest;
    }

    public static final class Builder {
        private int itemType;
        private int actionType;
        private int pageType;
        private Interest interest;

        private Builder() {
        }

        public Builder itemType(int val) {
            itemType = val;
            return this;
        }

        public Builder actionType(int val) {
            actionType = val;
            return this;
        }

        public Builder pageType(int val) {
            pageType = val;
            return this;
        }

        public Builder interest(Interest val) {
            interest = val;
            return this;
        }

        public EventTapBottomItemRefresh build() {
            return new EventTapBottomItemRefresh(this);
        }
    }
}
