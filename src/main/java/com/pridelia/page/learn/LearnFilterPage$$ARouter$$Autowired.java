package com.pridelia.page.learn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies LearnFilterPage's intent extras into its fields by key name.
 */
public class LearnFilterPage$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LearnFilterPage substitute = (LearnFilterPage)target;
        // A missing extra keeps the field's default.
        substitute.subject = substitute.getIntent().getExtras() == null ? substitute.subject : substitute.getIntent().getExtras().getString("subject", substitute.subject);
    }
}
