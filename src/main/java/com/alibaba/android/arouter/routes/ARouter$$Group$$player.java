/*
 * Registers the player group's single route, PlayerPage, in the router's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$player implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares three extras with three different type codes: bundle 10, modelId 8 and fileId 3.
    atlas.put("/player/PlayerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.player.PlayerPage.class, "/player/playerpage", "player", new java.util.HashMap<String, Integer>() {{put("bundle", 10); put("modelId", 8); put("fileId", 3); }}, -1, -2147483648));
  }
}
