package com.pridelia.base.eventbus;

/**
 * Posted by InterestPage after an interest of one industry was selected or deselected.
 * industryId is that industry's id.
 */
public class EventInterestSelectedStateChanged {
    String industryId;

    public EventInterestSelectedStateChanged(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryId() {
        return industryId;
    }
}
