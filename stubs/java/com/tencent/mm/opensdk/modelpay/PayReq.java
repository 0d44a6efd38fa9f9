// Stand-in for com.tencent.mm.opensdk.modelpay.PayReq (WeChat OpenSDK, a payment service through
// the WeChat app, which is not installed here): a payment request, filled from the server's
// prepay answer and sent with IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
