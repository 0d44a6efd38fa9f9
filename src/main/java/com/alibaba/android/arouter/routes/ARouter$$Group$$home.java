/*
 * Registers the home group's one route, the detail page, in the router's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path sits in group home although the class lives in the detail package; five extras,
    // from momentId to isMyBuy, are declared.
    atlas.put("/home/DetailPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.detail.DetailPage.class, "/home/detailpage", "home", new java.util.HashMap<String, Integer>() {{put("momentId", 8); put("source", 8); put("resourceId", 8); put("moment", 11); put("isMyBuy", 0); }}, -1, -2147483648));
  }
}
