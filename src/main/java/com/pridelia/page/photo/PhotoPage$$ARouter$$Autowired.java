package com.pridelia.page.photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies PhotoPage's intent extras into its @Autowired fields, in the form ARouter's annotation
 * processor gives; written by hand, as no processor runs in this build.
 */
public class PhotoPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoPage substitute = (PhotoPage)target;
    substitute.photoDetail = substitute.getIntent().getParcelableExtra("photoDetail");
  }
}
