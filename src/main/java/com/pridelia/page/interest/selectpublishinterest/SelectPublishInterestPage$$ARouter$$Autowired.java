/*
 * Fills SelectPublishInterestPage's publishIndustryList and selectedInterestList by parsing JSON
 * string extras of its intent with the SerializationService that ARouter's navigation returns.
 * When no such service is registered, a field keeps its value and an error is logged for it. The
 * two fields are handled independently.
 */
package com.pridelia.page.interest.selectpublishinterest;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the page's @Autowired fields from its intent (written in the form that ARouter's
 * processor gives, which this build does not run).
 */
public class SelectPublishInterestPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call, overwriting the previous value.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectPublishInterestPage substitute = (SelectPublishInterestPage)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full List<Interest> type, so parseObject is
      // told the element type and not just List.
      substitute.publishIndustryList = serializationService.parseObject(substitute.getIntent().getStringExtra("publishIndustryList"), new com.alibaba.android.arouter.facade.model.TypeWrapper<java.util.List<com.pridelia.page.interest.model.Interest>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'publishIndustryList' in class 'SelectPublishInterestPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.selectedInterestList = serializationService.parseObject(substitute.getIntent().getStringExtra("selectedInterestList"), new com.alibaba.android.arouter.facade.model.TypeWrapper<java.util.List<com.pridelia.page.interest.model.Interest>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'selectedInterestList' in class 'SelectPublishInterestPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
