/*
 * Adds the advertisement group's single page route to the atlas map that the router passes to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$advertisement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lists adModel as AdPage's only declared extra; the last argument, -2147483648, is
    // Integer.MIN_VALUE.
    atlas.put("/advertisement/AdPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.advertisement.AdPage.class, "/advertisement/adpage", "advertisement", new java.util.HashMap<String, Integer>() {{put("adModel", 10); }}, -1, -2147483648));
  }
}
