/*
 * Reads and writes two user switches in the Prefs store obtained through MyApp, under the keys
 * "messagePush" and "gprsNotification"; each reads as true until a value is stored. SettingsPage
 * reads and toggles both.
 */
package com.pridelia.page.my.settings;

import com.pridelia.MyApp;
import com.pridelia.utils.prefs.Prefs;

public class ConfigUltis {

    private static Prefs getPrefs(){
        return MyApp.getInstance().getPrefs();
    }

    public static boolean isEnableMessagePush() {
        return getPrefs().getBoolean("messagePush",true);
    }

    public static void setMessagePushEnable(boolean enable) {
        getPrefs().putBoolean("messagePush",enable);
    }

    public static boolean isEnableGprsNotification() {
        return getPrefs().getBoolean("gprsNotification",true);
    }

    public static void setGprsNotificationEnable(boolean enable) {
        getPrefs().putBoolean("gprsNotification",enable);
    }
}
