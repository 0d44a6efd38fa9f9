/*
 * Holds request paths and a few full URLs as string constants; no code runs here. Most values are
 * paths with no leading slash, and BaseUrl ends in a slash. Names in braces, such as {id},
 * {action_engine}, {order_engine}, {module_engine} and {groupType}, are placeholders a caller must
 * fill. Several constants hold the same string, so editing one leaves its twins unchanged. Some
 * values are single words such as index or search, with no path segments.
 */
package com.pridelia.base.api;

public class ApiUrls {

    public final static String BaseUrl = "https://api.service.example/";

    /**
     * 异常反馈
     */
    public static final String exceptionSubmit = "http://errors.service.example/insert_error.php";
    /**
     * login and loginOauth are bare segments, separate from the userCenter/users/action login
     * paths further down.
     */
    public static final String login = "auth";
    public static final String loginOauth = "oauth";

    public static final String dynamicShow = "moment/moments/collect/user_moments_zone/lastest";

    public static final String mutualFans = "sns/userFollows/collect/mutual_fans";


    /**
     * A plain collection path with no placeholder.
     */
    public static final String oss = "authentication/osses";

    public static final String comment = "comment";
    public static final String getComments = "sns/userComments/search/findByOriginObjectId";

    /// 关注添加接口  post
    public static final String addFollow = "sns/userFollows";
    /// 取消关注接口  delete
    public static final String deleteFollow = "sns/userFollows/{id}";

    /// 获取关注列表
    public static final String getFollowList = "sns/userFollows/findByFollowerId";

    /**
     * oauth2Login, oauth2Register and oauth2ResetPassword hold the same strings as userLogin,
     * userRegister and userResetPassword at the end of the class; oauth2ThirdLogin equals
     * thirdOauth.
     */
    public static final String oauth2Login="userCenter/users/action/login";
    public static final String oauth2ThirdLogin="userCenter/users/action/thirdOauth";
    public static final String oauth2Register ="userCenter/users/action/register";
    /**
     * oauth2Logout, oauth2GetGuestToken and oauth2RefreshToken are all oauth/token, so the path
     * alone does not tell these three requests apart.
     */
    public static final String oauth2Logout="oauth/token";
    public static final String oauth2GetGuestToken="oauth/token";
    public static final String oauth2RefreshToken="oauth/token";
    public static final String oauth2ResetPassword="userCenter/users/action/resetPassword";
    /**
     * Same crm/customers/{id} template as customerInfoPatch; {id} must be replaced before use.
     */
    public static final String oauth2UserInfo="crm/customers/{id}";//用户信息


    /// 获取粉丝列表
    public static final String getFanList = "sns/userFollows/findByBeFollowedId";

    public static final String fetchByMobile = "authentication/codes/action/fetchByMobile";
    public final static String verifyCode = "verifyCode";



    public static final String thirdOauth = "userCenter/users/action/thirdOauth";

    // androidVersion
    public static final String androidVersion = "android/version";

//    首页我的页面

    public static final String myPage  = "userCenter/users/addup/myPage";

    //绑定手机号
    public static final String bindPhoneAndSetPassword  = "userCenter/users/action/bindMobile";

    //首页
    public static final String index = "index";
    /**
     * Like index, a bare name with no path segments.
     */
    public static final String getIndexAds = "getIndexAds";

    public static final String hintSearchKeyword  = "hintSearchKeyword";
    public static final String searchByType = "searchByType";
//    查看历史和推荐搜索
    public static final String searchHistoryAndHot = "searchHistoryAndHot";

    //    荐关注
    public static final String recommendFollow = "sns/userFollows/rec/default";

    //评论
    public static final String moreComments = "moreComments";

    //获取充值配置
    public static final String getGuaranteeConfigs = "getGuaranteeConfigs";
    //    生成订单号
    public static final String getVerifyCode = "getOrderId";
//   获取七牛云token
    public static final String getQiniuToken = "getQiniuToken";
    //    获取七牛云的域名
    public static final String getQiniuDomain = "getQiniuDomain";


