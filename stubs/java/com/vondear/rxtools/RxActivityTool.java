// Stand-in for com.vondear.rxtools.RxActivityTool (RxTools library, not served here): only the
// members the app calls.
package com.vondear.rxtools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the app's open activities: BaseActivity adds itself in onCreate and leaves through
 * finishActivity in onDestroy.
 */
public class RxActivityTool {

    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.add(activity);
        }
    }

    /**
     * The activity added last (the one on top), or null when none is open.
     */
    public static Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }
    }

    /**
     * Removes the activity from the stack and finishes it if it is not finishing already.
     */
    public static void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity on the stack that is exactly of class cls (subclasses are not
     * matched).
     */
    public static void finishActivity(Class<?> cls) {
        List<Activity> matches = new ArrayList<>();
        synchronized (activityStack) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    matches.add(activity);
                }
            }
        }
        for (Activity activity : matches) {
            finishActivity(activity);
        }
    }
}
