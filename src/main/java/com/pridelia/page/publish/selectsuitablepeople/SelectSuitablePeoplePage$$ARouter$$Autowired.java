/*
 * Runs on ARouter injection; preSelected arrives as a Parcelable, so unlike the learning-age page
 * this needs no SerializationService to fill it.
 */
package com.pridelia.page.publish.selectsuitablepeople;

import com.pridelia.page.publish.selectsuitablepeople.model.SelectSuitablePeopleItem;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills channel from its extra and preSelected from the Parcelable extra of the same name.
 */
public class SelectSuitablePeoplePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectSuitablePeoplePage substitute = (SelectSuitablePeoplePage)target;
    // channel becomes null when the extra is missing.
    substitute.channel = substitute.getIntent().getStringExtra("channel");
    // An absent extra gives null, which newAdapter treats as nothing ticked; an extra of another
    // type fails the cast.
    substitute.preSelected = (SelectSuitablePeopleItem) substitute.getIntent().getParcelableExtra("preSelected");
  }
}