    public static final String orderDetail = "orderDetail";
    /**
     * {id} is filled with the order id; the path ends in the payOrder action.
     */
    public static final String payOrder = "eShop/buyerOrders/{id}/action/payOrder";
    /**
     * An absolute URL on its own host and port, not appended to BaseUrl; its two %s slots are
     * filled in order, momentId then token, so formatting with 42 and abc ends in
     * ?momentId=42&token=abc.
     */
    public static final String payUrl = "http://pay.service.example:8000/web/pay/html/firm-order.html?momentId=%s&token=%s";
//    点赞
    public static final String praise = "praise";
//    收藏
    public static final String favourite = "favourite";


    //获取标签
    public static final String getTags = "getTags";

//  创建标签
    public static final String createTag = "createTag";

    public static final String shareLog = "statistics/shareLog";

    /**
     * A search path under tag/userTags, whereas getHistoryTag and hotCity below search other tag
     * collections.
     */
    public static final String getHintTag = "tag/userTags/search/findByChannelAndGroupTypeAndName";

    //    分页查询历史标签记录
    public static final String getHistoryTag = "tag/userTagsRecords/search/findByChannelAndGroupType";
//    获取热见城市
    public static final String hotCity = "tag/tagPopulars/search/findByChannelAndGroupType";

//    获取我的标签
    public static final String getUserTag = "tag/userTags/search/findByChannelAndCreatorAndGroupType";

//    创建用户标签
    public static final String createUserTag = "tag/userTags";

//    模糊查询tag名称
    public static final String searchKeywordAssociate = "searchEngine/keywords/search/findByKeywordAssociate";

    //    获取热门标签
    public static final String getPopularTag = "tag/tagPopulars/search/findByChannelAndGroupType";

//    根据tagsId 查询标签
    public static final String tag_tags = "tag/tags";
    /**
     * Extends tag_tags with a search suffix; findTagByCreatorAndGroupType searches tag/userTags
     * instead of tag/tags.
     */
    public static final String tag_tags_search_findByCreatorAndGroupType = "tag/tags/search/findByCreatorAndGroupType";

//        发布图片接口
    public static final String publishImage = "publishImage";
//    发布视频接口
    public static final String publishVideo = "publishVideo";

    //发布文章/帖子接口
    public static final String publishArticle = "publishArticle";

    /**
     * momentPublish posts to the publish action, while momentSaveOnly is the bare moments
     * collection.
     */
    public static final String momentPublish = "moment/moments/action/publish";

    public static final String momentSaveOnly = "moment/moments";

    /**
     * Same template as bindCardOrCourse and changeMomentStatus; {action_engine} chooses the action
     * for the moment in {id}.
     */
    public static final String editMoment = "moment/moments/{id}/action/{action_engine}";

    /**
     * Same string as getMoment; the two differ only in how callers use them.
     */
    public static final String deleteMoment = "moment/moments/{id}";

    public static final String getHotTags = "getHotTags";


    public static final String updateUserInfo = "updateUserInfo";

//    上传头像
    public static final String uploadAvatar = "uploadAvatar";

//    检测敏感词接口
    public static final String checkSensitiveWord = "moment/moments/action/checkSensitiveWord";

    public static final String getPersonalAds = "getPersonalAds";


    /**
     * {id} must be filled; the value has no other placeholder.
     */
    public static final String eShop_sellerStatistics = "eShop/sellerStatistics/{id}";

    public static final String getSellerOrders = "getSellerOrders";

    public static final String getSellerOrdersAllType = "getSellerOrdersAllType";

    /**
     * Refund by {id}; requestRefund, agree and reject use the same eShop/orderRefunds prefix.
     */
    public static final String orderRefunds = "eShop/orderRefunds/{id}";
    public static final String getNoticeCountAndRecord = "getNoticeCountAndRecord";


    public static final String orderVerify = "eShop/buyerOrders/verify";

