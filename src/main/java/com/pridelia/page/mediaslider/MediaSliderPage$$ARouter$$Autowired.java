package com.pridelia.page.mediaslider;

import android.util.Log;

import com.pridelia.page.mediaslider.model.Media;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Copies MediaSliderPage's intent extras into its @Autowired fields, in the form ARouter's
 * annotation processor gives; written by hand, as no processor runs in this build. mediaList comes
 * as JSON (withObject) and is parsed by the app's SerializationService.
 */
public class MediaSliderPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaSliderPage substitute = (MediaSliderPage)target;
    if (null != serializationService) {
      substitute.mediaList = serializationService.parseObject(substitute.getIntent().getStringExtra("mediaList"), new TypeWrapper<List<Media>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mediaList' in class 'MediaSliderPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
