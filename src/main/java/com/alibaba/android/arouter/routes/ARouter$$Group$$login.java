/*
 * Fills the atlas with the eight routes of the login group, from phone binding to password
 * setting, keyed by path. The router calls loadInto once it needs this group; the order of the
 * puts does not matter, since each key is distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/BindingPhonePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.login.BindingPhonePage.class, "/login/bindingphonepage", "login", new java.util.HashMap<String, Integer>() {{put("userId", 8); }}, -1, -2147483648));
    atlas.put("/login/FindPasswordPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.login.FindPasswordPage.class, "/login/findpasswordpage", "login", null, -1, -2147483648));
    atlas.put("/login/LoginPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.login.LoginPage.class, "/login/loginpage", "login", null, -1, -2147483648));
    atlas.put("/login/RegisterPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.login.RegisterPage.class, "/login/registerpage", "login", null, -1, -2147483648));
    // mobile and code are declared here and again on SetPasswordPage, with the same code 8 in both
    // places.
    atlas.put("/login/ResetPasswordPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.login.ResetPasswordPage.class, "/login/resetpasswordpage", "login", new java.util.HashMap<String, Integer>() {{put("mobile", 8); put("code", 8); }}, -1, -2147483648));
    // The last argument is 17 rather than Integer.MIN_VALUE, which makes this the only such route
    // in the login group.
    atlas.put("/login/ScanQRCodePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.login.ScanQRcodePage.class, "/login/scanqrcodepage", "login", null, -1, 17));
    atlas.put("/login/SelectCountryPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.login.SelectCountryPage.class, "/login/selectcountrypage", "login", null, -1, -2147483648));
    // isBindPhone carries code 0, unlike the three code-8 extras before it.
    atlas.put("/login/SetPasswordPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.login.SetPasswordPage.class, "/login/setpasswordpage", "login", new java.util.HashMap<String, Integer>() {{put("mobile", 8); put("code", 8); put("userId", 8); put("isBindPhone", 0); }}, -1, -2147483648));
  }
}
