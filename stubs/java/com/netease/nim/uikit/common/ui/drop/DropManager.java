// Stand-in for com.netease.nim.uikit.common.ui.drop.DropManager (NetEase IM UIKit, on an IM service
// that is not reachable here): the UIKit's drag-to-clear unread badges. No badge is ever shown
// here (no IM message arrives), so the manager holds nothing.
package com.netease.nim.uikit.common.ui.drop;

public class DropManager {

    private static final DropManager instance = new DropManager();

    public static DropManager getInstance() {
        return instance;
    }

    /**
     * Releases the badge cover the manager holds; here there is none.
     */
    public void destroy() {
    }
}
