// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat OpenSDK, a payment/login/share
// service through the WeChat app, which is not installed here): the calls the app makes.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    /**
     * Whether the installed WeChat is new enough for the OpenSDK's calls.
     */
    boolean isWXAppSupportAPI();

    /**
     * Hands the request to WeChat; false when it could not be handed on.
     */
    boolean sendReq(BaseReq req);
}
