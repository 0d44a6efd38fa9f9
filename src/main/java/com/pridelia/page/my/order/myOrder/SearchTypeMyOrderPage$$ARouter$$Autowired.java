package com.pridelia.page.my.order.myOrder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the page's @Autowired fields from its intent (written in the form that ARouter's
 * processor gives, which this build does not run).
 */
public class SearchTypeMyOrderPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchTypeMyOrderPage substitute = (SearchTypeMyOrderPage)target;
    substitute.parentSearchValue = substitute.getIntent().getStringExtra("parentSearchValue");
    substitute.statusSet = substitute.getIntent().getIntExtra("statusSet", substitute.statusSet);
  }
}
