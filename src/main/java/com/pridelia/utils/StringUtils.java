package com.pridelia.utils;

import com.pridelia.MyApp;

public class StringUtils {

    public static String getString(int resId) {
        return MyApp.getAppContext().getString(resId);
    }
}
