package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group classes of the app by group, so that the router loads a group on the
 * first use of one of its paths. A group whose pages are in the app is listed here.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("advertisement", ARouter$$Group$$advertisement.class);
    routes.put("edituserinfo", ARouter$$Group$$edituserinfo.class);
    routes.put("globalsearch", ARouter$$Group$$globalsearch.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("interest", ARouter$$Group$$interest.class);
    routes.put("launch", ARouter$$Group$$launch.class);
    routes.put("learn", ARouter$$Group$$learn.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mediaslider", ARouter$$Group$$mediaslider.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("photo", ARouter$$Group$$photo.class);
    routes.put("photoview", ARouter$$Group$$photoview.class);
    routes.put("player", ARouter$$Group$$player.class);
    routes.put("pubish", ARouter$$Group$$pubish.class);
    routes.put("publish", ARouter$$Group$$publish.class);
    routes.put("selectchannel", ARouter$$Group$$selectchannel.class);
    routes.put("selectcontact", ARouter$$Group$$selectcontact.class);
    routes.put("selectinterest", ARouter$$Group$$selectinterest.class);
    routes.put("selectregion", ARouter$$Group$$selectregion.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
