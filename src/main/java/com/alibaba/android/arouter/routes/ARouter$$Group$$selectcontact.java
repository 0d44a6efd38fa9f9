/*
 * Registers the selectcontact group's only route, whose page class lives in the share package
 * rather than under page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$selectcontact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so params is null.
    atlas.put("/selectcontact/SelectContactPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.share.selectcontact.SelectContactPage.class, "/selectcontact/selectcontactpage", "selectcontact", null, -1, -2147483648));
  }
}
