// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPIEventHandler (WeChat OpenSDK, a payment/login/
// share service through the WeChat app, which is not installed here): what gets WeChat's requests
// and answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
