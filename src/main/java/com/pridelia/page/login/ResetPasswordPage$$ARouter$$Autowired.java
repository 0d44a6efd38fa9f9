/*
 * Copies the "mobile" and "code" string extras of a ResetPasswordPage's launching intent into that
 * page's fields of the same names whenever ARouter's inject runs on it.
 */
package com.pridelia.page.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies ResetPasswordPage's intent extras into its fields by key name.
 */
public class ResetPasswordPage$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ResetPasswordPage, or this cast throws a ClassCastException.
        ResetPasswordPage substitute = (ResetPasswordPage)target;
        substitute.mobile = substitute.getIntent().getStringExtra("mobile");
        substitute.code = substitute.getIntent().getStringExtra("code");
    }
}
