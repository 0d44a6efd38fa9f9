package com.pridelia.page.publish.traingcard;

import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills formModel from the Parcelable extra of the same name; an absent extra leaves it null, and
 * the page then closes.
 */
public class PublishTraingCardFormPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishTraingCardFormPage substitute = (PublishTraingCardFormPage)target;
    substitute.formModel = (TraingCardFormModel) substitute.getIntent().getParcelableExtra("formModel");
  }
}
