// Stand-in for com.umeng.socialize.UMAuthListener (Umeng share/auth SDK, a sign-in service that is
// not reachable here): the answer to a sign-in (authorisation) request.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    /**
     * action says what was asked (authorise, delete the authorisation, fetch the profile); data is
     * the platform's user data.
     */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
