/*
 * Fills SelectCoursePage's fields from the intent that opened it. postEvent keeps its current
 * value when the extra is absent, and selectedCourses is parsed from a JSON string into a list of
 * Course. Without a registered SerializationService the list keeps its previous value and an error
 * is logged.
 */
package com.pridelia.page.publish.selectcourse;

import android.util.Log;

import com.pridelia.page.publish.selectcourse.model.Course;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Fills postEvent from its extra, and selectedCourses from the JSON object extra of the same name
 * through the SerializationService.
 */
public class SelectCoursePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCoursePage substitute = (SelectCoursePage)target;
    substitute.postEvent = substitute.getIntent().getBooleanExtra("postEvent", substitute.postEvent);
    if (null != serializationService) {
      // TypeWrapper keeps the generic type List<Course>, which a plain class literal would lose to
      // erasure, so the parser builds Course elements rather than untyped objects.
      substitute.selectedCourses = serializationService.parseObject(substitute.getIntent().getStringExtra("selectedCourses"), new TypeWrapper<List<Course>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'selectedCourses' in class 'SelectCoursePage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
