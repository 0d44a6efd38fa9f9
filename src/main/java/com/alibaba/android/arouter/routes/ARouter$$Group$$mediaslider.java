/*
 * Registers the mediaslider group's single route in the router's atlas when the router first needs
 * that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$mediaslider implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares two extras with different type codes: mediaList with 11 and position with 3.
    atlas.put("/mediaslider/MediaSliderPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.mediaslider.MediaSliderPage.class, "/mediaslider/mediasliderpage", "mediaslider", new java.util.HashMap<String, Integer>() {{put("mediaList", 11); put("position", 3); }}, -1, -2147483648));
  }
}
