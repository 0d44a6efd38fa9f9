package com.pridelia.page.my.merchandisemanagement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the page's @Autowired fields from its intent (written in the form that ARouter's
 * processor gives, which this build does not run).
 */
public class MMSearchGroupPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MMSearchGroupPage substitute = (MMSearchGroupPage)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }
}
