// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat OpenSDK, a payment/login/share
// service through the WeChat app, which is not installed here): the type of every request sent
// with IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
