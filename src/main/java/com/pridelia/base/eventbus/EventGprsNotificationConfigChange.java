/*
 * Event carrying one boolean, the new on or off state, as a public mutable field.
 */
package com.pridelia.base.eventbus;

public class EventGprsNotificationConfigChange {

    public boolean isOn;

    public EventGprsNotificationConfigChange(boolean isOn) {
        this.isOn = isOn;
    }
}
