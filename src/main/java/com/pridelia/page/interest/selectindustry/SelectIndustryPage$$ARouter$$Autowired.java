/*
 * Fills SelectIndustryPage's data list by parsing the intent's "data" string extra through the
 * SerializationService that ARouter finds. Without that service it only logs an error and leaves
 * data as it was.
 */
package com.pridelia.page.interest.selectindustry;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the page's @Autowired fields from its intent (written in the form that ARouter's
 * processor gives, which this build does not run).
 */
public class SelectIndustryPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectIndustryPage substitute = (SelectIndustryPage)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full List<Interest> type, so the elements are
      // parsed as Interest.
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new com.alibaba.android.arouter.facade.model.TypeWrapper<java.util.List<com.pridelia.page.interest.model.Interest>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'SelectIndustryPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
