/*
 * Stops any route whose extras include EXTRA_NEED_LOGIN when AccountUtil reports no login, ends
 * that navigation and opens LoginPage instead; every other navigation is passed on to the next
 * interceptor.
 */
package com.pridelia.arouter.Interceptor;

import android.content.Context;

import com.pridelia.utils.AccountUtil;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import static com.pridelia.arouter.config.ARouterConfig.EXTRA_NEED_LOGIN;
import static com.pridelia.arouter.config.ARouterConfig.LoginPage;

@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Routes without the flag skip the login check entirely. After onInterrupt, the return
        // keeps the callback from also being continued.
        if ((postcard.getExtra() & EXTRA_NEED_LOGIN) != 0 && !AccountUtil.isLogin()) {
            callback.onInterrupt(null);
            ARouter.getInstance()
                    .build(LoginPage)
                    .navigation();
            return;
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
