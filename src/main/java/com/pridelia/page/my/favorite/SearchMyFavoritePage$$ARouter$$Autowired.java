package com.pridelia.page.my.favorite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the page's @Autowired fields from its intent (written in the form that ARouter's
 * processor gives, which this build does not run).
 */
public class SearchMyFavoritePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchMyFavoritePage substitute = (SearchMyFavoritePage)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
  }
}
