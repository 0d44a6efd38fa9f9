/*
 * Holds the string paths that name each routed page or service, plus the int bit flags that
 * interceptors test against a route's extras. Callers pass a path to ARouter.build(...), and the
 * destination declares the same string in its route annotation; LoginInterceptor and
 * BindPhoneInterceptor read the flags from the Postcard to decide whether a navigation may
 * proceed. Every member is a static final constant with a literal value, so Java compiles each
 * value into the classes that use it, and those classes must be rebuilt after a value changes.
 */
package com.pridelia.arouter.config;

/**
 * ARouter uses the first segment of each path as the route's group by default. Paths that share a
 * first segment, such as /my/..., are registered in one group, and each path needs at least two
 * segments.
 */
public class ARouterConfig {

    /********************************* extra or interceptor *****************************************/
    public static final int EXTRA_NEED_LOGIN = 1;
    /**
     * Each flag is a single bit, so a route's extras can combine them with OR. For example, extras
     * 17 (1 | 16) makes LoginInterceptor demand a login and BindPhoneInterceptor demand a phone
     * number, while extras 16 skips the login check. A new flag needs a bit that neither value
     * uses; bits 1 to 3 are free among the flags shown here.
     */
    public static final int EXTRA_NEED_BINDPHONE = 1 << 4;

    /********************************* login *****************************************/
    public static final String LoginPage = "/login/LoginPage";                  // 登录页面
    /**
     * LoginPage, just above, is where LoginInterceptor sends users who are not logged in. Each
     * path here must equal the path in its route annotation character for character; otherwise
     * navigation to it finds no route.
     */
    public static final String RegisterPage = "/login/RegisterPage";            // 注册页面
    public static final String ScanQRCodePage = "/login/ScanQRCodePage";        // 扫一扫二维码页面
    /**
     * BindPhoneInterceptor opens this path as its redirect, so changing it also changes where
     * users without a mobile number are sent.
     */
    public static final String BindingPhonePage = "/login/BindingPhonePage";    // 绑定手机页面
    public static final String SelectCountryPage = "/login/SelectCountryPage";  // 选择国家页面
    public static final String SetPasswordPage = "/login/SetPasswordPage";  // 设置密码页面
    public static final String FindPasswordPage = "/login/FindPasswordPage"; //找回密码页面
    public static final String ResetPasswordPage = "/login/ResetPasswordPage";  //重置密码页面

    /********************************* main *****************************************/
    public static final String MainPage = "/main/MainPage";                     // 主页面

    /********************************* launch *****************************************/
    public static final String LaunchPage = "/launch/LaunchPage";               // 开屏页面
    /**
     * DebugPage shares the launch group with LaunchPage, so both are registered together.
     */
    public static final String DebugPage = "/launch/DebugPage";                 // 调试页面

    /********************************* user *****************************************/
    public static final String UserPage = "/user/UserPage";
    /**
     * UserIntroductionPage sits in the user group beside UserPage; both differ only in their last
     * segment.
     */
    public static final String UserIntroductionPage = "/user/UserIntroductionPage";

    /********************************* player *****************************************/
    public static final String PlayerPage = "/player/PlayerPage";
    /**
     * PlayerPageTest is a separate route from PlayerPage in the same player group, so each needs
     * its own annotated destination.
     */
    public static final String PlayerPageTest = "/player/PlayerPageTest";

    /********************************* web *****************************************/
    public static final String WebViewPage = "/web/WebViewPage";

    /********************************* photo *****************************************/
    public static final String PhotoPage = "/photo/PhotoPage";

    /********************************* Detail *****************************************/
    public static final String DetailPage = "/home/DetailPage";


    /********************************* Learn *****************************************/
    public static final String LearnFilterPage = "/learn/LearnFilterPage";

