package com.pridelia.base.eventbus;

/**
 * Asks the learn page to reload its banner, posted when a learn list is pulled to refresh. Has no
 * fields.
 */
public class EventRefreshLearnPageBanner {

    public EventRefreshLearnPageBanner() {
    }
}
