/*
 * Registers and unregisters objects on the default EventBus, checking registration first so
 * repeated calls do nothing, and swallows any exception the bus throws, for example on registering
 * a target it rejects.
 */
package com.pridelia.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void registerGlobalEventBus(Object target) {
        try {
            if (!EventBus.getDefault().isRegistered(target)) {
                EventBus.getDefault().register(target);
            }
        } catch (Exception e) {
        }
    }

    public static void unregisterGlobalEventBus(Object target) {
        try {
            if (EventBus.getDefault().isRegistered(target)) {
                EventBus.getDefault().unregister(target);
            }
        } catch (Exception e) {
        }
    }
}
