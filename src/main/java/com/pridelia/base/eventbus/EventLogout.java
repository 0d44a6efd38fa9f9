package com.pridelia.base.eventbus;

/**
 * Posted when the user has logged out. Has no fields; only the event's type carries meaning.
 */
public class EventLogout {

    public EventLogout() {
    }
}
