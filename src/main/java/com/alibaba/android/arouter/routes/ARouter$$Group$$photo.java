/*
 * Registers the single "photo" route: one activity entry put into the router's table, with its
 * photoDetail parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$photo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // photoDetail has its own type code, and the extra stays at Integer.MIN_VALUE with priority
    // -1.
    atlas.put("/photo/PhotoPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.photo.PhotoPage.class, "/photo/photopage", "photo", new java.util.HashMap<String, Integer>() {{put("photoDetail", 9); }}, -1, -2147483648));
  }
}
