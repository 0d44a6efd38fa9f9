package com.pridelia.page.publish.info;

import com.pridelia.page.publish.info.model.PublishInfoFormModel;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills formModel from the Parcelable extra of the same name. An absent extra leaves it null,
 * which onCreate treats as an error.
 */
public class PublishInfoPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishInfoPage substitute = (PublishInfoPage)target;
    substitute.formModel = (PublishInfoFormModel) substitute.getIntent().getParcelableExtra("formModel");
  }
}
