/* Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, a push service not available here):
   only the members the app calls. No push service runs, so there is nothing to stop or resume. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Turns push back on after stopPush.
     */
    public static void resumePush(Context context) {
    }

    /**
     * Turns push off: no pushes arrive until resumePush.
     */
    public static void stopPush(Context context) {
    }
}
