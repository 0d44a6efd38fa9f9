/*
 * Registers the selectregion group's single route, SelectRegionPage, in the router's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$selectregion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // SelectRegionPage declares no extras, so params is null and the meta lists no field types to
    // inject.
    atlas.put("/selectregion/SelectRegionPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.selectregion.SelectRegionPage.class, "/selectregion/selectregionpage", "selectregion", null, -1, -2147483648));
  }
}
