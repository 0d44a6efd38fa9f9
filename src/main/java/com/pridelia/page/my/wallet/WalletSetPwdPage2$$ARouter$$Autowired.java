package com.pridelia.page.my.wallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the page's @Autowired fields from its intent (written in the form that ARouter's
 * processor gives, which this build does not run).
 */
public class WalletSetPwdPage2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WalletSetPwdPage2 substitute = (WalletSetPwdPage2)target;
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.password1 = substitute.getIntent().getStringExtra("password1");
  }
}
