package com.pridelia.page.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the page's @Autowired fields from its intent (written in the form that ARouter's
 * processor gives, which this build does not run).
 */
public class SearchSummaryPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchSummaryPage substitute = (SearchSummaryPage)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
  }
}
