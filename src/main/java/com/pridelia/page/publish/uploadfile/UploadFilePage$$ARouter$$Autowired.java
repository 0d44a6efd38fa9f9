/*
 * Fills UploadFilePage's parentId and parentType from the intent extras of the same names. A
 * missing parentId becomes null, while a missing parentType keeps the field's current value.
 */
package com.pridelia.page.publish.uploadfile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadFilePage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadFilePage substitute = (UploadFilePage)target;
    substitute.parentId = substitute.getIntent().getStringExtra("parentId");
    // The field's own value is the default, so an absent extra leaves parentType at 0.
    substitute.parentType = substitute.getIntent().getIntExtra("parentType", substitute.parentType);
  }
}
