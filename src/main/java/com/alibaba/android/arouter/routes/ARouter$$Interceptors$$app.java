package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * The route interceptors by priority: the router runs them in this order on every navigation
 * that is not a green channel.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, com.pridelia.arouter.Interceptor.LoginInterceptor.class);
    interceptors.put(2, com.pridelia.arouter.Interceptor.BindPhoneInterceptor.class);
  }
}
