package com.pridelia.base.eventbus;

/**
 * Posted when the major course filter of the merchandise management page changed. Has no fields;
 * the page reloads its list.
 */
public class EventMMMajorCourseFilter {

    public EventMMMajorCourseFilter() {
    }
}
