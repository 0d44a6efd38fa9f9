/*
 * Copies the launching Intent's extras into the matching fields of a ConfirmOrderPage when ARouter
 * injects it, so it must run after the activity has its Intent and before those fields are read.
 */
package com.pridelia.page.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderPage substitute = (ConfirmOrderPage)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.sourceUrl = substitute.getIntent().getStringExtra("sourceUrl");
    // Boolean and int extras fall back to the field's current value, so initializers such as
    // buyNum = 1 survive a missing extra; string extras become null instead.
    substitute.multiBuy = substitute.getIntent().getBooleanExtra("multiBuy", substitute.multiBuy);
    substitute.buyNum = substitute.getIntent().getIntExtra("buyNum", substitute.buyNum);
    substitute.fromH5 = substitute.getIntent().getBooleanExtra("fromH5", substitute.fromH5);
    substitute.h5Tid = substitute.getIntent().getStringExtra("h5Tid");
    substitute.h5Code = substitute.getIntent().getIntExtra("h5Code", substitute.h5Code);
  }
}
