/*
 * Registers the service group's one route, which is a provider rather than a page: the JSON
 * serialization service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER makes the router hand out an instance of this class instead of launching
    // an activity.
    atlas.put("/service/Json", RouteMeta.build(RouteType.PROVIDER, com.pridelia.arouter.JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
