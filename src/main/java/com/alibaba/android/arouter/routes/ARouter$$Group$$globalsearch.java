/*
 * Registers the three search page routes of the globalsearch group in the atlas map when the
 * router first needs that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$globalsearch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // searchWord carries code 8 here and on the group search page below, so both pages declare it
    // with the same type; type adds a second extra with code 3.
    atlas.put("/globalsearch/GlobalDetailSearchPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.globalsearch.GlobalDetailSearchPage.class, "/globalsearch/globaldetailsearchpage", "globalsearch", new java.util.HashMap<String, Integer>() {{put("searchWord", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/globalsearch/GlobalGroupSearchPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.globalsearch.GlobalGroupSearchPage.class, "/globalsearch/globalgroupsearchpage", "globalsearch", new java.util.HashMap<String, Integer>() {{put("searchWord", 8); }}, -1, -2147483648));
    // GlobalSearchPage declares no extras, so its params argument is null.
    atlas.put("/globalsearch/GlobalSearchPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.globalsearch.GlobalSearchPage.class, "/globalsearch/globalsearchpage", "globalsearch", null, -1, -2147483648));
  }
}
