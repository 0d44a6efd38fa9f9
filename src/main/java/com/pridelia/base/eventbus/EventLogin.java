package com.pridelia.base.eventbus;

/**
 * Posted when a user has logged in. Has no fields; receivers read the new state from AccountUtil.
 */
public class EventLogin {

    public EventLogin() {
    }
}
