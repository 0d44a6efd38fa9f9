package com.pridelia.page.photoview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies PhotoViewPage's intent extras into its @Autowired fields, in the form ARouter's
 * annotation processor gives; written by hand, as no processor runs in this build.
 */
public class PhotoViewPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoViewPage substitute = (PhotoViewPage)target;
    substitute.photoUrl = substitute.getIntent().getStringExtra("photoUrl");
  }
}
