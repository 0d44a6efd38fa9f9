/*
 * Registers the launch group's two page routes, DebugPage and LaunchPage, neither of which
 * declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$launch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries share priority -1 and extra Integer.MIN_VALUE; only the class and the paths
    // differ.
    atlas.put("/launch/DebugPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.launch.DebugPage.class, "/launch/debugpage", "launch", null, -1, -2147483648));
    atlas.put("/launch/LaunchPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.launch.LaunchPage.class, "/launch/launchpage", "launch", null, -1, -2147483648));
  }
}
