/*
 * Copies a WebViewPage's launch extras from its Intent into its @Autowired fields; ARouter calls
 * inject once per page, and the JSON headers field needs a registered serialization service.
 */
package com.pridelia.page.webview;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

public class WebViewPage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject; null when no serialization service is registered, which leaves
    // headers untouched.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewPage substitute = (WebViewPage)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    if (null != serializationService) {
      substitute.headers = (JSONObject)serializationService.parseObject(substitute.getIntent().getStringExtra("headers"), new TypeWrapper<JSONObject>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'headers' in class 'WebViewPage' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the fallback, so a missing extra keeps its initializer, e.g.
    // noTitleBar stays true.
    substitute.disableNav = substitute.getIntent().getBooleanExtra("disableNav", substitute.disableNav);
    substitute.fixedTitle = substitute.getIntent().getStringExtra("fixedTitle");
    substitute.noTitleBar = substitute.getIntent().getBooleanExtra("noTitleBar", substitute.noTitleBar);
  }
}
