/*
 * When ARouter injects SelectVideoCoverPage, sets its videoUrl from the launch intent's string
 * extra of that name, which is null if the extra is absent.
 */
package com.pridelia.page.publish.selectvideocover;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectVideoCoverPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectVideoCoverPage substitute = (SelectVideoCoverPage)target;
    substitute.videoUrl = substitute.getIntent().getStringExtra("videoUrl");
  }
}
