package com.pridelia.base.eventbus;

/**
 * Posted after the user changed the selected interests. Has no fields; receivers read the new
 * selection from InterestUtil.
 */
public class EventSelectInterest {

    public EventSelectInterest() {
    }
}