    /**
     * Same eShop/sellerOrders prefix as sellerOrders, plus {id}.
     */
    public static final String sellerOrderDetail = "eShop/sellerOrders/{id}"; //订单详情

    public static final String userCenter_users = "userCenter/users/{id}"; //个人主页或者作者主页
    /**
     * Same value as addFavourite; deleteFavorite appends {id} to it.
     */
    public static final String favoriteRecords="moment/favoriteRecords"; //添加收藏API
    public static final String deleteFavorite="moment/favoriteRecords/{id}"; //删除收藏API
    public static final String addInterest = "avocation/avocations";
    public static final String recommendInterest = "avocation/avocations/rec/default"; //推荐爱好列表
    public static final String recentUseInterest = "avocation/avocations/collect/latest"; //最近使用
    public static final String queryTypeNotices = "queryTypeNotices";

    public static final String getGuarantee = "setup/guarantees/search/findBySubject";
    public static final String getPersonalShow = "getPersonalShow";
    public static final String getAllShow = "getAllShow";

    public static final String getLearnVideoFilter = "moment/properties/filter/video_course";               //帖子找老师筛选条件
    /**
     * Fixed query string on the path held by findSetupByGroupTypeAndSubGroupType; any further
     * parameter must be joined with an ampersand, since the question mark is already used.
     */
    public static final String getLearnVideoDivide = "setup/setups/search/findByGroupTypeAndSubGroupType?groupType=division_proportion&subGroupType=video_course";

    public static final String getMajorCourseFilter = "moment/properties/filter/major_course";               //帖子找老师筛选条件
    /**
     * Same path and groupType as getLearnVideoDivide, differing only in subGroupType.
     */
    public static final String getMajorCourseDivide = "setup/setups/search/findByGroupTypeAndSubGroupType?groupType=division_proportion&subGroupType=major_course";

    public static final String getLearnFilterPageEntryBg = "moment/covers/rec/hottest";

    /**
     * Base of the two Divide constants above, without a query string, so callers supply groupType
     * and subGroupType themselves.
     */
    public static final String findSetupByGroupTypeAndSubGroupType = "setup/setups/search/findByGroupTypeAndSubGroupType";

    /**
     * rec/default and refresh/default share the moment/moments prefix and differ in the middle
     * segment.
     */
    public static final String recommendMommentList = "moment/moments/rec/default";
    public static final String refreshMomentList = "moment/moments/refresh/default";

    public static final String bindCardOrCourse = "moment/moments/{id}/action/{action_engine}";  //绑定课程或陪练卡，添加
    public static final String addCustomerFollowups = "crm/customerFollowups";        //跟进添加
    public static final String customerInfoPatch = "crm/customers/{id}";              //客户信息修改


    //我要学客户管理
    public static final String getSellerOrderList = "eShop/sellerOrders/collect/orders_manager";
    /**
     * {order_engine} is the last segment; customerFollowUpList and customerOrderList below search
     * by customer id with no placeholder.
     */
    public static final String customerList = "crm/customers/collect/default/{order_engine}";
    public static final String customerFollowUpList = "crm/customerFollowups/search/findByCustomerId";
    public static final String customerOrderList = "crm/customerOrders/search/findByCustomerId";

    //支付后跳转列表
    public static final String myBuyList = "moment/moments/collect/mine_study_zone";


    //判断是否授权二维码登录
    public static final String authByQrcode = "userCenter/users/action/login/authByQrcode";
    /**
     * A collection path with no placeholder.
     */
    public static final String videoCourseStudyProgresses="moment/videoCourseStudyProgresses";


