// Stand-in for com.baidu.mobstat.StatService (Baidu Mobstat analytics SDK, a remote service not
// used here): the two onEvent overloads track/TrackEvent calls. Events are only written to the
// log; nothing is recorded or sent anywhere.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class StatService {

    private static final String TAG = "StatService";

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "onEvent id=" + eventId + " label=" + label);
    }

    /**
     * acc is how many times the event happened; attributes are extra key/value pairs.
     */
    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        Log.d(TAG, "onEvent id=" + eventId + " label=" + label + " acc=" + acc + " attributes=" + attributes);
    }
}
