/*
 * Fills the router's route table with every destination of the "my" group. loadInto writes one
 * entry per route path into the map it is given. Each entry is a RouteMeta holding the route type,
 * the destination class, the path, the group name, the named parameters with their type codes, a
 * priority and an extra value. The class keeps no state, so all data ends up in the caller's map,
 * and later navigations find their target by looking the path up there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can load this whole group through the single loadInto call;
 * with no fields, any instance fills the map in the same way.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  /**
   * Puts 53 entries with Map.put. An entry already stored under the same key is replaced by a new
   * RouteMeta, so a second call leaves the same keys in place. The atlas must be non-null and
   * writable, or the first put throws.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes its arguments in this order: type, destination class, path, group,
    // parameter map, priority, extra. This is the only FRAGMENT route in the group; every other
    // entry is an ACTIVITY. The key keeps its mixed case while the stored path is lower-cased, and
    // String keys match case-sensitively, so callers must use the key's exact spelling. A null
    // parameter map means the route declares no parameters.
    atlas.put("/my/LocalVideoPage", RouteMeta.build(RouteType.FRAGMENT, com.pridelia.page.my.localVideo.MyLocalMoviePage.class, "/my/localvideopage", "my", null, -1, -2147483648));
    // Each parameter map pairs an extra's name with an integer type code that tells the router
    // which kind of value to build under that name. Names must match exactly what the destination
    // reads. orderId and isBuyer carry different codes, so they are declared as different kinds.
    atlas.put("/my/OrderDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.OrderDetailPage.class, "/my/orderdetailpage", "my", new java.util.HashMap<String, Integer>() {{put("orderId", 8); put("isBuyer", 0); }}, -1, -2147483648));
    // The extra -2147483648 is Integer.MIN_VALUE, and the priority is -1 as on every route here.
    // Some routes carry extra 1 instead. Code that reads the postcard's extra, such as an
    // interceptor, can tell the two apart, so changing the value changes how that code sees the
    // route.
    atlas.put("/my/SettingsPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.settings.SettingsPage.class, "/my/settingspage", "my", null, -1, -2147483648));
    // MyBuyPage carries extra 1, while the two buy search pages below keep Integer.MIN_VALUE, so a
    // check on the extra treats the list page and its search pages differently.
    atlas.put("/my/buy/MyBuyPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.buy.MyBuyPage.class, "/my/buy/mybuypage", "my", null, -1, 1));
    // The parameter is spelled keyWord with a capital W, while the dynamic-management and
    // merchandise-management search routes use keyword. Since names match exactly, the two
    // spellings are different extras.
    atlas.put("/my/buy/SearchMyBuyPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.buy.SearchMyBuyPage.class, "/my/buy/searchmybuypage", "my", new java.util.HashMap<String, Integer>() {{put("keyWord", 8); }}, -1, -2147483648));
    atlas.put("/my/buy/SearchTypeMyBuyPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.buy.SearchTypeMyBuyPage.class, "/my/buy/searchtypemybuypage", "my", new java.util.HashMap<String, Integer>() {{put("subject", 8); put("parentSearchValue", 8); }}, -1, -2147483648));
    // The three customer routes declare the same name, customer, with the same type code, and all
    // three carry extra 1.
    atlas.put("/my/customer/AddFollowUpPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.AddFollowUpPage.class, "/my/customer/addfollowuppage", "my", new java.util.HashMap<String, Integer>() {{put("customer", 9); }}, -1, 1));
    atlas.put("/my/customer/CustomerDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.CustomerDetailPage.class, "/my/customer/customerdetailpage", "my", new java.util.HashMap<String, Integer>() {{put("customer", 9); }}, -1, 1));
    // The key ends in CustomerEditBaseDataPage but the destination is CustomerInfoEditPage.
    // Callers address the route by the key, so renaming the class leaves the route path unchanged.
    atlas.put("/my/customer/CustomerEditBaseDataPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.CustomerInfoEditPage.class, "/my/customer/customereditbasedatapage", "my", new java.util.HashMap<String, Integer>() {{put("customer", 9); }}, -1, 1));
    atlas.put("/my/customer/CustomerManagementListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.CustomerManagementListPage.class, "/my/customer/customermanagementlistpage", "my", null, -1, 1));
    atlas.put("/my/customer/CustomerScreenPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.CustomerScreenPage.class, "/my/customer/customerscreenpage", "my", null, -1, 1));
    // This route declares three parameters. parentType has a different code from title and
    // parentId, so the router builds it as a different kind of value.
    atlas.put("/my/download/DownloadDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.download.DownloadDetailPage.class, "/my/download/downloaddetailpage", "my", new java.util.HashMap<String, Integer>() {{put("title", 8); put("parentType", 3); put("parentId", 8); }}, -1, -2147483648));
    atlas.put("/my/download/DownloadPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.download.DownloadPage.class, "/my/download/downloadpage", "my", null, -1, 1));
    atlas.put("/my/download/MyDownloadPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.download.MyDownloadPage.class, "/my/download/mydownloadpage", "my", null, -1, 1));
    // The three dynamic-management routes declare the same parameter names and codes as the three
    // merchandise-management routes below (statusFilter and subjectFilter, then keyword, then type
    // and keyword), and carry the same extras.
    atlas.put("/my/dynamicmanagement/DMPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.dynamicmanagement.DMPage.class, "/my/dynamicmanagement/dmpage", "my", new java.util.HashMap<String, Integer>() {{put("statusFilter", 3); put("subjectFilter", 3); }}, -1, 1));
    atlas.put("/my/dynamicmanagement/DMSearchGroupPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.dynamicmanagement.DMSearchGroupPage.class, "/my/dynamicmanagement/dmsearchgrouppage", "my", new java.util.HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/my/dynamicmanagement/DMSearchMorePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.dynamicmanagement.DMSearchMorePage.class, "/my/dynamicmanagement/dmsearchmorepage", "my", new java.util.HashMap<String, Integer>() {{put("type", 3); put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/my/favorite/MyFavoritePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.favorite.MyFavoritePage.class, "/my/favorite/myfavoritepage", "my", null, -1, 1));
    // Both favorite search keys name pages that differ from their classes (SearchMyFavoritePage,
    // SearchTypeFavoritePage), and the keys, not the class names, are what callers look up.
    atlas.put("/my/favorite/MyFavoriteSearchPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.favorite.SearchMyFavoritePage.class, "/my/favorite/myfavoritesearchpage", "my", new java.util.HashMap<String, Integer>() {{put("keyWord", 8); }}, -1, -2147483648));
    atlas.put("/my/favorite/MyFavoriteSearchTypePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.favorite.SearchTypeFavoritePage.class, "/my/favorite/myfavoritesearchtypepage", "my", new java.util.HashMap<String, Integer>() {{put("subject", 8); put("parentSearchValue", 8); }}, -1, -2147483648));
    atlas.put("/my/merchandisemanagement/MMPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.merchandisemanagement.MMPage.class, "/my/merchandisemanagement/mmpage", "my", new java.util.HashMap<String, Integer>() {{put("statusFilter", 3); put("subjectFilter", 3); }}, -1, 1));
    atlas.put("/my/merchandisemanagement/MMSearchGroupPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.merchandisemanagement.MMSearchGroupPage.class, "/my/merchandisemanagement/mmsearchgrouppage", "my", new java.util.HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/my/merchandisemanagement/MMSearchMorePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.merchandisemanagement.MMSearchMorePage.class, "/my/merchandisemanagement/mmsearchmorepage", "my", new java.util.HashMap<String, Integer>() {{put("type", 3); put("keyword", 8); }}, -1, -2147483648));
    // This page declares only targetTab and carries extra 1, like MMPage.
    atlas.put("/my/merchandisemanagement/MerchandiseManagementPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.merchandisemanagement.MerchandiseManagementPage.class, "/my/merchandisemanagement/merchandisemanagementpage", "my", new java.util.HashMap<String, Integer>() {{put("targetTab", 3); }}, -1, 1));
    // MessageCenterPage carries extra 1, while every notify-message route below keeps
    // Integer.MIN_VALUE and declares no parameters.
    atlas.put("/my/message/MessageCenterPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.MessageCenterPage.class, "/my/message/messagecenterpage", "my", null, -1, 1));
    atlas.put("/my/message/notifymessage/NotifyMessageEntryPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.NotifyMessageEntryPage.class, "/my/message/notifymessage/notifymessageentrypage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/collectionmessage/CollectionMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.collectionmessage.CollectionMessagePage.class, "/my/message/notifymessage/collectionmessage/collectionmessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/commentmessage/CommentMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.commentmessage.CommentMessagePage.class, "/my/message/notifymessage/commentmessage/commentmessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/interactmessage/InteractMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.interactmessage.InteractMessagePage.class, "/my/message/notifymessage/interactmessage/interactmessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/likemessage/LikeMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.likemessage.LikeMessagePage.class, "/my/message/notifymessage/likemessage/likemessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/ordermessage/OrderMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.ordermessage.OrderMessagePage.class, "/my/message/notifymessage/ordermessage/ordermessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/sysmessage/SysMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.sysmessage.SysMessagePage.class, "/my/message/notifymessage/sysmessage/sysmessagepage", "my", null, -1, -2147483648));
    // The key segment is myOrders with a capital O, and the stored path lower-cases it to
    // myorders. A lookup with the lower-case spelling would not match this key.
    atlas.put("/my/myOrders/SearchMyOrderPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.myOrder.SearchMyOrderPage.class, "/my/myorders/searchmyorderpage", "my", new java.util.HashMap<String, Integer>() {{put("searchValue", 8); }}, -1, -2147483648));
    atlas.put("/my/myOrders/SearchTypeMyOrderPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.myOrder.SearchTypeMyOrderPage.class, "/my/myorders/searchtypemyorderpage", "my", new java.util.HashMap<String, Integer>() {{put("parentSearchValue", 8); put("statusSet", 3); }}, -1, -2147483648));
    // The key's last segment starts with a lower-case m (myOrderListPage), and the destination is
    // MyOrdersPage, so neither the class name nor a capitalised guess finds this route.
    atlas.put("/my/order/myOrderListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.myOrder.MyOrdersPage.class, "/my/order/myorderlistpage", "my", new java.util.HashMap<String, Integer>() {{put("pageType", 3); }}, -1, 1));
    atlas.put("/my/order/orderManagerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.sellerOrder.OrderManagerPage.class, "/my/order/ordermanagerpage", "my", null, -1, 1));
    // The key says RefundApplyDetailPage but the destination is RefundDetailPage. isBuyer uses the
    // same code here as on OrderDetailPage.
    atlas.put("/my/order/refund/RefundApplyDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.refund.RefundDetailPage.class, "/my/order/refund/refundapplydetailpage", "my", new java.util.HashMap<String, Integer>() {{put("isBuyer", 0); put("refundId", 8); }}, -1, 1));
    // The apply, dispose and reject refund routes each declare only orderEntity, with the same
    // type code.
    atlas.put("/my/order/refund/RefundApplyForPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.refund.RefundApplyForPage.class, "/my/order/refund/refundapplyforpage", "my", new java.util.HashMap<String, Integer>() {{put("orderEntity", 9); }}, -1, 1));
    atlas.put("/my/order/refund/RefundDisposePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.refund.RefundDisposePage.class, "/my/order/refund/refunddisposepage", "my", new java.util.HashMap<String, Integer>() {{put("orderEntity", 9); }}, -1, 1));
    atlas.put("/my/order/refund/RefundRejectPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.refund.RefundRejectPage.class, "/my/order/refund/refundrejectpage", "my", new java.util.HashMap<String, Integer>() {{put("orderEntity", 9); }}, -1, 1));
    // The key segment orderManager is lower-cased in the stored path, and the destination lives
    // under the sellerOrder package rather than a package matching the key.
    atlas.put("/my/orderManager/SearchOrderManagerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.sellerOrder.SearchOrderManagerPage.class, "/my/ordermanager/searchordermanagerpage", "my", new java.util.HashMap<String, Integer>() {{put("searchValue", 8); }}, -1, -2147483648));
    atlas.put("/my/orderManager/SearchTypeOrderManagerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.sellerOrder.SearchTypeOrderManagerPage.class, "/my/ordermanager/searchtypeordermanagerpage", "my", new java.util.HashMap<String, Integer>() {{put("parentSearchValue", 8); put("statusSet", 3); }}, -1, -2147483648));
    atlas.put("/my/sell/MySellPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.sell.MySellPage.class, "/my/sell/mysellpage", "my", null, -1, 1));
    atlas.put("/my/view/MyViewPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.view.MyViewsPage.class, "/my/view/myviewpage", "my", null, -1, 1));
    // The key sits under /my/wallet, but both wait-receive-money destinations live in the sell
    // package. The detail list declares momentId, and the list page declares nothing.
    atlas.put("/my/wallet/WaitReceiveMoneyDetailListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.sell.WaitReceiveMoneyDetailListPage.class, "/my/wallet/waitreceivemoneydetaillistpage", "my", new java.util.HashMap<String, Integer>() {{put("momentId", 8); }}, -1, 1));
    atlas.put("/my/wallet/WaitReceiveMoneyListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.sell.WaitReceiveMoneyListPage.class, "/my/wallet/waitreceivemoneylistpage", "my", null, -1, 1));
    atlas.put("/my/wallet/WalletDetailsListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletDetailsListPage.class, "/my/wallet/walletdetailslistpage", "my", null, -1, 1));
    atlas.put("/my/wallet/WalletHomePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletHomePage.class, "/my/wallet/wallethomepage", "my", null, -1, 1));
    // The set-password routes form a pair: the first page declares code, and the second declares
    // the same code name plus password1.
    atlas.put("/my/wallet/WalletSetPwdPage1", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletSetPwdPage1.class, "/my/wallet/walletsetpwdpage1", "my", new java.util.HashMap<String, Integer>() {{put("code", 8); }}, -1, 1));
    atlas.put("/my/wallet/WalletSetPwdPage2", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletSetPwdPage2.class, "/my/wallet/walletsetpwdpage2", "my", new java.util.HashMap<String, Integer>() {{put("code", 8); put("password1", 8); }}, -1, 1));
    atlas.put("/my/wallet/WalletVerifyCodePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletVerifyCodePage.class, "/my/wallet/walletverifycodepage", "my", null, -1, 1));
    atlas.put("/my/wallet/WalletWithdrawalPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletWithdrawalPage.class, "/my/wallet/walletwithdrawalpage", "my", null, -1, 1));
    // This is the last entry; the wallet routes all carry extra 1 and, apart from the set-password
    // pair, declare no parameters.
    atlas.put("/my/wallet/WalletWithdrawalResultPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletWithdrawalResultPage.class, "/my/wallet/walletwithdrawalresultpage", "my", null, -1, 1));
  }
}
