/*
 * Registers the single "photoview" route: one activity entry put into the router's table, keyed by
 * its mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$photoview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // photoUrl is the only declared parameter, and the stored path is the lower-cased form of the
    // key.
    atlas.put("/photoview/PhotoViewPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.photoview.PhotoViewPage.class, "/photoview/photoviewpage", "photoview", new java.util.HashMap<String, Integer>() {{put("photoUrl", 8); }}, -1, -2147483648));
  }
}
