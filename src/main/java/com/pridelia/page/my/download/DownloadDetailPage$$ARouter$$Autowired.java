/*
 * Copies launch extras into a DownloadDetailPage's fields when ARouter injects it: parentType,
 * parentId and title are read from the target's intent.
 */
package com.pridelia.page.my.download;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadDetailPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadDetailPage substitute = (DownloadDetailPage)target;
    // A missing parentType keeps the field's current value as the default, while a missing
    // parentId or title leaves that field null.
    substitute.parentType = substitute.getIntent().getIntExtra("parentType", substitute.parentType);
    substitute.parentId = substitute.getIntent().getStringExtra("parentId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
