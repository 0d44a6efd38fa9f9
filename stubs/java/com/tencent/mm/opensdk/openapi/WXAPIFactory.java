// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory (WeChat OpenSDK, a payment/login/share
// service through the WeChat app, which is not installed here). The IWXAPI it makes answers as on
// a phone without WeChat: isWXAppInstalled and isWXAppSupportAPI are false, and sendReq hands
// nothing on and returns false, so no payment is made and no answer ever comes back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static final String TAG = "WXAPIFactory";

    private WXAPIFactory() {
    }

    /**
     * appId may be null (then the app registers it later, or never).
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChatApi();
    }

    private static class NoWeChatApi implements IWXAPI {

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.d(TAG, "sendReq " + req.getClass().getSimpleName() + ": WeChat is not installed");
            return false;
        }
    }
}
