/*
 * Blocks navigation to any route whose extras carry EXTRA_NEED_BINDPHONE while the current user's
 * mobile number is empty, and opens BindingPhonePage instead; all other navigations continue
 * unchanged.
 */
package com.pridelia.arouter.Interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.pridelia.arouter.config.ARouterConfig;
import com.pridelia.utils.AccountUtil;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import static com.pridelia.arouter.config.ARouterConfig.EXTRA_NEED_BINDPHONE;

/**
 * ARouter runs interceptors with lower priority numbers first, so LoginInterceptor (priority 1)
 * checks login before this phone check runs.
 */
@Interceptor(priority = 2)
public class BindPhoneInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ((postcard.getExtra() & EXTRA_NEED_BINDPHONE) != 0) {
            // 检查当前用户是否绑定了手机
            boolean isBindingPhone = !TextUtils.isEmpty(AccountUtil.getCurrentUser().getMobile());
            // A null or empty mobile counts as unbound. The interrupt ends the requested
            // navigation, and the return keeps onContinue from also being called for it.
            if (!isBindingPhone) {
                callback.onInterrupt(null);
                ARouter.getInstance()
                        .build(ARouterConfig.BindingPhonePage)
                        .navigation();
                return;
            }
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
