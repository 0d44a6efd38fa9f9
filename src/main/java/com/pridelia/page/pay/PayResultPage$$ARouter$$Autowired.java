/*
 * Fills a PayResultPage's four @Autowired fields from the extras of its launching Intent.
 * PayResultPage.onCreate calls it through ARouter's inject before reading payResult.
 */
package com.pridelia.page.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultPage substitute = (PayResultPage)target;
    // payResult keeps its current value, 0 unless already set, when the extra is absent; absent
    // string extras set their fields to null.
    substitute.payResult = substitute.getIntent().getIntExtra("payResult", substitute.payResult);
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");

    substitute.sellerPhone = substitute.getIntent().getStringExtra("sellerPhone");

    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");

  }
}
