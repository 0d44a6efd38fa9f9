// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng share, a share/sign-in
// service): the page WeChat answers to. WeChat is not installed here, so no answer comes; a page
// started anyway closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
    }
}