    /********************************* 我的模块 *****************************************/
    public static final String MyViewPage = "/my/view/MyViewPage";                      // 我的浏览页面
    /**
     * SettingsPage has one level under /my while MyViewPage has three, yet both belong to group
     * my, because only the first segment sets the group.
     */
    public static final String SettingsPage = "/my/SettingsPage";                // 设置页面
    //我的收藏
    public static final String MyFavoritePage = "/my/favorite/MyFavoritePage";
    /**
     * The favorite search paths differ only in their last segment from MyFavoritePage, so a
     * mistyped suffix silently points at a route that may not exist.
     */
    public static final String MyFavoriteSearchPage = "/my/favorite/MyFavoriteSearchPage";
    public static final String MyFavoriteSearchTypePage = "/my/favorite/MyFavoriteSearchTypePage";
    //消息中心
    public static final String MessageCenterPage = "/my/message/MessageCenterPage";
    //消息中心 - 通知消息
    public static final String NotifyMessageEntryPage = "/my/message/notifymessage/NotifyMessageEntryPage";
    /**
     * All notification message paths nest under /my/message/notifymessage but still fall into
     * group my; the extra segments only keep the strings unique.
     */
    public static final String LikeMessagePage = "/my/message/notifymessage/likemessage/LikeMessagePage";
    public static final String CollectionMessagePage = "/my/message/notifymessage/collectionmessage/CollectionMessagePage";
    public static final String CommentMessagePage = "/my/message/notifymessage/commentmessage/CommentMessagePage";
    public static final String InteractMessagePage = "/my/message/notifymessage/interactmessage/InteractMessagePage";
    public static final String OrderMessagePage = "/my/message/notifymessage/ordermessage/OrderMessagePage";
    public static final String SysMessagePage = "/my/message/notifymessage/sysmessage/SysMessagePage";

    // 本地视频页面
    public static final String LocalVideoPage = "/my/LocalVideoPage";

    //下载页面
    public static final String DownloadPage = "/my/download/DownloadPage";
    /**
     * DownloadPage, MyDownloadPage and DownloadDetailPage are three distinct routes under
     * /my/download.
     */
    public static final String MyDownloadPage = "/my/download/MyDownloadPage";
    public static final String DownloadDetailPage = "/my/download/DownloadDetailPage";

    //我的购买页面
    public static final String MyBuyPage = "/my/buy/MyBuyPage";
    /**
     * The buy search paths keep the /my/buy prefix of MyBuyPage and are told apart only by their
     * final segment.
     */
    public static final String SearchMyBuyPage = "/my/buy/SearchMyBuyPage";
    public static final String SearchTypeMyBuyPage = "/my/buy/SearchTypeMyBuyPage";

    //我的售卖页面
    public static final String MySellPage = "/my/sell/MySellPage";

    //我的订单
    public static final String MyOrderListPage = "/my/order/myOrderListPage";

    /********************************* 动态管理 *****************************************/
    public static final String DMPage = "/my/dynamicmanagement/DMPage";
    /**
     * The dynamic-management search pages share the /my/dynamicmanagement prefix with DMPage.
     */
    public static final String DMSearchGroupPage = "/my/dynamicmanagement/DMSearchGroupPage";
    public static final String DMSearchMorePage = "/my/dynamicmanagement/DMSearchMorePage";

    //我的钱包页面
    public static final String WalletHomePage = "/my/wallet/WalletHomePage";
    /**
     * Each wallet path is a separate route; WalletSetPwdPage1 and WalletSetPwdPage2 differ only by
     * their trailing digit, so the two must stay distinct.
     */
    public static final String WalletDetailsListPage = "/my/wallet/WalletDetailsListPage";
    public static final String WalletWithdrawalPage = "/my/wallet/WalletWithdrawalPage";
    public static final String WalletWithdrawalResultPage = "/my/wallet/WalletWithdrawalResultPage";
    public static final String WalletSetPwdPage1 = "/my/wallet/WalletSetPwdPage1";
    public static final String WalletSetPwdPage2 = "/my/wallet/WalletSetPwdPage2";
    public static final String WalletVerifyCodePage = "/my/wallet/WalletVerifyCodePage";
    //我的钱包页面-待收款
    public static final String WaitReceiveMoneyListPage = "/my/wallet/WaitReceiveMoneyListPage";
    /**
     * The pending-income list and detail pages sit under /my/wallet beside the other wallet
     * routes.
     */
    public static final String WaitReceiveMoneyDetailListPage = "/my/wallet/WaitReceiveMoneyDetailListPage";

    /********************************* 订单页 *****************************************/
    public static final String OrderDetailPage = "/my/OrderDetailPage";

