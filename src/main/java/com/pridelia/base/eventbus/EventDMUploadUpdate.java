/*
 * Event with no fields; subscribers learn only that it was posted.
 */
package com.pridelia.base.eventbus;

public class EventDMUploadUpdate {

    public EventDMUploadUpdate() {
    }
}
