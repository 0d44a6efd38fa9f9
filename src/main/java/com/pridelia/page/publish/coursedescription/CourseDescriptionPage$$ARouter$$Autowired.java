/*
 * Fills the three form-model fields of a CourseDescriptionPage from its launching intent's
 * parcelable extras, keyed by the field names; CourseDescriptionPage.onCreate triggers it through
 * ARouter.inject.
 */
package com.pridelia.page.publish.coursedescription;

import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDescriptionPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a CourseDescriptionPage; any other object throws
    // ClassCastException.
    CourseDescriptionPage substitute = (CourseDescriptionPage)target;
    // A missing extra yields null, which onCreate checks to choose the flow or close the page.
    substitute.majorCourseFormModel = (MajorCourseFormModel) substitute.getIntent().getParcelableExtra("majorCourseFormModel");
    substitute.traingClassFormModel = (TraingClassFormModel) substitute.getIntent().getParcelableExtra("traingClassFormModel");
    substitute.traingCardFormModel = (TraingCardFormModel) substitute.getIntent().getParcelableExtra("traingCardFormModel");
  }
}
