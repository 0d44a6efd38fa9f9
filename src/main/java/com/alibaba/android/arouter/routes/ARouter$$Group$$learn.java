/*
 * Registers the learn group's only route, the filter page, in the router's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$learn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // subject is the page's single declared extra, with type code 8.
    atlas.put("/learn/LearnFilterPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.learn.LearnFilterPage.class, "/learn/learnfilterpage", "learn", new java.util.HashMap<String, Integer>() {{put("subject", 8); }}, -1, -2147483648));
  }
}
