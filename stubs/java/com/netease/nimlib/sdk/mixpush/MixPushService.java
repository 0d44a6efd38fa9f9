// Stand-in for com.netease.nimlib.sdk.mixpush.MixPushService (NetEase IM SDK's third-party push,
// e.g. Firebase Cloud Messaging, which is not reachable here): reading an IM notification that
// came through that push. Got from NIMClient.getService(MixPushService.class).
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {

    /**
     * Whether intent was started by an FCM notification of the IM service.
     */
    boolean isFCMIntent(Intent intent);

    /**
     * The IM payload (JSON text) of such an intent.
     */
    String parseFCMPayload(Intent intent);
}
