/*
 * Fills the page's routed fields from its launching Intent extras: text, title and hint as
 * strings, and maxInputNum as an int.
 */
package com.pridelia.page.publish.inputintroduction;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InputIntrodutionPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InputIntrodutionPage substitute = (InputIntrodutionPage)target;
    substitute.text = substitute.getIntent().getStringExtra("text");
    // A missing extra keeps the field's current value, 0 from its initializer, and onCreate then
    // turns 0 into the default limit.
    substitute.maxInputNum = substitute.getIntent().getIntExtra("maxInputNum", substitute.maxInputNum);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.hint = substitute.getIntent().getStringExtra("hint");
  }
}
