package com.pridelia.base.eventbus;

/**
 * Posted when the publish progress status of a merchandise (learn video or course) changed. Has no
 * fields; only the event's type carries meaning to receivers.
 */
public class EventMMPublishProgressStatusUpdate {

    public EventMMPublishProgressStatusUpdate() {
    }
}
