package com.pridelia.base.eventbus;

/**
 * Asks the home page to reload its banner, posted when a home list is pulled to refresh. Has no
 * fields.
 */
public class EventRefreshHomePageBanner {

    public EventRefreshHomePageBanner() {
    }
}
