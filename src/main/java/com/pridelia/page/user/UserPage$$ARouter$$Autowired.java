package com.pridelia.page.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies UserPage's intent extras into its @Autowired fields, in the form ARouter's annotation
 * processor gives; written by hand, as no processor runs in this build.
 */
public class UserPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserPage substitute = (UserPage)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
