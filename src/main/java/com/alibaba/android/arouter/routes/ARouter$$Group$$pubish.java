package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The article form: its path is spelt "/pubish/..." wherever the code names it, so it loads as its own group. */
public class ARouter$$Group$$pubish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pubish/info/PublishInfoPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.publish.info.PublishInfoPage.class, "/pubish/info/publishinfopage", "pubish", new java.util.HashMap<String, Integer>() {{put("formModel", 10); }}, -1, 17));
  }
}
