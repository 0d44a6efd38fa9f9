/*
 * Copies the Parcelable extra named formModel from the launching intent into
 * PublishLearnVideoFormPage's formModel field when ARouter injects the page.
 */
package com.pridelia.page.publish.learnvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishLearnVideoFormPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PublishLearnVideoFormPage, because any other object fails this cast
    // with a ClassCastException.
    PublishLearnVideoFormPage substitute = (PublishLearnVideoFormPage)target;
    // A missing extra leaves the field null, and onCreate then closes the page.
    substitute.formModel = substitute.getIntent().getParcelableExtra("formModel");
  }
}
