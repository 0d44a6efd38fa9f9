package com.pridelia.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pridelia.MyApp;

public class ToastX {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast. Callers on other threads (e.g. network callbacks) are moved to the main
     * thread, where a toast must be made.
     */
    public static void show(final Context context, final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(String text) {
        show(MyApp.getAppContext(), text);
    }

    public static void show(int resId) {
        show(StringUtils.getString(resId));
    }

    public static void show(Exception e) {
        show(e.getMessage());
    }
}
