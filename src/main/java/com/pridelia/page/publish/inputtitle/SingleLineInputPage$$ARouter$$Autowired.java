/*
 * Copies intent extras into a SingleLineInputPage's fields when inject is called, reading each one
 * under a key equal to the field's name.
 */
package com.pridelia.page.publish.inputtitle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SingleLineInputPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleLineInputPage substitute = (SingleLineInputPage)target;
    substitute.pageTitle = substitute.getIntent().getStringExtra("pageTitle");
    substitute.hint = substitute.getIntent().getStringExtra("hint");
    // When the extra is absent, maxInputNum keeps its current value. Missing string extras come
    // back as null and overwrite the empty-string defaults.
    substitute.maxInputNum = substitute.getIntent().getIntExtra("maxInputNum", substitute.maxInputNum);
    substitute.action = substitute.getIntent().getStringExtra("action");
    substitute.text = substitute.getIntent().getStringExtra("text");
  }
}
