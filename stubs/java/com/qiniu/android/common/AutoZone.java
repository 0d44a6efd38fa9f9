// Stand-in for com.qiniu.android.common.AutoZone (Qiniu upload SDK, whose own upload hosts are not
// reachable here): the zone that the real SDK looks up from the upload token. See Zone.
package com.qiniu.android.common;

public final class AutoZone extends Zone {

    public static final AutoZone autoZone = new AutoZone();

    private AutoZone() {
    }
}
