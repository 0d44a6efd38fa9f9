package com.pridelia.base.eventbus;

/**
 * Posted when the upload progress of a merchandise (learn video or course) changed. Has no fields;
 * only the event's type carries meaning to receivers.
 */
public class EventMMUploadUpdate {

    public EventMMUploadUpdate() {
    }
}
