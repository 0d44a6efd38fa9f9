/*
 * Registers the web group's single route, the web view page, in the router's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares five extras: url and fixedTitle with code 8, headers with 11, and disableNav and
    // noTitleBar with 0.
    atlas.put("/web/WebViewPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.webview.WebViewPage.class, "/web/webviewpage", "web", new java.util.HashMap<String, Integer>() {{put("url", 8); put("headers", 11); put("disableNav", 0); put("fixedTitle", 8); put("noTitleBar", 0); }}, -1, -2147483648));
  }
}
