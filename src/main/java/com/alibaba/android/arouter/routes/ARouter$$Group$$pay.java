/*
 * Fills the router's route table with the three "pay" routes, which lead to the
 * order-confirmation, payment and payment-result destinations with their declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ConfirmOrderPage declares eight parameters of several type codes and carries extra 1, like
    // ConfirmPayPage. PayResultPage below keeps Integer.MIN_VALUE.
    atlas.put("/pay/ConfirmOrderPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.pay.ConfirmOrderPage.class, "/pay/confirmorderpage", "pay", new java.util.HashMap<String, Integer>() {{put("sourceUrl", 8); put("h5Tid", 8); put("buyNum", 3); put("goodsId", 8); put("h5Code", 3); put("multiBuy", 0); put("source", 8); put("fromH5", 0); }}, -1, 1));
    atlas.put("/pay/ConfirmPayPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.pay.ConfirmPayPage.class, "/pay/confirmpaypage", "pay", new java.util.HashMap<String, Integer>() {{put("orderModel", 9); }}, -1, 1));
    atlas.put("/pay/PayResultPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.pay.PayResultPage.class, "/pay/payresultpage", "pay", new java.util.HashMap<String, Integer>() {{put("payResult", 3); put("orderId", 8); put("sellerPhone", 8); put("goodsId", 8); }}, -1, -2147483648));
  }
}
