/*
 * On each inject call it reads channel and postEvent straight from the launch intent. It parses
 * selectedCards through ARouter's serialization service. When no service exists it logs an error
 * and leaves selectedCards as it was.
 */
package com.pridelia.page.publish.selecttraingcard;

import android.util.Log;

import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Fills channel and postEvent from their extras, and selectedCards from the JSON object extra
 * of the same name through the SerializationService.
 */
public class SelectTraingCardPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectTraingCardPage substitute = (SelectTraingCardPage)target;
    // Replaces the empty default. An absent extra gives null, which the page's TextUtils.isEmpty
    // check treats like empty, listing all channels.
    substitute.channel = substitute.getIntent().getStringExtra("channel");
    // When the extra is absent, the field's current value is kept as the default.
    substitute.postEvent = substitute.getIntent().getBooleanExtra("postEvent", substitute.postEvent);
    if (null != serializationService) {
      // The TypeWrapper keeps the List<TraingCard> element type for parsing.
      substitute.selectedCards = serializationService.parseObject(substitute.getIntent().getStringExtra("selectedCards"), new TypeWrapper<List<TraingCard>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'selectedCards' in class 'SelectTraingCardPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
