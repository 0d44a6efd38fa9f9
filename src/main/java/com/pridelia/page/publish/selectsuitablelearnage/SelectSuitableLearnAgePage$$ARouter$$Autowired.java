/*
 * Runs on ARouter injection; without a registered SerializationService, preSelectedArray keeps its
 * null default and the picker starts with nothing ticked and no kept preselected items.
 */
package com.pridelia.page.publish.selectsuitablelearnage;

import android.util.Log;

import com.pridelia.page.publish.selectsuitablelearnage.model.SuitableLearnAgeItem;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills channel from its extra, and preSelectedArray from the JSON object extra of the same name
 * through the SerializationService.
 */
public class SelectSuitableLearnAgePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectSuitableLearnAgePage substitute = (SelectSuitableLearnAgePage)target;
    // A missing extra sets channel to null, replacing the field's "" default.
    substitute.channel = substitute.getIntent().getStringExtra("channel");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the SuitableLearnAgeItem[] type to the parser,
      // so it builds a typed array rather than a generic list.
      substitute.preSelectedArray = serializationService.parseObject(substitute.getIntent().getStringExtra("preSelectedArray"), new TypeWrapper<SuitableLearnAgeItem[]>(){}.getType());
    } else {
      // Only logs; injection goes on without the array.
      Log.e("ARouter::", "You want automatic inject the field 'preSelectedArray' in class 'SelectSuitableLearnAgePage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
