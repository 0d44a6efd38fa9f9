/*
 * Forwards string and long reads and writes to the Prefs that the MyApp instance holds. Each call
 * looks that Prefs up again through MyApp.getInstance(), so nothing is cached here and MyApp must
 * exist before the first call.
 */
package com.pridelia.utils;

import com.pridelia.MyApp;
import com.pridelia.utils.prefs.Prefs;

/**
 * Static access to the app-wide Prefs that MyApp.getPrefs() returns.
 */
public class PreferenceUtil {

    private static Prefs getPrefs() {
        return MyApp.getInstance().getPrefs();
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPrefs().putString(key, value);
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPrefs().putLong(key, value);
    }
}
