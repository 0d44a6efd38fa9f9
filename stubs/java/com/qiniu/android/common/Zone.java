// Stand-in for com.qiniu.android.common.Zone (Qiniu upload SDK, whose own upload hosts are not
// reachable here): the region whose hosts take the uploads. The replacement UploadManager sends
// every upload to the API replacement instead (see UploadManager), so a zone is only kept in the
// Configuration.
package com.qiniu.android.common;

public abstract class Zone {
}