    //订单管理
    public static final String OrderManager = "/my/order/orderManager";
    /**
     * OrderManager and OrderManagerPage differ only in their last segment and are separate routes;
     * paths are case-sensitive, so the lowercase first letters must match the annotations exactly.
     */
    public static final String OrderManagerPage = "/my/order/orderManagerPage";
    /**
     * These detail and search paths use the /my/orderManager prefix rather than /my/order, which
     * makes them strings distinct from the two order manager routes above.
     */
    public static final String OrderManagerDetailNoPayPage = "/my/orderManager/orderManagerDetailNoPayPage";      //待付款详情页面
    public static final String OrderManagerDetailfinishPage = "/my/orderManager/orderManagerDetailFinishPage";    //已完成详情页面
    public static final String SearchOrderManagerPage = "/my/orderManager/SearchOrderManagerPage";                 //搜索订单管理页面
    public static final String SearchTypeOrderManagerPage = "/my/orderManager/SearchTypeOrderManagerPage";         //搜索结果页面

    //我的订单
    public static final String MyOrderDetailNoPayPage = "/my/myOrders/myOrderDetailNoPayPage";   //待付款详情页面
    /**
     * The lowercase second segment myOrders is part of each path and has to be repeated exactly in
     * the matching annotations.
     */
    public static final String MyOrderDetailFinishPage = "/my/myOrders/myOrderDetailFinishPage"; //已完成详情页面
    public static final String MyOrderDetailcanceledPage = "/my/myOrders/myOrderDetailCanceledPage"; //已取消详情页面
    public static final String SearchMyOrderPage = "/my/myOrders/SearchMyOrderPage";            //搜索我的订单页面
    public static final String SearchTypeMyOrderPage = "/my/myOrders/SearchTypeMyOrderPage";   //搜索结果页面

    //我的订单--订单退款
    public static final String RefundApplyForPage = "/my/order/refund/RefundApplyForPage";  //订单退款申请原因页面
    /**
     * Both refund request pages use /my/order/refund, the same prefix as the refund handling pages
     * below.
     */
    public static final String RefundApplyDetailPage = "/my/order/refund/RefundApplyDetailPage";  //订单退款申请内容填写页面

    //订单管理--订单退款
    public static final String RefundDisposePage = "/my/order/refund/RefundDisposePage";  //订单退款具体处理页面
    /**
     * RefundRejectPage shares its prefix with RefundDisposePage; only the final segment separates
     * them.
     */
    public static final String RefundRejectPage = "/my/order/refund/RefundRejectPage";  //订单退款拒绝退款原因页面

    /********************************* 编辑用户资料 *****************************************/
    public static final String EditUserInfoPage = "/edituserinfo/EditUserInfoPage";  // 编辑资料页面
    /**
     * Every edit-profile path starts with /edituserinfo, so all seven are registered in one group
     * of their own.
     */
    public static final String EditUserNamePage = "/edituserinfo/EditUserNamePage";  // 编辑昵称页面
    public static final String EditUserAddressPage = "/edituserinfo/EditUserAddressPage";    // 选择所在地页面
    public static final String EditUserIntroductionPage = "/edituserinfo/EditUserIntroductionPage";  // 编辑用户简介页面
    public static final String EditUserBannerPage = "/edituserinfo/EditUserBannerPage";  // 选择用户banner图片主页
    public static final String EditBannerUrlPage = "/edituserinfo/EditBannerUrlPage";  // 编辑banner链接页面
    public static final String EditUserIntroductionBannerPage = "/edituserinfo/EditUserIntroductionBannerPage";  // 选择用户介绍banner图片主页


    /********************************* 对话联系列表 *****************************************/
    public static final String SelectContactPage = "/selectcontact/SelectContactPage";

    /********************************* 发布页面 *****************************************/
    public static final String SingleLineInputPage = "/publish/inputtitle/SingleLineInputPage";
    public static final String InputIntroductionPage = "/publish/inputintroduction/InputIntroductionPage";
    /**
     * The first segment here is pubish, not publish, so ARouter places this route in a different
     * group from the other publish pages; any change to this string must be made in the route
     * annotation at the same time.
     */
    public static final String PublishInfoPage = "/pubish/info/PublishInfoPage";
    public static final String PublishInfoPreviewPage = "/publish/info/PublishInfoPreviewPage";
    public static final String PublishPhotoPage = "/publish/photo/PublishPhotoPage";

