/*
 * Runs when CourseSchedulePage calls ARouter's inject in onCreate, after ButterKnife has bound the
 * views and before a null schedule is replaced by an empty one.
 */
package com.pridelia.page.publish.courseschedule;

import com.pridelia.page.publish.courseschedule.model.CourseScheduleModel;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills courseScheduleModel from the Parcelable extra of the same name; an absent extra leaves it
 * null.
 */
public class CourseSchedulePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseSchedulePage substitute = (CourseSchedulePage)target;
    // An extra holding another Parcelable type throws ClassCastException here instead of leaving
    // the field null.
    substitute.courseScheduleModel = (CourseScheduleModel) substitute.getIntent().getParcelableExtra("courseScheduleModel");
  }
}
