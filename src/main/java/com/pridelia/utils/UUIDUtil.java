package com.pridelia.utils;

import java.util.UUID;

public class UUIDUtil {

    /**
     * A new random UUID string, used for row ids and local file names.
     */
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
