package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Interim table of the "my" group: the routes of the first commit's table
 * (src/main/java/com/alibaba/android/arouter/routes/ARouter$$Group$$my.java) whose pages are
 * in the build so far. That table compiles only once every page it names is in; the part that
 * brings in the last of them deletes this file and includes that table.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/SettingsPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.settings.SettingsPage.class, "/my/settingspage", "my", null, -1, -2147483648));
    atlas.put("/my/dynamicmanagement/DMPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.dynamicmanagement.DMPage.class, "/my/dynamicmanagement/dmpage", "my", new java.util.HashMap<String, Integer>() {{put("statusFilter", 3); put("subjectFilter", 3); }}, -1, 1));
    atlas.put("/my/merchandisemanagement/MMPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.merchandisemanagement.MMPage.class, "/my/merchandisemanagement/mmpage", "my", new java.util.HashMap<String, Integer>() {{put("statusFilter", 3); put("subjectFilter", 3); }}, -1, 1));
  }
}
