// Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, a share service that is not
// reachable here): a picture to share, from a resource of the app or from a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resourceId;
    private final String imageUrl;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.imageUrl = null;
    }

    public UMImage(Context context, String imageUrl) {
        this.resourceId = 0;
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return imageUrl != null ? imageUrl : "resource 0x" + Integer.toHexString(resourceId);
    }
}
