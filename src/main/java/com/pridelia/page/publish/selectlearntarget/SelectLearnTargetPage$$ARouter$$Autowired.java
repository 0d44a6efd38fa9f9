/*
 * Fills a SelectLearnTargetPage's fields from the Intent that opened it when ARouter injection
 * runs. channel is read as a plain string extra. preSelectedArray arrives as JSON text and is
 * parsed into a SelectLearnTargetItem array by the registered SerializationService. If no such
 * service is registered, the array is left as it was and only an error is logged.
 */
package com.pridelia.page.publish.selectlearntarget;

import android.util.Log;

import com.pridelia.page.publish.selectlearntarget.model.SelectLearnTargetItem;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills channel from its extra, and preSelectedArray from the JSON object extra of the same name
 * through the SerializationService.
 */
public class SelectLearnTargetPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and is null when no implementation is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectLearnTargetPage substitute = (SelectLearnTargetPage)target;
    substitute.channel = substitute.getIntent().getStringExtra("channel");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the array type at runtime, so the parser knows to
      // build SelectLearnTargetItem[].
      substitute.preSelectedArray = serializationService.parseObject(substitute.getIntent().getStringExtra("preSelectedArray"), new TypeWrapper<SelectLearnTargetItem[]>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'preSelectedArray' in class 'SelectLearnTargetPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
