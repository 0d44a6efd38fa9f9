package com.pridelia.base.eventbus;

/**
 * Posted when the upload progress of a publishing item changed. Has no fields; only the event's
 * type carries meaning to receivers.
 */
public class EventUploadUpdate {

    public EventUploadUpdate() {
    }
}
