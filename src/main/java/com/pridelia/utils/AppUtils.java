package com.pridelia.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;

import com.pridelia.MyApp;
import com.pridelia.page.my.settings.VersionUtil;

import java.util.List;

public class AppUtils {

    public static String getAppVersionName() {
        return VersionUtil.getCurrentVersion(MyApp.getAppContext());
    }

    /**
     * Opens this app's details page in the system settings; the result comes back to the
     * activity's onActivityResult with requestCode.
     */
    public static void gotoAppSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Whether the activity named className (its full class name) is the top activity of this
     * app's current task, i.e. the one the user sees.
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity != null && className.equals(topActivity.getClassName());
        }
        return false;
    }

    /**
     * Calls back when the soft keyboard comes up (the window's visible part shrinks by more than a
     * fifth of the screen) or goes down again.
     */
    public static void addOnSoftKeyBoardVisibleListener(Activity activity, final SoftKeyBoardCallback callback) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean shown = false;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int height = decorView.getRootView().getHeight();
                boolean nowShown = height > 0 && height - visible.bottom > height / 5;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        callback.show();
                    } else {
                        callback.hide();
                    }
                }
            }
        });
    }

    public interface SoftKeyBoardCallback {
        void show();

        void hide();
    }
}
