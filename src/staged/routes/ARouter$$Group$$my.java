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
    atlas.put("/my/OrderDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.OrderDetailPage.class, "/my/orderdetailpage", "my", new java.util.HashMap<String, Integer>() {{put("orderId", 8); put("isBuyer", 0); }}, -1, -2147483648));
    atlas.put("/my/buy/MyBuyPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.buy.MyBuyPage.class, "/my/buy/mybuypage", "my", null, -1, 1));
    atlas.put("/my/buy/SearchMyBuyPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.buy.SearchMyBuyPage.class, "/my/buy/searchmybuypage", "my", new java.util.HashMap<String, Integer>() {{put("keyWord", 8); }}, -1, -2147483648));
    atlas.put("/my/buy/SearchTypeMyBuyPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.buy.SearchTypeMyBuyPage.class, "/my/buy/searchtypemybuypage", "my", new java.util.HashMap<String, Integer>() {{put("subject", 8); put("parentSearchValue", 8); }}, -1, -2147483648));
    atlas.put("/my/myOrders/SearchMyOrderPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.myOrder.SearchMyOrderPage.class, "/my/myorders/searchmyorderpage", "my", new java.util.HashMap<String, Integer>() {{put("searchValue", 8); }}, -1, -2147483648));
    atlas.put("/my/myOrders/SearchTypeMyOrderPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.myOrder.SearchTypeMyOrderPage.class, "/my/myorders/searchtypemyorderpage", "my", new java.util.HashMap<String, Integer>() {{put("parentSearchValue", 8); put("statusSet", 3); }}, -1, -2147483648));
    atlas.put("/my/order/myOrderListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.myOrder.MyOrdersPage.class, "/my/order/myorderlistpage", "my", new java.util.HashMap<String, Integer>() {{put("pageType", 3); }}, -1, 1));
    atlas.put("/my/order/orderManagerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.sellerOrder.OrderManagerPage.class, "/my/order/ordermanagerpage", "my", null, -1, 1));
    atlas.put("/my/order/refund/RefundApplyDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.refund.RefundDetailPage.class, "/my/order/refund/refundapplydetailpage", "my", new java.util.HashMap<String, Integer>() {{put("isBuyer", 0); put("refundId", 8); }}, -1, 1));
    atlas.put("/my/order/refund/RefundApplyForPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.refund.RefundApplyForPage.class, "/my/order/refund/refundapplyforpage", "my", new java.util.HashMap<String, Integer>() {{put("orderEntity", 9); }}, -1, 1));
    atlas.put("/my/order/refund/RefundDisposePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.refund.RefundDisposePage.class, "/my/order/refund/refunddisposepage", "my", new java.util.HashMap<String, Integer>() {{put("orderEntity", 9); }}, -1, 1));
    atlas.put("/my/order/refund/RefundRejectPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.refund.RefundRejectPage.class, "/my/order/refund/refundrejectpage", "my", new java.util.HashMap<String, Integer>() {{put("orderEntity", 9); }}, -1, 1));
    atlas.put("/my/orderManager/SearchOrderManagerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.sellerOrder.SearchOrderManagerPage.class, "/my/ordermanager/searchordermanagerpage", "my", new java.util.HashMap<String, Integer>() {{put("searchValue", 8); }}, -1, -2147483648));
    atlas.put("/my/orderManager/SearchTypeOrderManagerPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.order.sellerOrder.SearchTypeOrderManagerPage.class, "/my/ordermanager/searchtypeordermanagerpage", "my", new java.util.HashMap<String, Integer>() {{put("parentSearchValue", 8); put("statusSet", 3); }}, -1, -2147483648));
    atlas.put("/my/sell/MySellPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.sell.MySellPage.class, "/my/sell/mysellpage", "my", null, -1, 1));
    atlas.put("/my/wallet/WaitReceiveMoneyDetailListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.sell.WaitReceiveMoneyDetailListPage.class, "/my/wallet/waitreceivemoneydetaillistpage", "my", new java.util.HashMap<String, Integer>() {{put("momentId", 8); }}, -1, 1));
    atlas.put("/my/wallet/WaitReceiveMoneyListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.sell.WaitReceiveMoneyListPage.class, "/my/wallet/waitreceivemoneylistpage", "my", null, -1, 1));
    atlas.put("/my/wallet/WalletDetailsListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletDetailsListPage.class, "/my/wallet/walletdetailslistpage", "my", null, -1, 1));
    atlas.put("/my/wallet/WalletHomePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletHomePage.class, "/my/wallet/wallethomepage", "my", null, -1, 1));
    atlas.put("/my/wallet/WalletSetPwdPage1", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletSetPwdPage1.class, "/my/wallet/walletsetpwdpage1", "my", new java.util.HashMap<String, Integer>() {{put("code", 8); }}, -1, 1));
    atlas.put("/my/wallet/WalletSetPwdPage2", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletSetPwdPage2.class, "/my/wallet/walletsetpwdpage2", "my", new java.util.HashMap<String, Integer>() {{put("code", 8); put("password1", 8); }}, -1, 1));
    atlas.put("/my/wallet/WalletVerifyCodePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletVerifyCodePage.class, "/my/wallet/walletverifycodepage", "my", null, -1, 1));
    atlas.put("/my/wallet/WalletWithdrawalPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletWithdrawalPage.class, "/my/wallet/walletwithdrawalpage", "my", null, -1, 1));
    atlas.put("/my/wallet/WalletWithdrawalResultPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.wallet.WalletWithdrawalResultPage.class, "/my/wallet/walletwithdrawalresultpage", "my", null, -1, 1));
    atlas.put("/my/customer/AddFollowUpPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.AddFollowUpPage.class, "/my/customer/addfollowuppage", "my", new java.util.HashMap<String, Integer>() {{put("customer", 9); }}, -1, 1));
    atlas.put("/my/customer/CustomerDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.CustomerDetailPage.class, "/my/customer/customerdetailpage", "my", new java.util.HashMap<String, Integer>() {{put("customer", 9); }}, -1, 1));
    atlas.put("/my/customer/CustomerEditBaseDataPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.CustomerInfoEditPage.class, "/my/customer/customereditbasedatapage", "my", new java.util.HashMap<String, Integer>() {{put("customer", 9); }}, -1, 1));
    atlas.put("/my/customer/CustomerManagementListPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.CustomerManagementListPage.class, "/my/customer/customermanagementlistpage", "my", null, -1, 1));
    atlas.put("/my/customer/CustomerScreenPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.customer.CustomerScreenPage.class, "/my/customer/customerscreenpage", "my", null, -1, 1));
    atlas.put("/my/dynamicmanagement/DMSearchGroupPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.dynamicmanagement.DMSearchGroupPage.class, "/my/dynamicmanagement/dmsearchgrouppage", "my", new java.util.HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/my/dynamicmanagement/DMSearchMorePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.dynamicmanagement.DMSearchMorePage.class, "/my/dynamicmanagement/dmsearchmorepage", "my", new java.util.HashMap<String, Integer>() {{put("type", 3); put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/my/merchandisemanagement/MMSearchGroupPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.merchandisemanagement.MMSearchGroupPage.class, "/my/merchandisemanagement/mmsearchgrouppage", "my", new java.util.HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/my/merchandisemanagement/MMSearchMorePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.merchandisemanagement.MMSearchMorePage.class, "/my/merchandisemanagement/mmsearchmorepage", "my", new java.util.HashMap<String, Integer>() {{put("type", 3); put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/my/merchandisemanagement/MerchandiseManagementPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.merchandisemanagement.MerchandiseManagementPage.class, "/my/merchandisemanagement/merchandisemanagementpage", "my", new java.util.HashMap<String, Integer>() {{put("targetTab", 3); }}, -1, 1));
    atlas.put("/my/message/MessageCenterPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.MessageCenterPage.class, "/my/message/messagecenterpage", "my", null, -1, 1));
    atlas.put("/my/message/notifymessage/NotifyMessageEntryPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.NotifyMessageEntryPage.class, "/my/message/notifymessage/notifymessageentrypage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/collectionmessage/CollectionMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.collectionmessage.CollectionMessagePage.class, "/my/message/notifymessage/collectionmessage/collectionmessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/commentmessage/CommentMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.commentmessage.CommentMessagePage.class, "/my/message/notifymessage/commentmessage/commentmessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/interactmessage/InteractMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.interactmessage.InteractMessagePage.class, "/my/message/notifymessage/interactmessage/interactmessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/likemessage/LikeMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.likemessage.LikeMessagePage.class, "/my/message/notifymessage/likemessage/likemessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/ordermessage/OrderMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.ordermessage.OrderMessagePage.class, "/my/message/notifymessage/ordermessage/ordermessagepage", "my", null, -1, -2147483648));
    atlas.put("/my/message/notifymessage/sysmessage/SysMessagePage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.my.message.notifymessage.sysmessage.SysMessagePage.class, "/my/message/notifymessage/sysmessage/sysmessagepage", "my", null, -1, -2147483648));
  }
}
