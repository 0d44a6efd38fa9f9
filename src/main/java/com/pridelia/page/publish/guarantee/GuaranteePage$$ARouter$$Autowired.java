/*
 * Reads subject and postEvent from the launch intent into GuaranteePage when the page calls
 * ARouter's inject.
 */
package com.pridelia.page.publish.guarantee;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuaranteePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuaranteePage substitute = (GuaranteePage)target;
    // getStringExtra returns null when the extra is missing.
    substitute.subject = substitute.getIntent().getStringExtra("subject");
    // A missing extra keeps the field's current value, which is false unless it was set earlier.
    substitute.postEvent = substitute.getIntent().getBooleanExtra("postEvent", substitute.postEvent);
  }
}
