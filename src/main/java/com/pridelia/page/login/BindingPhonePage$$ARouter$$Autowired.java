/*
 * Copies the "userId" string extra of a BindingPhonePage's launching intent into that page's
 * userId field whenever ARouter's inject is called on it.
 */
package com.pridelia.page.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies BindingPhonePage's intent extra into its field by key name.
 */
public class BindingPhonePage$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindingPhonePage substitute = (BindingPhonePage)target;
        // getStringExtra returns null when the extra is absent, so userId is then null.
        substitute.userId = substitute.getIntent().getStringExtra("userId");
    }
}
