// Stand-in for com.netease.nimlib.sdk.NIMClient (NetEase IM SDK, an IM service that is not
// reachable here): only the member the app calls.
package com.netease.nimlib.sdk;

public class NIMClient {

    /**
     * Switches the status-bar notices for new IM messages on or off. No IM message arrives here,
     * so there is never a notice to show and nothing to switch.
     */
    public static void toggleNotification(boolean on) {
    }
}
