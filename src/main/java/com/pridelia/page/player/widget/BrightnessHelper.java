package com.pridelia.page.player.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads and writes the system screen brightness (Settings.System, on the 0-255 scale), as opposed
 * to one window's brightness. Writing needs the WRITE_SETTINGS permission.
 */
public class BrightnessHelper {
    private static final int MAX_BRIGHTNESS = 255;

    private ContentResolver contentResolver;

    public BrightnessHelper(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * The current system brightness, 0 to 255; the maximum when the setting cannot be read.
     */
    public int getBrightness() {
        return Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS);
    }

    public int getMaxBrightness() {
        return MAX_BRIGHTNESS;
    }

    /**
     * Switches automatic brightness off, so a level set afterwards is not overridden by the light
     * sensor.
     */
    public void offAutoBrightness() {
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * Sets the system brightness; values outside 0 to 255 are brought into that range.
     */
    public void setSystemBrightness(int brightness) {
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > MAX_BRIGHTNESS) {
            brightness = MAX_BRIGHTNESS;
        }
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
    }
}
