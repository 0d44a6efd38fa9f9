/*
 * Copies the "selectedPrice" Parcelable extra of SelectPricePage's launching intent into its
 * selectedPrice field when ARouter injects the page.
 */
package com.pridelia.page.publish.selectprice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectPricePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectPricePage substitute = (SelectPricePage)target;
    // No such extra leaves selectedPrice null, so isSelected marks no tier.
    substitute.selectedPrice = substitute.getIntent().getParcelableExtra("selectedPrice");
  }
}