    //兴趣爱好下所有帖子
    public static final String searchMoment = "moment/moments/collect/{module_engine}/{order_engine}";
    public static final String guessIndustry = "avocation/channels/rec/default";
    public static final String addComment = "sns/userComments";
    /**
     * {module_engine} picks the module; searchMoment above takes both {module_engine} and
     * {order_engine}.
     */
    public static final String searchMomentSummary = "moment/moments/summary/{module_engine}";
    //我的已购买
    public static final String buyerOrders = "eShop/buyerOrders";
    public static final String buyerOrdersAllType = "eShop/buyerOrders/summary/user_orders_zone";
    /**
     * buyerOrders plus {id}; changeOrder, changeQuantity and confirmClassed extend this same
     * prefix.
     */
    public static final String buyerOrderDetail = "eShop/buyerOrders/{id}";

    /**
     * The crm/customers collection; customerInfoPatch and oauth2UserInfo add {id} to it.
     */
    public static final String createCustomer = "crm/customers";

    //我的接家
    public static final String sellerOrders = "eShop/sellerOrders";
    public static final String sellerOrdersAllType = "eShop/sellerOrders/summary/orders_manager";

    /**
     * Plain avocation/channels, while guessIndustry appends rec/default.
     */
    public static final String recommendIndustry = "avocation/channels";
    public static final String allCity = "setup/cities";
    public static final String allChannel = "setup/channels";

    /**
     * {id} is a message id; ignoreGuarantee below differs only in its action segment.
     */
    public static final String agreeGuarantee = "message/userMessages/{id}/action/agreeGuarantee";
    public static final String ignoreGuarantee = "message/userMessages/{id}/action/ignoreGuarantee";
    /**
     * filterMajorCourse and filterLearnVideo differ only in the collect segment and each need
     * {order_engine}.
     */
    public static final String filterMajorCourse = "moment/moments/collect/major_course/{order_engine}";
    public static final String filterLearnVideo = "moment/moments/collect/video_course/{order_engine}";

    public static final String availableTraingCard =  "moment/moments/collect/binding_card"; //查询授权绑定的陪练卡
    public static final String availableCourse =  "moment/moments/collect/binding_course";//查询授权绑定的课程
    /**
     * Same string as productService.
     */
    public static final String customerFilter = "moment/moments/collect/user_commondity_zone";



    public static final String createOrder = "eShop/orders";          //创建订单
    public static final String categoryAll="categoryAll";
    public static final String checkPayResult="eShop/orderPays/search/findByOrderCode";
    /**
     * Plain setup/setups; getSetup appends collect/{groupType}.
     */
    public static final String setup="setup/setups";                //保存反馈

    public static final String homeMoment="moment/moments/collect/home_zone/{order_engine}";


    public static final String dynamicManagementMoment="moment/moments/collect/dynamic_manager";                //动态管理
    public static final String merchandiseManagementMoment="moment/moments/collect/commodity_manager";          //商品管理

    public static final String learnMoment="moment/moments/collect/study_zone/{order_engine}";                 //学习作品列表


    public static final String changeQuantity="eShop/buyerOrders/{id}/action/changeQuantity";
    public static final String cancelOrder="cancelOrder";
    public static final String confirmClassed="eShop/buyerOrders/{id}/action/confirmClassed";
    public static final String createTask="task/tasks";                                                         //任务创建
    /**
     * Same path as createTask but with a leading slash.
     */
    public static final String deleteSomeTask="/task/tasks";
    /**
     * The only constant with a {groupType} placeholder.
     */
    public static final String getSetup="setup/setups/collect/{groupType}";                                     //获得关于页，意见反馈
    public static final String changeMomentStatus="moment/moments/{id}/action/{action_engine}";                 //删除帖子和置顶
    public static final String addFavourite="moment/favoriteRecords";                                            //点击收藏
    public static final String getMoment="moment/moments/{id}";                                                  //帖子详情
    public static final String getFavourites="moment/favoriteRecords/search/findByUserId";                       //我的收藏帖子
    public static final String myFavorite="myFavorite";

    public static final String addPraises = "sns/userPraises";
    /**
     * addPraises plus {id}.
     */
    public static final String deletePraises = "sns/userPraises/{id}";

