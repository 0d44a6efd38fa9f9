/*
 * Sets SelectTagPage's selectedIds from the launch intent when ARouter injects the page. The
 * serialization service is looked up again on every inject call. When no service is registered,
 * the field keeps its value and only an error is logged.
 */
package com.pridelia.page.publish.selecttag;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills selectedIds from the JSON object extra of the same name through the SerializationService.
 */
public class SelectTagPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectTagPage substitute = (SelectTagPage)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries String[] as the target type for parseObject.
      substitute.selectedIds = serializationService.parseObject(substitute.getIntent().getStringExtra("selectedIds"), new TypeWrapper<String[]>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'selectedIds' in class 'SelectTagPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
