package com.pridelia.page.publish.traingclass;

import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills formModel from the Parcelable extra of the same name; an absent extra leaves it null, and
 * the page then closes.
 */
public class PublishTraingClassFormPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishTraingClassFormPage substitute = (PublishTraingClassFormPage)target;
    substitute.formModel = (TraingClassFormModel) substitute.getIntent().getParcelableExtra("formModel");
  }
}