    //选择地理位置相关页面
    public static final String SelectRegionPage = "/selectregion/SelectRegionPage";
    /**
     * SelectRegionPage sits in its own selectregion group, while SelectLocationPage belongs to the
     * publish group.
     */
    public static final String SelectLocationPage = "/publish/selectlocation/SelectLocationPage";

    //选择兴趣、常规发布、录制视频、选择封面
    public static final String SelectInterestPage = "/selectinterest/SelectInterestPage";
    public static final String SelectChannelPage = "/selectchannel/SelectChannelPage";
    public static final String PublishNormalVideoPage = "/publish/normalvideo/PublishNormalVideoPage";
    /**
     * The first segment of this path is com, so RecordVideoPage is registered in a group named
     * com, apart from the publish routes around it.
     */
    public static final String RecordVideoPage = "/com/luck/picture/lib/recordvideo/RecordVideoPage";
    public static final String SelectVideoCoverPage = "/publish/selectvideocover/SelectVideoCoverPage";
    public static final String PublishNormalVideoFormPage = "/publish/normalvideo/PublishNormalVideoFormPage";
    public static final String PublishNormalSingleVideoPage = "/publish/normalvideo/PublishNormalSingleVideoPage";

    // 教学卡相关页面
    public static final String SelectTraingCardPage = "/publish/selecttraingcard/SelectTraingCardPage";
    /**
     * The training card routes share the publish group with the other publish pages.
     */
    public static final String PublishTraingCardFormPage = "/publish/traingcard/PublishTraingCardFormPage";
    // 支付相关页面
    public static final String ConfirmOrderPage = "/pay/ConfirmOrderPage";
    /**
     * The payment pages all fall in the pay group.
     */
    public static final String ConfirmPayPage = "/pay/ConfirmPayPage";
    public static final String PayResultPage = "/pay/PayResultPage";

    //选择课程 —— 自定义课程
    public static final String SelectCoursePage = "/publish/selectcourse/SelectCoursePage";
    public static final String SelectCourseTypePage = "/publish/selectcoursetype/SelectCourseTypePage";
    public static final String CourseDescriptionPage = "/publish/coursedescription/CourseDescriptionPage";
    public static final String CourseSchedulePage = "/publish/courseschedule/CourseSchedulePage";
    public static final String CourseSinglePricePage = "/publish/coursesingleprice/CourseSinglePricePage";
    /**
     * InputSinglePricePage lives under /publish/coursesingleprice, whereas InputPricePage,
     * InputIntegerPage and InputFloatPricePage share /publish/inputprice.
     */
    public static final String InputSinglePricePage = "/publish/coursesingleprice/InputSinglePricePage";
    public static final String InputPricePage = "/publish/inputprice/InputPricePage";
    public static final String SelectPricePage = "/publish/selectprice/SelectPricePage";
    public static final String InputIntegerPage = "/publish/inputprice/InputIntegerPage";
    public static final String SelectTagPage = "/publish/selecttag/SelectTagPage";
    public static final String InputFloatPricePage = "/publish/inputprice/InputFloatPricePage";
    public static final String UploadFilePage = "/publish/uploadFile/UploadFilePage";
    /**
     * The three guarantee paths share /publish/guarantee and differ only in their last segment.
     */
    public static final String SelectGuaranteePage = "/publish/guarantee/SelectGuaranteePage";
    public static final String GuaranteePage = "/publish/guarantee/GuaranteePage";
    public static final String GuaranteeShowPage = "/publish/guarantee/GuaranteeShowPage";

    /********************************* 发布专业课程 *****************************************/
    public static final String PublishMajorCourseFormPage = "/publish/majorcourse/PublishMajorCourseFormPage";
    /**
     * The major course description page sits beside its form page under /publish/majorcourse.
     */
    public static final String PublishMajorCourseDescriptionPage = "/publish/majorcourse/PublishMajorCourseDescriptionPage";

    /********************************* 发布培训班 *****************************************/
    public static final String PublishTraingClassFormPage = "/publish/traingclass/PublishTraingClassFormPage";

