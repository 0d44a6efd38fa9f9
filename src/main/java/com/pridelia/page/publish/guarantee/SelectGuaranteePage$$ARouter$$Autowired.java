/*
 * Copies launch extras from the page's Intent into its fields when ARouter injection runs: the
 * "subject" string, and each of the four form models as a Parcelable under its field name.
 */
package com.pridelia.page.publish.guarantee;

import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoFormModel;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectGuaranteePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up ARouter's serialization service and stores it; none of the extras read below go
    // through it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectGuaranteePage substitute = (SelectGuaranteePage)target;
    substitute.subject = substitute.getIntent().getStringExtra("subject");
    // An absent key leaves the field null, and the page relies on those nulls to tell which form
    // it is publishing.
    substitute.majorCourseFormModel = substitute.getIntent().getParcelableExtra("majorCourseFormModel");
    substitute.traingClassFormModel = substitute.getIntent().getParcelableExtra("traingClassFormModel");
    substitute.traingCardFormModel = substitute.getIntent().getParcelableExtra("traingCardFormModel");
    substitute.learnVideoFormModel = substitute.getIntent().getParcelableExtra("learnVideoFormModel");
  }
}
