/*
 * Fills the atlas with the interest group's four routes, whose paths carry a sub-folder per page,
 * such as /interest/selectindustry/. Only the first segment, interest, is the group, which matches
 * the key under which the root registers this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$interest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both list extras, publishIndustryList and selectedInterestList, carry code 11, the same code
    // as SelectIndustryPage's data below.
    atlas.put("/interest/selectpublishinterest/SelectPublishInterestPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.interest.selectpublishinterest.SelectPublishInterestPage.class, "/interest/selectpublishinterest/selectpublishinterestpage", "interest", new java.util.HashMap<String, Integer>() {{put("publishIndustryList", 11); put("selectedInterestList", 11); }}, -1, -2147483648));
    // EditUserInterestPage and SelectUserInterestPage take no declared extras, so they pass null.
    atlas.put("/interest/edituserinterest/EditUserInterestPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.interest.edituserinterest.EditUserInterestPage.class, "/interest/edituserinterest/edituserinterestpage", "interest", null, -1, -2147483648));
    atlas.put("/interest/selectuserinterest/SelectUserInterestPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.interest.selectuserinterest.SelectUserInterestPage.class, "/interest/selectuserinterest/selectuserinterestpage", "interest", null, -1, -2147483648));
    atlas.put("/interest/selectindustry/SelectIndustryPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.interest.selectindustry.SelectIndustryPage.class, "/interest/selectindustry/selectindustrypage", "interest", new java.util.HashMap<String, Integer>() {{put("data", 11); }}, -1, -2147483648));
  }
}