    /********************************* 发布视频教程 *****************************************/
    public static final String PublishLearnVideoPage = "/publish/learnvideo/PublishLearnVideoPage";
    /**
     * Each learn-video step has its own route under /publish/learnvideo, so a new step needs a new
     * unique last segment.
     */
    public static final String EditLearnVideoFormPage = "/publish/learnvideo/EditLearnVideoFormPage";
    public static final String PublishLearnVideoSplitPage = "/publish/learnvideo/PublishLearnVideoSplitPage";
    public static final String PublishLearnVideoResultPage = "/publish/learnvideo/PublishLearnVideoResultPage";
    public static final String PublishLearnVideoFormPage = "/publish/learnvideo/PublishLearnVideoFormPage";

    /********************************* 发布发布入口 *****************************************/
    public static final String PublishEntryPage = "/publish/PublishEntryPage";
    public static final String PublishSelectInterestPage = "/publish/selectinterest/PublishSelectInterestPage";
    /**
     * SelectPublishInterestPage, SelectUserInterestPage, EditUserInterestPage and
     * SelectIndustryPage start with /interest and form one group, separate from
     * PublishSelectInterestPage in the publish group.
     */
    public static final String SelectPublishInterestPage = "/interest/selectpublishinterest/SelectPublishInterestPage";
    public static final String SelectUserInterestPage = "/interest/selectuserinterest/SelectUserInterestPage";
    public static final String SelectLearnTargetPage = "/publish/selectlearntarget/SelectLearnTargetPage";
    public static final String SelectSuitablePeoplePage = "/publish/selectsuitablepeople/SelectSuitablePeoplePage";
    public static final String SelectSuitableLearnAgePage = "/publish/selectsuitablelearnage/SelectSuitableLearnAgePage";
    public static final String EditUserInterestPage = "/interest/edituserinterest/EditUserInterestPage";
    public static final String SelectIndustryPage = "/interest/selectindustry/SelectIndustryPage";
    public static final String SelectTeacherPage = "/publish/selectteacher/SelectTeacherPage";

    /********************************* 广告 *******************************************/
    public static final String AdPage = "/advertisement/AdPage";

    /********************************* 选择图片预览页 *****************************************/
    public static final String MediaSliderPage = "/mediaslider/MediaSliderPage";

    /********************************* 解析json的服务 *****************************************/
    public static final String JsonService = "/service/Json";

    /********************************* 全局搜索 *****************************************/
    public static final String GlobalSearchPage = "/globalsearch/GlobalSearchPage";                 //全局搜索页面
    /**
     * The search result paths share the globalsearch group with GlobalSearchPage.
     */
    public static final String GlobalGroupSearchPage = "/globalsearch/GlobalGroupSearchPage";         //搜索结果页面
    public static final String GlobalDetailSearchPage = "/globalsearch/GlobalDetailSearchPage";       //搜索结果详细页面

    /********************************* 关注、粉丝、客户 *****************************************/
    public static final String FollowPage = "/follow/FollowPage";
    /**
     * FollowPage and FansPage each form a one-route group, follow and fans, while the customer
     * pages below belong to group my.
     */
    public static final String FansPage = "/fans/FansPage";
    public static final String CustomerManagementListPage = "/my/customer/CustomerManagementListPage";
    public static final String CustomerEditBaseDataPage = "/my/customer/CustomerEditBaseDataPage";
    public static final String AddFollowUpPage = "/my/customer/AddFollowUpPage";
    public static final String CustomerDetailPage = "/my/customer/CustomerDetailPage";
    public static final String CustomerScreenPage = "/my/customer/CustomerScreenPage";

    /********************************* 商品管理 *****************************************/
    public static final String MerchandiseManagementPage = "/my/merchandisemanagement/MerchandiseManagementPage";
    /**
     * MerchandiseManagementPage and MMPage are separate routes under the same
     * /my/merchandisemanagement prefix, next to the MM search routes.
     */
    public static final String MMPage = "/my/merchandisemanagement/MMPage";
    public static final String MMSearchGroupPage = "/my/merchandisemanagement/MMSearchGroupPage";
    public static final String MMSearchMorePage = "/my/merchandisemanagement/MMSearchMorePage";

    /********************************* 图片浏览 *****************************************/
    public static final String PhotoViewPage = "/photoview/PhotoViewPage";

}
