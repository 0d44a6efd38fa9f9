/*
 * Resolves a color resource id through the application context, so callers need no Context of
 * their own.
 */
package com.pridelia.utils;

import com.pridelia.MyApp;

public class ColorUtil {
    public static int getColor(int id) {
        return MyApp.getAppContext().getResources().getColor(id);
    }
}
