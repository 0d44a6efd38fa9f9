/*
 * Registers the user group's single route, UserPage, in the router's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // userId is the one declared extra, with code 8, the same code that BindingPhonePage gives its
    // own userId.
    atlas.put("/user/UserPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.user.UserPage.class, "/user/userpage", "user", new java.util.HashMap<String, Integer>() {{put("userId", 8); }}, -1, -2147483648));
  }
}
