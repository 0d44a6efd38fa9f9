// Stand-in for com.tencent.mm.opensdk.modelbase.BaseResp (WeChat OpenSDK, a payment/login/share
// service through the WeChat app, which is not installed here): the type of WeChat's answers.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
}
