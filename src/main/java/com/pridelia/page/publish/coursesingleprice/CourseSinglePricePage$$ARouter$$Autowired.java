/*
 * Copies the page's launch extra into its @Autowired field when the page calls
 * ARouter.getInstance().inject(this). The extra arrives as a JSON string, so the list can be
 * rebuilt only if a SerializationService is registered with ARouter.
 */
package com.pridelia.page.publish.coursesingleprice;

import android.util.Log;

import com.pridelia.page.publish.selectcourse.model.Course;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Fills courseList from the JSON object extra of the same name through the SerializationService.
 */
public class CourseSinglePricePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject. It is null when no SerializationService implementation is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseSinglePricePage substitute = (CourseSinglePricePage)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the List<Course> type argument at run time, so
      // the parser knows which element type to build.
      substitute.courseList = serializationService.parseObject(substitute.getIntent().getStringExtra("courseList"), new TypeWrapper<List<Course>>(){}.getType());
    } else {
      // Without the service, courseList keeps its null default, and the page's null check then
      // skips filling the adapter.
      Log.e("ARouter::", "You want automatic inject the field 'courseList' in class 'CourseSinglePricePage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
