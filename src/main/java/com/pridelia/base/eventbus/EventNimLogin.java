package com.pridelia.base.eventbus;

/**
 * Posted when the IM (NetEase) login has succeeded. Has no fields; only the event's type carries
 * meaning.
 */
public class EventNimLogin {

    public EventNimLogin() {
    }
}
