/*
 * Rebuilds guaranteeItemArray from a JSON string extra when GuaranteeShowPage calls ARouter's
 * inject. It uses whichever SerializationService is registered with ARouter.
 */
package com.pridelia.page.publish.guarantee;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the page's @Autowired fields from its intent (written in the form that ARouter's
 * processor gives, which this build does not run).
 */
public class GuaranteeShowPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched again on every inject. It is null when no implementation is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuaranteeShowPage substitute = (GuaranteeShowPage)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass preserves the List<GuaranteeItem> type argument, so the
      // parser is told the element type and not just List.
      substitute.guaranteeItemArray = serializationService.parseObject(substitute.getIntent().getStringExtra("guaranteeItemArray"), new com.alibaba.android.arouter.facade.model.TypeWrapper<java.util.List<com.pridelia.page.publish.guarantee.model.GuaranteeItem>>(){}.getType());
    } else {
      // In this case guaranteeItemArray keeps its null default, and the page hands that value
      // straight to its adapter.
      Log.e("ARouter::", "You want automatic inject the field 'guaranteeItemArray' in class 'GuaranteeShowPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
