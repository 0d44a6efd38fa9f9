package com.pridelia.utils;

import android.content.Context;

import com.pridelia.MyApp;

public class UIHelper {

    /**
     * dp to pixels for the screen density, rounded to the nearest pixel.
     */
    public static int dip2px(float dpValue) {
        float density = MyApp.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp to pixels for the user's font scale, rounded to the nearest pixel.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
