package com.pridelia.base.eventbus;

/**
 * Posted when the counts of new (unread) notices that MessageUtil keeps have changed, so the
 * badge and the message pages show them again. Has no fields; MessageUtil holds the counts.
 */
public class EventNewMessage {

    public EventNewMessage() {
    }
}
