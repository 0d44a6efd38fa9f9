/*
 * Fills the atlas with the seven page routes of the edituserinfo group, one put per page. The
 * router calls loadInto with the map it later looks paths up in, and each key here is distinct, so
 * no entry replaces another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$edituserinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every route in this group is an activity with priority -1, and pages without declared extras
    // pass null as params.
    atlas.put("/edituserinfo/EditUserAddressPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.edituserinfo.EditUserAddressPage.class, "/edituserinfo/edituseraddresspage", "edituserinfo", null, -1, -2147483648));
    atlas.put("/edituserinfo/EditUserBannerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.edituserinfo.EditUserBannerPage.class, "/edituserinfo/edituserbannerpage", "edituserinfo", null, -1, -2147483648));
    // EditUserInfoPage is the only route in this group whose last argument is 1 rather than
    // Integer.MIN_VALUE.
    atlas.put("/edituserinfo/EditUserInfoPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.edituserinfo.EditUserInfoPage.class, "/edituserinfo/edituserinfopage", "edituserinfo", null, -1, 1));
    atlas.put("/edituserinfo/EditUserIntroductionBannerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.edituserinfo.EditUserIntroductionBannerPage.class, "/edituserinfo/edituserintroductionbannerpage", "edituserinfo", null, -1, -2147483648));
    atlas.put("/edituserinfo/EditUserIntroductionPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.edituserinfo.EditUserIntroductionPage.class, "/edituserinfo/edituserintroductionpage", "edituserinfo", null, -1, -2147483648));
    atlas.put("/edituserinfo/EditUserNamePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.edituserinfo.EditUserNamePage.class, "/edituserinfo/editusernamepage", "edituserinfo", null, -1, -2147483648));
    // imageUrl and bannerUrl share type code 8; the double-brace map is an anonymous HashMap
    // subclass, built anew on each loadInto call.
    atlas.put("/edituserinfo/EditBannerUrlPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.edituserinfo.EditBannerUrlPage.class, "/edituserinfo/editbannerurlpage", "edituserinfo", new java.util.HashMap<String, Integer>() {{put("imageUrl", 8); put("bannerUrl", 8); }}, -1, -2147483648));
  }
}
