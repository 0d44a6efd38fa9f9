package com.pridelia.base.eventbus;

/**
 * Posted on an adapter's own bus so its view holders rebind the publish progress of their rows. Has
 * no fields; only the event's type carries meaning to receivers.
 */
public class EventPublishProgressStatusUpdate {

    public EventPublishProgressStatusUpdate() {
    }
}
