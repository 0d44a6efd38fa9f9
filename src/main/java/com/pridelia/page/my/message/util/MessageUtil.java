package com.pridelia.page.my.message.util;

import java.util.HashSet;
import java.util.Set;

public class MessageUtil {

    /**
     * Message types that have a new, unseen message. Kept in memory only.
     */
    private static final Set<Integer> sNewMessageTypes = new HashSet<>();

    /**
     * Forgets every new message, e.g. when the user is signed out.
     */
    public static void clearNewMessage() {
        synchronized (sNewMessageTypes) {
            sNewMessageTypes.clear();
        }
    }
}
