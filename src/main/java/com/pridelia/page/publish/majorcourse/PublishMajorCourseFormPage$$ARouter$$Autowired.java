package com.pridelia.page.publish.majorcourse;

import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills formModel from the Parcelable extra of the same name; an absent extra leaves it null, and
 * the page then closes.
 */
public class PublishMajorCourseFormPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishMajorCourseFormPage substitute = (PublishMajorCourseFormPage)target;
    substitute.formModel = (MajorCourseFormModel) substitute.getIntent().getParcelableExtra("formModel");
  }
}