    public static final String delOrder="delOrder";
    /**
     * myWaitPayCount and myWaitPayDetails sit under the same eShop/orders/addup prefix.
     */
    public static final String myWaitPayCount="eShop/orders/addup/myWaitPayCount";
    public static final String myWaitPayDetails="eShop/orders/addup/myWaitPayDetail";
    public static final String myWalletLogs="userCenter/walletIncomeOutlayLogs/collect/myWalletLogs";
    public static final String withdraw="userCenter/users/action/withdraw";

    public static final String myView="moment/viewRecords";

    public static final String agree = "eShop/orderRefunds/{id}/action/agree";
    public static final String reject = "eShop/orderRefunds/{id}/action/reject";
    public static final String requestRefund = "eShop/orderRefunds";
    public static final String cancelPublish = "cancelPublish";
    /**
     * The general form of changeQuantity and confirmClassed, with {action_engine} in place of the
     * action name.
     */
    public static final String changeOrder = "eShop/buyerOrders/{id}/action/{action_engine}";
    public static final String courseIndex = "courseIndex";
    public static final String delMyFavorite = "delMyFavorite";
    public static final String delMySearch = "delMySearch";
    public static final String delMyView = "delMyView";
    public static final String deleteGoods = "deleteGoods";
    public static final String detail = "detail";
    /**
     * A fixed collect path with no placeholder, unlike homeMoment and learnMoment.
     */
    public static final String discoveryMoment = "moment/moments/collect/discovery_zone";
    public static final String favorite = "favorite";
    public static final String findTagByCreatorAndGroupType = "tag/userTags/search/findByCreatorAndGroupType";
    public static final String getAd = "promotion/ads/search/findByPosition";
    public static final String getBuyerOrder = "eShop/buyerOrders/collect/user_orders_zone";
    /**
     * A bare name, not related to the getBuyerOrder path above.
     */
    public static final String getBuyerOrders = "getBuyerOrders";
    public static final String getBuyerOrdersAllType = "getBuyerOrdersAllType";
    public static final String getGoodsInfoByGoodsId = "getGoodsInfoByGoodsId";
    public static final String getGoodsManageTab = "getGoodsManageTab";
    public static final String getTagsHistory = "getTagsHistory";
    public static final String guessYouLike = "moment/moments/rec/guess_you_like";
    public static final String hintTags = "hintTags";
    /**
     * historySearchKeyword searches user keywords, hotSearchKeyword searches the keywords
     * collection.
     */
    public static final String historySearchKeyword = "searchEngine/userKeywords/search/findByUserId";
    public static final String hotSearchKeyword = "searchEngine/keywords/search/findByKeywordOrderByHeatDesc";
    public static final String message = "message/userMessages/search/findByType";
    public static final String messageSummary = "message/userMessageSummaries";
    public static final String myBuy = "myBuy";
    public static final String myFavoriteAllType = "myFavoriteAllType";
    public static final String personalHome = "personalHome";
    public static final String productService = "moment/moments/collect/user_commondity_zone";
    public static final String publishCourseVideo = "publishCourseVideo";
    public static final String publishCourseVideoImmediate = "publishCourseVideoImmediate";
    public static final String queryOwnerGoodsByCondition = "queryOwnerGoodsByCondition";
    public static final String queryOwnerGoodsByKeyWord = "queryOwnerGoodsByKeyWord";
    /**
     * The value is regist, a bare segment apart from userRegister.
     */
    public static final String register = "regist";
    public static final String resetPwd = "resetPwd";
    public static final String search = "search";
    public static final String setupInfo = "setup/info";
    public static final String updateUserAds = "updateUserAds";
    public static final String useTag = "useTag";
    public static final String userLogin = "userCenter/users/action/login";
    /**
     * The only logout path under userCenter; oauth2Logout points at oauth/token.
     */
    public static final String userLogout = "userCenter/users/action/logout";
    public static final String userRegister = "userCenter/users/action/register";
    public static final String userResetPassword = "userCenter/users/action/resetPassword";

}
