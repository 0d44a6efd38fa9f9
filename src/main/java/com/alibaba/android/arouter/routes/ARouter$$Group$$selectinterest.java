/*
 * Registers the selectinterest group's single route, SelectInterestPage, separately from the
 * interest group's four routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$selectinterest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Takes no declared extras, with priority -1 and extra Integer.MIN_VALUE, like the
    // neighbouring selectcontact and selectregion routes.
    atlas.put("/selectinterest/SelectInterestPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.selectinterest.SelectInterestPage.class, "/selectinterest/selectinterestpage", "selectinterest", null, -1, -2147483648));
  }
}
