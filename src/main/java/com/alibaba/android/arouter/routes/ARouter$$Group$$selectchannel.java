/*
 * Registers SelectChannelPage under its own selectchannel group, even though its class lives in
 * the interest package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$selectchannel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its last argument is 1, not Integer.MIN_VALUE, the same value that EditUserInfoPage carries.
    atlas.put("/selectchannel/SelectChannelPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.interest.selectchannel.SelectChannelPage.class, "/selectchannel/selectchannelpage", "selectchannel", null, -1, 1));
  }
}
