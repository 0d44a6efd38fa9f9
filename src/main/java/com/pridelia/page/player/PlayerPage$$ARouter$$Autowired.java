/*
 * Fills a PlayerPage's bundle, modelId and fileId from the extras of the Intent that started it
 * when ARouter injects the page.
 */
package com.pridelia.page.player;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayerPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayerPage substitute = (PlayerPage)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
    substitute.modelId = substitute.getIntent().getStringExtra("modelId");
    // A missing fileId extra leaves the field's current value, which is 0 unless set earlier.
    substitute.fileId = substitute.getIntent().getIntExtra("fileId", substitute.fileId);
  }
}
