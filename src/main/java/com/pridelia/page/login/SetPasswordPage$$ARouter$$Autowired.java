/*
 * When ARouter.inject is called on a SetPasswordPage, this copies its Intent extras into the
 * page's public fields, using the same keys that SetPasswordPage.start puts.
 */
package com.pridelia.page.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPasswordPage$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SetPasswordPage substitute = (SetPasswordPage)target;
        // getStringExtra gives null for a missing key, so absent extras leave these fields null.
        substitute.mobile = substitute.getIntent().getStringExtra("mobile");
        substitute.userId = substitute.getIntent().getStringExtra("userId");
        substitute.code = substitute.getIntent().getStringExtra("code");

        // If the extra is absent, the field keeps its current value, which is false unless it was
        // set before injection.
        substitute.isBindPhone = substitute.getIntent().getBooleanExtra("isBindPhone", substitute.isBindPhone);
    }
}
