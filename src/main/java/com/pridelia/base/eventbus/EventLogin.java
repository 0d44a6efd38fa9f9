package com.pridelia.base.eventbus;

import com.pridelia.model.User;

/**
 * Posted when a user has logged in. The login flows pass the user they just saved; the no-argument
 * form leaves it null, and receivers may read the new state from AccountUtil either way.
 */
public class EventLogin {
    private User user;

    public EventLogin() {
    }

    public EventLogin(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
