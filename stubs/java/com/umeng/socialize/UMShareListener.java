// Stand-in for com.umeng.socialize.UMShareListener (Umeng share SDK, a share service that is not
// reachable here): the answer to a share (ShareAction.share).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    /**
     * The share went through.
     */
    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
