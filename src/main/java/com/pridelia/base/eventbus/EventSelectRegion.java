package com.pridelia.base.eventbus;

/**
 * Posted after the user picked another region (city). Has no fields; receivers read the new region
 * from LocationUtil.
 */
public class EventSelectRegion {

    public EventSelectRegion() {
    }
}
