/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit turns each annotated
 * method into a request builder, so a caller gets a Call that does nothing until execute() or
 * enqueue() runs it. Every method returns Call<ResponseBody>, so the raw response body reaches the
 * caller unparsed, and the caller must read and close it. Relative paths resolve against the base
 * URL that the Retrofit instance was built with. The methods group by server area: setup data,
 * moments, social actions, user accounts, tags, shop orders and refunds, and customer records.
 * Several server paths are reachable through more than one method or overload.
 */
package com.pridelia.base.api.service;

import com.pridelia.model.PrideliaExceptionModel;
import com.pridelia.model.CustomerRequestModel;
import com.pridelia.model.Oauth2Login;
import com.pridelia.model.Oauth2Register;
import com.pridelia.model.Oauth2ResetPassword;
import com.pridelia.model.PlayProgressModel;
import com.pridelia.model.RefundRejectModel;
import com.pridelia.model.User;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.eshop.OrderCreateModel;
import com.pridelia.model.moment.entity.FavoriteRecord;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.Praise;
import com.pridelia.model.request.AddCommentRequest;
import com.pridelia.model.request.AllShowRequest;
import com.pridelia.model.request.BuyerOrderActionRequest;
import com.pridelia.model.request.CancelPublishRequest;
import com.pridelia.model.request.CategoryAllRequest;
import com.pridelia.model.request.CheckVerifyCodeRequest;
import com.pridelia.model.request.CourseIndexRequest;
import com.pridelia.model.request.CreateCustomerRequest;
import com.pridelia.model.request.CreateOrderRequest;
import com.pridelia.model.request.CreateTagRequest;
import com.pridelia.model.request.DeleteGoodsRequest;
import com.pridelia.model.request.DetailRequest;
import com.pridelia.model.request.FavoriteRequest;
import com.pridelia.model.request.FavouriteRequest;
import com.pridelia.model.request.GetCommentsRequest;
import com.pridelia.model.request.GetGoodsInfoByGoodsIdRequest;
import com.pridelia.model.request.GetPersonalAdsRequest;
import com.pridelia.model.request.GetTagRequest;
import com.pridelia.model.request.HintSearchKeywordRequest;
import com.pridelia.model.request.HintTagsRequest;
import com.pridelia.model.request.HomeRequest;
import com.pridelia.model.request.LoginOtherRequest;
import com.pridelia.model.request.LoginRequest;
import com.pridelia.model.request.MyBuyRequest;
import com.pridelia.model.request.MyFavoriteDeleteRequest;
import com.pridelia.model.request.MyFavoriteRequest;
import com.pridelia.model.request.MyFavoriteSearchRequest;
import com.pridelia.model.request.MyViewDeleteRequest;
import com.pridelia.model.request.OrderDeleteRequest;
import com.pridelia.model.request.OrderDetailRequest;
import com.pridelia.model.request.OrderListForBuyerRequest;
import com.pridelia.model.request.OrderListForSellerRequest;
import com.pridelia.model.request.PersonalHomeRequest;
import com.pridelia.model.request.PersonalShowRequest;
import com.pridelia.model.request.PraiseRequest;
import com.pridelia.model.request.PublishArticleRequest;
import com.pridelia.model.request.PublishCourseVideoImmediateRequest;
import com.pridelia.model.request.PublishCourseVideoRequest;
import com.pridelia.model.request.PublishImageRequest;
import com.pridelia.model.request.PublishVideoRequest;
import com.pridelia.model.request.QueryOwnerGoodsByConditionRequest;
import com.pridelia.model.request.QueryOwnerGoodsByKeyWordRequest;
import com.pridelia.model.request.QueryTypeNoticesRequest;
import com.pridelia.model.request.RegisterRequest;
import com.pridelia.model.request.RequestLoginUserBody;
import com.pridelia.model.request.RequestRegisterUserBody;
import com.pridelia.model.request.ResetPasswordRequest;
import com.pridelia.model.request.ScanQRRequest;
import com.pridelia.model.request.SearchBuyerOrdersAllTypeRequest;
import com.pridelia.model.request.SearchByTypeRequest;
import com.pridelia.model.request.SearchRequest;
import com.pridelia.model.request.SearchSellerOrdersAllTypeRequest;
import com.pridelia.model.request.SendVerifyCodeRequest;
import com.pridelia.model.request.UpdateUserAdsRequest;
import com.pridelia.model.request.UpdateUserInfoRequest;
import com.pridelia.model.request.UseTagRequest;
import com.pridelia.model.request.WalletPwdModel;
import com.pridelia.model.request.WithdrawModel;
import com.pridelia.model.sns.Comment;
import com.pridelia.model.sns.Follow;
import com.pridelia.model.tag.Tag;
import com.pridelia.model.task.Task;
import com.pridelia.page.interest.model.SelectedInterestRquestModel;
import com.pridelia.page.learn.model.FilterInfoRequest;
import com.pridelia.page.my.customer.model.CustomerFollowupEntity;
import com.pridelia.page.my.order.model.ConfirmClassedRequestBody;
import com.pridelia.page.my.order.model.RequestRefund;
import com.pridelia.share.model.ShareLogRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Takes no parameters, so each call builds the same GET request.
     */
    @GET("android/version")
    Call<ResponseBody> checkVersion();

    @GET("setup/info")
    Call<ResponseBody> setupInfo();

    @Streaming
    @GET("setup/setups")
    Call<ResponseBody> setup(@Query("version") String version, @Query("md5") String md5);

    /**
     * Takes the same version/md5 pair as setup and has the same streaming rules: the caller reads
     * the body as a live stream and must close it.
     */
    @Streaming
    @GET("setup/cities")
    Call<ResponseBody> allCity(@Query("version") String version, @Query("md5") String md5);

    @GET
    Call<ResponseBody> get(@Url String url);

    /**
     * The caller passes the full target URL, and the model becomes the POST body. The Content-Type
     * header given here overrides whatever media type the converter assigns to the serialized
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<ResponseBody> submitException(@Url String url, @Body PrideliaExceptionModel exceptionModel);

    @GET("moment/moments/collect/discovery_zone")
    Call<ResponseBody> discoveryMoment(@Query("pageSize")long pageSize,
                                @Query("pageNum")long pageNum,
                                @Query("subject") List<String> subject,
                                @Query("tags") List<String> tagId);

    /**
     * The server receives userId, pageSize and pageNum, and a null userId is dropped from the
     * query.
     */
    @GET("moment/moments/collect/user_moments_zone/lastest")
    Call<ResponseBody> dynamicShow(@Query("userId")String userId,
                                @Query("pageSize")long pageSize,
                                @Query("pageNum")long pageNum);

    /**
     * status is a boxed Integer, so passing null leaves status out of the URL, while the two long
     * paging values are still sent.
     */
    @GET("moment/moments/collect/dynamic_manager")
    Call<ResponseBody> dynamicManagementMoment(@Query("pageSize")long pageSize,
                                               @Query("pageNum")long pageNum,
                                               @Query("subject")List<String> subject,
                                               @Query("status")Integer status);

    /**
     * Builds the same URL as the four-argument overload plus hasMore=<n>. Because hasMore is a
     * primitive int, choosing this overload always adds the parameter.
     */
    @GET("moment/moments/collect/dynamic_manager")
    Call<ResponseBody> dynamicManagementMoment(@Query("pageSize")long pageSize,
                                               @Query("pageNum")long pageNum,
                                               @Query("subject")List<String> subject,
                                               @Query("status")Integer status,
                                               @Query("hasMore")int hasMore);

    /**
     * Both paging values are long, and pageNum comes first here, while several other methods put
     * pageSize first. Swapped arguments compile without complaint, so call sites must follow each
     * signature's order.
     */
    @GET("sns/userFollows/rec/default")
    Call<ResponseBody> recommendFollow(@Query("pageNum")long pageNum,
                                        @Query("pageSize")long pageSize);

    @GET("moment/moments/rec/guess_you_like")
    Call<ResponseBody> guessYouLike(@Query("pageNum")long pageNum,
                                    @Query("pageSize")long pageSize);

    /**
     * column is optional in effect, because a null String drops it, but the two longs are always
     * present.
     */
    @GET("moment/moments/rec/default")
    Call<ResponseBody> recommendMommentList(@Query("column") String column,
                                            @Query("pageNum") long pageNum,
                                            @Query("pageSize") long pageSize);

    /**
     * Takes only the column name; passing null sends the request with no query at all.
     */
    @GET("moment/moments/refresh/default")
    Call<ResponseBody> refreshMomentList(@Query("column") String column);

    @GET("setup/setups/collect/{groupType}")
    Call<ResponseBody> getSetup(@Path("groupType") String groupType, @Query("version") String version, @Query("channel") String channel);

    @Headers("Content-Type: application/json")
    @POST("searchByType")
    Call<ResponseBody> searchByType(@Body SearchByTypeRequest searchByType);

    /**
     * Publishes a Moment. momentSaveOnly below posts the same body type to the bare collection
     * path, so the path alone selects which server action runs.
     */
    @Headers("Content-Type: application/json")
    @POST("moment/moments/action/publish")
    Call<ResponseBody> momentPublish(@Body Moment moment);

    @Headers("Content-Type: application/json")
    @POST("moment/moments")
    Call<ResponseBody> momentSaveOnly(@Body Moment moment);

    /**
     * DELETE carries no body; the server identifies the moment by its id, which is URL-encoded
     * into the last path segment.
     */
    @DELETE("moment/moments/{id}")
    Call<ResponseBody> deleteMoment(@Path("id") String id);

    @GET("authentication/codes/action/fetchByMobile")
    Call<ResponseBody> fetchByMobile(@Query("mobile") String mobile, @Query("type") String type);

    @PATCH("message/userMessages/{id}/action/agreeGuarantee")
    Call<ResponseBody> agreeGuarantee(@Path("id") String rowGuid);

    /**
     * Takes the same id-only signature and empty PATCH body as agreeGuarantee; only the action
     * segment differs.
     */
    @PATCH("message/userMessages/{id}/action/ignoreGuarantee")
    Call<ResponseBody> ignoreGuarantee(@Path("id") String rowGuid);

    @GET("message/userMessageSummaries")
    Call<ResponseBody> messageSummary();

    /**
     * type, pageSize and pageNum travel as query parameters; a null type is dropped while both
     * paging numbers remain.
     */
    @GET("message/userMessages/search/findByType")
    Call<ResponseBody> message(@Query("type") String type, @Query("pageSize")long pageSize, @Query("pageNum")long pageNum);

    /**
     * Takes no key, so it builds a plain GET of authentication/osses.
     */
    @GET("authentication/osses")
    Call<ResponseBody> oss();

    /**
     * Overloads oss with a key parameter. Passing null for key drops the parameter, giving the
     * same request as oss().
     */
    @GET("authentication/osses")
    Call<ResponseBody> oss(@Query("key") String key);

    /**
     * The code goes in the query string while the user data goes in the body. Without a
     * Content-Type header here, the body carries whatever media type the converter assigns.
     */
    @PATCH("userCenter/users/action/bindMobile")
    Call<ResponseBody> bindPhoneAndSetPassword(@Query("code") String code, @Body RequestRegisterUserBody requestRegisterUserBody);

    @PATCH("userCenter/users/action/login")
    Call<ResponseBody> userLogin(@Body RequestLoginUserBody requestLoginUserBodyBody);

    @PATCH("userCenter/users/action/logout")
    Call<ResponseBody> userLogout(@Body User user);

    /**
     * Posts to the same path and query as oauth2Register further down; the two differ only in the
     * body class and in whether the JSON header is forced.
     */
    @POST("userCenter/users/action/register")
    Call<ResponseBody> userRegister(@Query("code") String code, @Body RequestRegisterUserBody requestRegisterUserBody);

    @PATCH("userCenter/users/action/resetPassword")
    Call<ResponseBody> userResetPassword(@Query("code") String code, @Body RequestRegisterUserBody requestRegisterUserBody);

    /**
     * Hits the same endpoint with the same User body as oauth2ThirdLogin, which differs only by
     * forcing the JSON Content-Type header.
     */
    @POST("userCenter/users/action/thirdOauth")
    Call<ResponseBody> thirdOauth(@Body User user);


    @GET("sns/userFollows/collect/mutual_fans")
    Call<ResponseBody> mutualFans(@Query("pageNum") long pageNum,
                                  @Query("pageSize") long pageSize);

    /**
     * Shares its path template with the seachMomentSummary overloads but adds a repeated subject
     * list; null keyword or subject entries are left out of the query.
     */
    @GET("moment/moments/summary/{module_engine}")
    Call<ResponseBody> seachFavoriteSummary(@Path("module_engine") String pageType,
                                            @Query("keyword") String keyword,
                                            @Query("subject") List<String> subject);

    @GET("moment/moments/summary/{module_engine}")
    Call<ResponseBody> seachMomentSummary(@Path("module_engine") String pageType, @Query("keyword") String keyword);

    @GET("moment/moments/summary/{module_engine}")
    Call<ResponseBody> seachMomentSummary(@Path("module_engine") String pageType, @Query("keyword") String keyword, @Query("hasMore")int hasMore);

    /**
     * Both path segments are required, and a null module or order makes Retrofit throw an
     * IllegalArgumentException when it builds the request. The query parameters, by contrast, are
     * simply omitted when null.
     */
    @GET("moment/moments/collect/{module_engine}/{order_engine}")
    Call<ResponseBody> searchMoment(@Path("module_engine") String module,
                                    @Path("order_engine") String order,
                                    @Query("subject") List<String> subject,
                                    @Query("keyword") String keyword,
                                    @Query("pageSize") long pageSize,
                                    @Query("pageNum") long pageNum);

    /**
     * Adds hasMore to the same URL the six-argument overload builds; the primitive int makes it
     * unconditional.
     */
    @GET("moment/moments/collect/{module_engine}/{order_engine}")
    Call<ResponseBody> searchMoment(@Path("module_engine") String module,
                                    @Path("order_engine") String order,
                                    @Query("subject") List<String> subject,
                                    @Query("keyword") String keyword,
                                    @Query("pageSize") long pageSize,
                                    @Query("pageNum") long pageNum,
                                    @Query("hasMore") int hasMore);

    /**
     * Fills only the order segment, because the zone part of the path is fixed, and sends paging,
     * subjects and the "tags" list as query parameters.
     */
    @GET("moment/moments/collect/home_zone/{order_engine}")
    Call<ResponseBody> homeMoment(@Path("order_engine")String order,
                                  @Query("pageSize")long pageSize,
                                  @Query("pageNum")long pageNum,
                                  @Query("subject")List<String> subject,
                                  @Query("tags")List<String> tagId);

    @GET("moment/moments/collect/study_zone/{order_engine}")
    Call<ResponseBody> learnMoment(@Path("order_engine") String order,
                                   @Query("pageSize") long pageSize,
                                   @Query("pageNum") long pageNum,
                                   @Query("subject") List<String> subject,
                                   @Query("tags")List<String> tagId);

    /**
     * Matches the five-argument learnMoment except for the extra unconditional hasMore parameter.
     */
    @GET("moment/moments/collect/study_zone/{order_engine}")
    Call<ResponseBody> learnMoment(@Path("order_engine") String order,
                                   @Query("pageSize") long pageSize,
                                   @Query("pageNum") long pageNum,
                                   @Query("subject") List<String> subject,
                                   @Query("tags")List<String> tagId,
                                   @Query("hasMore")int hasMore);

    @GET("moment/moments/collect/commodity_manager")
    Call<ResponseBody> merchandiseManagementMoment(@Query("pageSize")long pageSize,
                                                   @Query("pageNum")long pageNum,
                                                   @Query("subject") List<String> subject,
                                                   @Query("status")Integer status);

    @GET("moment/moments/collect/commodity_manager")
    Call<ResponseBody> merchandiseManagementMoment(@Query("pageSize")long pageSize,
                                                   @Query("pageNum")long pageNum,
                                                   @Query("subject") List<String> subject,
                                                   @Query("status")Integer status,
                                                   @Query("hasMore")int hasMore);


    @POST("sns/userComments")
    Call<ResponseBody> addComment(@Body Comment comment);

    /**
     * Paging here is int rather than long; the values are sent as decimal text either way.
     */
    @GET("sns/userComments/search/findByOriginObjectId")
    Call<ResponseBody> getComments(@Query("originObjectId") String originObjectId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("sns/userPraises")
    Call<ResponseBody> addPraises(@Body Praise praise);

    @DELETE("sns/userPraises/{id}")
    Call<ResponseBody> deletePraises(@Path("id") String id);

    @GET("setup/setups/search/findByGroupTypeAndSubGroupType?groupType=division_proportion&subGroupType=video_course")
    Call<ResponseBody> getLearnVideoDivide();


    @GET("setup/setups/search/findByGroupTypeAndSubGroupType?groupType=division_proportion&subGroupType=major_course")
    Call<ResponseBody> getMajorCourseDivide();

    /**
     * Takes no parameters; its sibling getMajorCourseFilter differs only in the last path segment.
     */
    @GET("moment/properties/filter/video_course")
    Call<ResponseBody> getLearnVideoFilter();

    @GET("moment/properties/filter/major_course")
    Call<ResponseBody> getMajorCourseFilter();

    @GET("promotion/ads/search/findByPosition")
    Call<ResponseBody> getAd(@Query("position")String position);

    @GET("getIndexAds")
    Call<ResponseBody> getIndexAds();

    /**
     * A GET carries no body, so Retrofit sends this Content-Type as a plain request header. Paging
     * arrives as Strings, and null values are dropped, unlike the long-typed paging elsewhere.
     */
    @GET("moment/moments/collect/user_commondity_zone")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getCustomerFilter(@Query("subject") String subject, @Query("tagId") String tagId, @Query("pageNum")String pageNum, @Query("pageSize") String pageSize);

    /**
     * encoded=true stops Retrofit from percent-encoding filters, so the caller must pass an
     * already-encoded value. An unencoded "&" or "=" inside it would split into extra query
     * parameters, for example "a=1&b=2" reaching the server as two parameters.
     */
    @GET("crm/customers/collect/default/{order_engine}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getCustomerList(@Path("order_engine") String order, @Query("type") String type, @Query("keyword") String keyword, @Query(encoded = true, value = "filters") String filters, @Query("pageNum")String pageNum, @Query("pageSize") String pageSize);

    /**
     * Takes String paging like getCustomerList; a null customerId removes the filter parameter
     * from the request.
     */
    @GET("crm/customerFollowups/search/findByCustomerId")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getCustomerFollowupList(@Query("customerId") String customerId, @Query("pageNum")String pageNum, @Query("pageSize") String pageSize);

    @GET("crm/customerOrders/search/findByCustomerId")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getCustomerOrderList(@Query("customerId") String customerId, @Query("pageNum")String pageNum, @Query("pageSize") String pageSize);

    @Headers("Content-Type: application/json")
    @POST("crm/customerFollowups")
    Call<ResponseBody>  addCustomerFollowups(@Body CustomerFollowupEntity customerFollowup);

    /**
     * Retrofit applies the header and method annotations regardless of their order, so the
     * header-after-POST order here behaves the same as header-first elsewhere.
     */
    @POST("crm/customers")
    @Headers("Content-Type: application/json")
    Call<ResponseBody>  createCustomer(@Body CreateCustomerRequest createCustomerRequest);

    /**
     * Retrofit binds by annotation, not by parameter name: the first argument, named creator,
     * becomes groupType, and the second, named groupType, becomes subGroupType.
     */
    @GET("setup/setups/search/findByGroupTypeAndSubGroupType")
    Call<ResponseBody> findSetupByGroupTypeAndSubGroupType(@Query("groupType")String creator,@Query("subGroupType")String groupType);

    @GET("setup/guarantees/search/findBySubject")
    Call<ResponseBody> getGuarantee(@Query("subject")String subject);

    @GET("getGuaranteeConfigs")
    Call<ResponseBody> getGuaranteeConfigs();

    /**
     * Posts a JSON body to a single-segment path appended to the base URL. Many methods below use
     * the same POST-with-JSON pattern.
     */
    @POST("verifyCode")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> checkVerifyCode(@Body CheckVerifyCodeRequest verifyCode);

    /**
     * Sends a SendVerifyCodeRequest to the getOrderId path.
     */
    @POST("getOrderId")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getVerifyCode(@Body SendVerifyCodeRequest seckVerifyCode);

    @POST("regist")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> register(@Body RegisterRequest registerRequest);

    @POST("resetPwd")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    /**
     * The login credentials travel only in the JSON body, so no query or path values appear in the
     * URL.
     */
    @POST("auth")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> login(@Body LoginRequest loginRequest);

    @POST("oauth")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> loginByOther(@Body LoginOtherRequest loginOtherRequest);

    @POST("publishImage")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> publishImage(@Body PublishImageRequest publishImageRequest);

    @POST("publishVideo")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> publishVideo(@Body PublishVideoRequest publishVideoRequest);

    @POST("publishCourseVideo")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> publishCourseVideo(@Body PublishCourseVideoRequest publishCourseVideoRequest);

    @POST("publishCourseVideoImmediate")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> publishCourseVideoImmediate(@Body PublishCourseVideoImmediateRequest publishCourseVideoImmediateRequest);

    @POST("publishArticle")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> publishArticle(@Body PublishArticleRequest publishArticleRequest);

    @POST("cancelPublish")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> cancelPublish(@Body CancelPublishRequest cancelPublishRequest);

    @POST("courseIndex")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> courseIndex(@Body CourseIndexRequest courseIndexRequest);

    /**
     * The search criteria live in the JSON body, whereas searchMoment sends its criteria as query
     * parameters on a GET.
     */
    @POST("search")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> search(@Body SearchRequest searchRequest);

    /**
     * Takes no parameters, so each call builds the same GET request.
     */
    @GET("searchHistoryAndHot")
    Call<ResponseBody> searchHistoryAndHot();

    @POST("index")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getHomeList(@Body HomeRequest homeRequest);

    @POST("detail")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> detail(@Body DetailRequest detailRequest);

    @POST("favourite")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> favourite(@Body FavouriteRequest favouriteRequest);

    @POST("personalHome")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> personalHome(@Body PersonalHomeRequest personalHomeRequest);

    @POST("myFavorite")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> myFavorite(@Body MyFavoriteRequest myFavoriteRequest);

    @POST("favorite")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> favorite(@Body FavoriteRequest favoriteRequest);

    @POST("comment")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> comment(@Body AddCommentRequest addCommentRequest);

    @POST("moreComments")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> moreComments(@Body GetCommentsRequest getCommentsRequest);

    @POST("uploadAvatar")
    @Headers("enctype: multipart/form-data")
    @Multipart
    Call<ResponseBody> uploadAvatar(@Part MultipartBody.Part file);

    @POST("updateUserInfo")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> updateUserInfo(@Body UpdateUserInfoRequest updateUserInfoRequest);

    @POST("updateUserAds")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> updateUserAds(@Body UpdateUserAdsRequest updateUserAdsRequest);

    @POST("praise")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> praise(@Body PraiseRequest praiseRequest);

    /**
     * Takes no parameters and sends a bodyless GET to delMySearch.
     */
    @GET("delMySearch")
    Call<ResponseBody> delMySearch();

    @GET("getNoticeCountAndRecord")
    Call<ResponseBody> getNoticeCountAndRecord();

    @POST("getPersonalShow")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getPersonalShow(@Body PersonalShowRequest personalShowRequest);

    @POST("getAllShow")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getAllShow(@Body AllShowRequest allShowRequest);

    @POST("getPersonalAds")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getPersonalAds(@Body GetPersonalAdsRequest getPersonalAds);

    /**
     * The seller filter travels in the JSON body; a same-named GET overload further down takes
     * query parameters instead.
     */
    @POST("getSellerOrders")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getSellerOrders(@Body OrderListForSellerRequest orderListForSellerRequest);

    @POST("getSellerOrdersAllType")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getSellerOrdersAllType(@Body SearchSellerOrdersAllTypeRequest searchSellerOrdersAllTypeRequest);

    /**
     * The JSON-body counterpart of the GET getBuyerOrders overload. Java picks between them by
     * argument types at compile time.
     */
    @POST("getBuyerOrders")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getBuyerOrders(@Body OrderListForBuyerRequest orderListForBuyerRequest);

    @POST("orderDetail")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getOrderDetail(@Body OrderDetailRequest orderDetailRequest);

    @POST("getBuyerOrdersAllType")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getBuyerOrdersAllType(@Body SearchBuyerOrdersAllTypeRequest searchBuyerOrdersAllTypeRequest);

    /**
     * Posts the filter conditions as JSON; its keyword variant below differs only in path and body
     * class.
     */
    @POST("queryOwnerGoodsByCondition")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> queryOwnerGoodsByCondition(@Body QueryOwnerGoodsByConditionRequest queryOwnerGoodsByConditionRequest);

    @POST("queryOwnerGoodsByKeyWord")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> queryOwnerGoodsByKeyWord(@Body QueryOwnerGoodsByKeyWordRequest queryOwnerGoodsByKeyWordRequest);

    @POST("getGoodsInfoByGoodsId")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getGoodsInfoByGoodsId(@Body GetGoodsInfoByGoodsIdRequest getGoodsInfoByGoodsIdRequest);

    @POST("categoryAll")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> categoryAll(@Body CategoryAllRequest categoryAllRequest);

    @GET("getGoodsManageTab")
    Call<ResponseBody> getGoodsManageTab();

    /**
     * The goods to delete are named in the JSON body, and the request is sent as a POST, unlike
     * the DELETE used for moments.
     */
    @POST("deleteGoods")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> deleteGoods(@Body DeleteGoodsRequest deleteGoodsRequest);

    @POST("queryTypeNotices")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> queryTypeNotices(@Body QueryTypeNoticesRequest queryTypeNoticesRequest);

    @POST("myBuy")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> myBuy(@Body MyBuyRequest myBuyRequest);

    /**
     * Sends the same BuyerOrderActionRequest body type that other buyer order actions could reuse;
     * the path fixes the action.
     */
    @POST("cancelOrder")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> cancelOrder(@Body BuyerOrderActionRequest buyerOrderActionRequest);

    @GET("getHotTags")
    Call<ResponseBody> getHotTags();

    @GET("getTagsHistory")
    Call<ResponseBody> getTagsHistory();

    /**
     * Posts a GetTagRequest as JSON to getTags; getHotTags and getTagsHistory above take no
     * parameters.
     */
    @POST("getTags")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getTags(@Body GetTagRequest getTagRequest);

    @POST("useTag")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> useTag(@Body UseTagRequest useTagRequest);

    @POST("createTag")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> createTag(@Body CreateTagRequest createTagRequest);

    /**
     * Posts a Tag as JSON; addInterest further down posts the same Tag type to a different path.
     */
    @POST("tag/userTags")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> createUserTag(@Body Tag tag);

    @POST("task/tasks")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> createTask(@Body Task task);

    /**
     * With a leading slash, Retrofit resolves the path from the host root and discards any path
     * segments in the base URL. The verb and body type match createTask; this method also omits
     * the JSON header.
     */
    @POST("/task/tasks")
    Call<ResponseBody> deleteTasks(@Body Task task);

    /**
     * Adding a follow posts a Follow body, and removing it goes through deleteFollow with that
     * record's id in the path.
     */
    @POST("sns/userFollows")
    Call<ResponseBody> addFollow(@Body Follow follow);

    @DELETE("sns/userFollows/{id}")
    Call<ResponseBody> deleteFollow(@Path("id") String id);

    /**
     * Returns follows filtered by followerId; getFanList below filters the same collection by the
     * followed user instead.
     */
    @GET("sns/userFollows/findByFollowerId")
    Call<ResponseBody> getFollowList(@Query("followerId") String followerId, @Query("pageSize") long pageSize, @Query("pageNum") long pageNum);

    @GET("sns/userFollows/findByBeFollowedId")
    Call<ResponseBody> getFanList(@Query("beFollowedId") String beFollowedId, @Query("pageSize") long pageSize, @Query("pageNum") long pageNum);


    /**
     * subject repeats per element and keyword is dropped when null. The two long paging values are
     * always sent.
     */
    @GET("moment/favoriteRecords/search/findByUserId")
    Call<ResponseBody> getFavorites(@Query("subject")List<String> subject, @Query("keyword")String keyword, @Query("pageSize") long pageSize, @Query("pageNum") long pageNum);

    /**
     * Adds a record by posting a FavoriteRecord; deleteFavorite removes one by its id in the path.
     */
    @POST("moment/favoriteRecords")
    Call<ResponseBody> addFavorite(@Body FavoriteRecord favoriteRecord);

    @DELETE("moment/favoriteRecords/{id}")
    Call<ResponseBody> deleteFavorite(@Path("id") String id);

    /**
     * Posts a PlayProgressModel as JSON with no path or query values.
     */
    @POST("moment/videoCourseStudyProgresses")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> videoCourseStudyProgresses(@Body PlayProgressModel playProgressModel);

    /**
     * Declares the same verb, path template and body as changeMomentStatus, so the action string
     * alone decides what the server does. For example, editMoment("7","x",m) and
     * changeMomentStatus("7","x",m) build identical requests.
     */
    @PATCH("moment/moments/{id}/action/{action_engine}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> editMoment(@Path("id") String uid, @Path("action_engine") String action, @Body Moment moment);

    /**
     * Matches userRegister in URL and query, but this variant forces a JSON Content-Type and sends
     * an Oauth2Register body.
     */
    @POST("userCenter/users/action/register")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> oauth2Register(@Query("code") String code, @Body Oauth2Register requestRegisterUserBody);

    /**
     * Reads the same crm/customers/{id} resource that customerPatch later modifies.
     */
    @GET("crm/customers/{id}")
    Call<ResponseBody> oauth2UserInfo(@Path("id") String id);

    /**
     * Sends the same PATCH login request as userLogin, but with an Oauth2Login body and a forced
     * JSON header.
     */
    @PATCH("userCenter/users/action/login")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> oauth2Login(@Body Oauth2Login oauth2Login);

    @POST("userCenter/users/action/thirdOauth")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> oauth2ThirdLogin(@Body User user);

    /**
     * Mirrors userResetPassword: the code goes in the query and an Oauth2ResetPassword goes in the
     * JSON body.
     */
    @PATCH("userCenter/users/action/resetPassword")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> oauth2ResetPassword(@Query("code") String code, @Body Oauth2ResetPassword requestRegisterUserBody);

    /**
     * Sends only version; a null version produces a bare GET of setup/channels.
     */
    @GET("setup/channels")
    Call<ResponseBody> allChannel(@Query("version") String version);

    /**
     * Sends the scanned data as a ScanQRRequest body to a sub-path of the login action.
     */
    @POST("userCenter/users/action/login/authByQrcode")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> authByQrcode(@Body ScanQRRequest scanQRRequest);

    @GET("avocation/channels")
    Call<ResponseBody> recommendIndustry();

    @GET("avocation/avocations/collect/latest")
    Call<ResponseBody> recentUseInterest();

    @Headers("Content-Type: application/json")
    @POST("avocation/avocations")
    Call<ResponseBody> addInterest(@Body Tag tag);

    /**
     * Sends the same SelectedInterestRquestModel that guessIndustry posts, with only the path
     * differing.
     */
    @Headers("Content-Type: application/json")
    @POST("avocation/avocations/rec/default")
    Call<ResponseBody> recommendInterest(@Body SelectedInterestRquestModel selectedInterestRquestModel);

    @POST("avocation/channels/rec/default")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> guessIndustry(@Body SelectedInterestRquestModel selectedInterestRquestModel);

    /**
     * Takes the list paging in pageNum, pageSize order; availableTraingCard below has the same
     * shape with a different zone.
     */
    @GET("moment/moments/collect/binding_course")
    Call<ResponseBody> availableCourse(@Query("pageNum")long pageNum, @Query("pageSize") long pageSize);

    @GET("moment/moments/collect/binding_card")
    Call<ResponseBody> availableTraingCard(@Query("pageNum")long pageNum, @Query("pageSize") long pageSize);

    //绑定课程和培训课程，转换动态
    @PATCH("moment/moments/{id}/action/{action_engine}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> bindCardOrCourse(@Path("id") String uid, @Path("action_engine") String action, @Body Moment moment);

    /**
     * Posts a full Moment for the server to check, and the reply comes back as a raw body for the
     * caller to read.
     */
    @POST("moment/moments/action/checkSensitiveWord")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> checkSensitiveWord(@Body Moment moment);

    @PATCH("moment/moments/{id}/action/{action_engine}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> changeMomentStatus(@Path("id") String uid, @Path("action_engine") String action, @Body Moment moment);

    @GET("tag/userTags/search/findByCreatorAndGroupType")
    Call<ResponseBody> findTagByCreatorAndGroupType(@Query("creator")String creator, @Query("groupType") String groupType);

    /**
     * Shares this path with getPopularTag, which sends only groupType, so getPopularTag(g) builds
     * the same request as hotCity(null, g).
     */
    @GET("tag/tagPopulars/search/findByChannelAndGroupType")
    Call<ResponseBody> hotCity(@Query("channel")String channel, @Query("groupType") String groupType);

    @GET("tag/tagPopulars/search/findByChannelAndGroupType")
    Call<ResponseBody> getPopularTag(@Query("groupType")String groupType);

    @GET("tag/userTagsRecords/search/findByChannelAndGroupType")
    Call<ResponseBody> getHistoryTag(@Query("groupType")String groupType);

    /**
     * A null userId drops the only query parameter, leaving a bare GET.
     */
    @GET("searchEngine/userKeywords/search/findByUserId")
    Call<ResponseBody> historySearchKeyword(@Query("userId")String userId);

    /**
     * Takes no parameters, so each call builds the same GET request.
     */
    @GET("searchEngine/keywords/search/findByKeywordOrderByHeatDesc")
    Call<ResponseBody> hotSearchKeyword();

    @Headers("Content-Type: application/json")
    @POST("hintSearchKeyword")
    Call<ResponseBody> hintSearchKeyword(@Body HintSearchKeywordRequest hintSearchKeywordRequest);

    @Headers("Content-Type: application/json")
    @POST("hintTags")
    Call<ResponseBody> hintTags(@Body HintTagsRequest hintTagsRequest);

    /**
     * Sends groupType and keyword; the channel named in the path is not a parameter here.
     */
    @GET("tag/userTags/search/findByChannelAndGroupTypeAndName")
    Call<ResponseBody> getHintTag(@Query("groupType")String groupType,@Query("keyword")String keyword);

    /**
     * Three query parameters; getUserTag(c, null, g) builds the same query as
     * findTagByCreatorAndGroupType(c, g) but targets a different path.
     */
    @GET("tag/userTags/search/findByChannelAndCreatorAndGroupType")
    Call<ResponseBody> getUserTag(@Query("creator") String creator,
                                  @Query("channel") String channel,
                                  @Query("groupType") String groupType);

    /**
     * Targets tag/tags, while findTagByCreatorAndGroupType targets tag/userTags with the same two
     * query keys.
     */
    @GET("tag/tags/search/findByCreatorAndGroupType")
    Call<ResponseBody> tag_tags_search_findByCreatorAndGroupType(@Query("creator") String creator,
                                  @Query("groupType") String groupType);
    @POST("tag/tags")
    Call<ResponseBody> tag_tags();

    /**
     * The GET overload of userCenterUsers reads the user; the two-argument overload below patches
     * the same URL.
     */
    @GET("userCenter/users/{id}")
    Call<ResponseBody> userCenterUsers(@Path("id") String id);

    /**
     * The User body is serialized as JSON, and the same {id} path as the GET overload identifies
     * the target.
     */
    @PATCH("userCenter/users/{id}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> userCenterUsers(@Path("id") String id, @Body User user);

    /**
     * getSellerOrderList takes the same parameter list. subject repeats per element, and
     * timePeriod and uiStatus are dropped when null.
     */
    @GET("eShop/buyerOrders/collect/user_orders_zone")
    Call<ResponseBody> getBuyerOrder(@Query("subject") List<String> subject,
                                     @Query("timePeriod") String timePeriod,
                                     @Query("uiStatus") String uiStatus,
                                     @Query("pageNum")long pageNum,
                                     @Query("pageSize") long pageSize);

    @GET("eShop/sellerOrders/collect/orders_manager")
    Call<ResponseBody> getSellerOrderList(@Query("subject") List<String> subject,
                                          @Query("timePeriod") String timePeriod,
                                          @Query("uiStatus") String uiStatus,
                                          @Query("pageNum")long pageNum,
                                          @Query("pageSize") long pageSize);

    /**
     * subject repeats per element while the uid, if not null, goes out as userId.
     */
    @GET("moment/moments/collect/user_commondity_zone")
    Call<ResponseBody> productService(@Query("userId") String uid,
                                         @Query("subject") List<String> subject,
                                         @Query("pageSize")long pageSize,
                                         @Query("pageNum")long pageNum);

    /**
     * Builds the same URL as the four-argument productService plus an unconditional hasMore.
     */
    @GET("moment/moments/collect/user_commondity_zone")
    Call<ResponseBody> productService(@Query("userId") String uid,
            @Query("subject") List<String> subject,
            @Query("pageSize")long pageSize,
            @Query("pageNum")long pageNum,
            @Query("hasMore") int hasMore);

    @GET("eShop/buyerOrders/{id}")
    Call<ResponseBody> getBuyerOrderDetail(@Path("id") String id);

    @GET("eShop/sellerOrders/{id}")
    Call<ResponseBody> getSellerOrderDetail(@Path("id") String id);

    /**
     * The action segment is free text, so changeOrder(id, "payOrder", order) builds the same URL
     * as payOrder(id, order). It differs only in lacking the forced JSON header.
     */
    @PATCH("eShop/buyerOrders/{id}/action/{action_engine}")
    Call<ResponseBody> changeOrder(@Path("id") String id, @Path("action_engine") String action, @Body Order order);

    /**
     * Posts the RequestRefund as JSON; the refund is then handled through orderRefunds, agree and
     * reject by its id.
     */
    @POST("eShop/orderRefunds")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> requestRefund(@Body RequestRefund requestRefund);

    @GET("eShop/buyerOrders/summary/user_orders_zone")
    Call<ResponseBody> getUserOrderZone(@Query("keyword") String keyword);

    @GET("eShop/sellerOrders/summary/orders_manager")
    Call<ResponseBody> getSellerOrderZone(@Query("keyword") String keyword);

    /**
     * statusSet is a single String, not a List, so any set of statuses must already be joined by
     * the caller before it is sent.
     */
    @GET("eShop/buyerOrders")
    Call<ResponseBody> getBuyerOrders(@Query("keyword") String keyword,
                                      @Query("statusSet") String statusSet,
                                      @Query("pageNum")long pageNum,
                                      @Query("pageSize") long pageSize);

    @GET("eShop/sellerOrders")
    Call<ResponseBody> getSellerOrders(@Query("keyword") String keyword,
                                      @Query("statusSet") String statusSet,
                                      @Query("pageNum")long pageNum,
                                      @Query("pageSize") long pageSize);

    /**
     * Uses a fixed action path, unlike the free-text action segment in changeOrder.
     */
    @PATCH("eShop/buyerOrders/{id}/action/confirmClassed")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> confirmClassed(@Path("id") String id, @Body ConfirmClassedRequestBody confirmClassedRequestBody);

    @PATCH("eShop/buyerOrders/{id}/action/payOrder")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> payOrder(@Path("id") String id, @Body Order order);

    /**
     * Four createOrder overloads post to eShop/orders, and Java picks one by the static type of
     * the argument. A bare null argument is ambiguous and does not compile without a cast.
     */
    @Headers("Content-Type: application/json")
    @POST("eShop/orders")
    Call<ResponseBody> createOrder(@Body Order order);

    @Headers("Content-Type: application/json")
    @POST("eShop/orders")
    Call<ResponseBody> createOrder(@Body OrderCreateModel orderCreateModel);

    /**
     * Adds tid and code to the query. tid is dropped when null, while the int code is sent even
     * when it is 0.
     */
    @Headers("Content-Type: application/json")
    @POST("eShop/orders")
    Call<ResponseBody> createOrder(@Body OrderCreateModel orderCreateModel,
                                   @Query("tid") String tid,
                                   @Query("code") int code);

    @GET("eShop/orderPays/search/findByOrderCode")
    Call<ResponseBody> checkPayResult(@Query("code") String code);

    /**
     * Sends role as a query parameter beside the refund id; a null role is dropped.
     */
    @GET("eShop/orderRefunds/{id}")
    Call<ResponseBody> orderRefunds(@Path("id") String id,
                                    @Query("role") String role);

    @PATCH("eShop/orderRefunds/{id}/action/agree")
    Call<ResponseBody> agree(@Path("id") String id);

    /**
     * Unlike agree, this sends a RefundRejectModel body, with the converter's default media type
     * since no header is forced.
     */
    @PATCH("eShop/orderRefunds/{id}/action/reject")
    Call<ResponseBody> reject(@Path("id") String id,
                              @Body RefundRejectModel refundRejectModel);

    @GET("eShop/sellerStatistics/{id}")
    Call<ResponseBody> eShopSellerStatistics(@Path("id") String uid);

    /**
     * version is a primitive int, so it is sent even when 0, while a null momentId is dropped.
     */
    @GET("eShop/buyerOrders/verify")
    Call<ResponseBody> orderVerify(@Query("momentId") String momentId,
                         @Query("version") int version);

    @Headers("Content-Type: application/json")
    @POST("eShop/orders")
    Call<ResponseBody> createOrder(@Body CreateOrderRequest createOrderRequest);

    /**
     * All three String filters are optional in effect, because null values are dropped, but both
     * long paging values are always sent.
     */
    @GET("moment/moments/collect/mine_study_zone")
    Call<ResponseBody> getMyBuyList(
            @Query("keyword") String keyword,
            @Query("owner") String owner,
            @Query("resourceType") String resourceType,
            @Query("pageNum") long pageNum,
            @Query("pageSize") long pageSize);

    /**
     * A GET has no body, so the JSON Content-Type is sent only as a plain header.
     */
    @GET("moment/viewRecords")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> myView(@Query("keyword") String keyword,
                              @Query("pageSize") long pageSize,
                              @Query("pageNum") long pageNum);

    @POST("delOrder")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> deleteOrder(@Body OrderDeleteRequest orderDeleteRequest);

    /**
     * Uses POST for this buyerOrders action path, where the other buyerOrders actions in this
     * interface use PATCH.
     */
    @Headers("Content-Type: application/json")
    @POST("eShop/buyerOrders/{id}/action/changeQuantity")
    Call<ResponseBody> changeQuantity(@Path("id") String id, @Body Order order);

    @POST("myFavoriteAllType")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> myFavoriteAllType(@Body MyFavoriteSearchRequest myBuyRequest);

    @POST("delMyView")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> delMyView(@Body MyViewDeleteRequest myBuyRequest);

    @GET("userCenter/users/addup/myPage")
    Call<ResponseBody> myPage();

    @POST("delMyFavorite")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> delMyFavorite(@Body MyFavoriteDeleteRequest myFavoriteRequest);

    @GET("searchEngine/keywords/search/findByKeywordAssociate")
    Call<ResponseBody> searchKeywordAssociate(@Query("keyword") String keyword);

    /**
     * Takes no parameters, so each call builds the same GET request.
     */
    @GET("moment/covers/rec/hottest")
    Call<ResponseBody> getLearnFilterPageEntryBg();

    @POST("moment/moments/collect/video_course/{order_engine}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> filterLearnVideo(@Path("order_engine") String order,
            @Body FilterInfoRequest searchByTypeRequest,
            @Query("pageNum") long pageNum,
            @Query("pageSize") long pageSize);

    @GET("getQiniuToken")
    Call<ResponseBody> getQiniuToken();

    @GET("getQiniuDomain")
    Call<ResponseBody> getQiniuDomain();

    /**
     * Paging is passed as Strings, so a null pageNum or pageSize is left out rather than sent as
     * 0.
     */
    @GET("userCenter/walletIncomeOutlayLogs/collect/myWalletLogs")
    Call<ResponseBody> getWalletDetailList(@Query("pageNum") String pageNum,
                                           @Query("pageSize") String pageSize);

    @GET("eShop/orders/addup/myWaitPayCount")
    Call<ResponseBody> myWaitPayCount(@Query("pageNum") String pageNum,
                                      @Query("pageSize") String pageSize);

    /**
     * momentId, pageNum and pageSize are each dropped when null, so a call with all nulls sends a
     * bare GET.
     */
    @GET("eShop/orders/addup/myWaitPayDetail")
    Call<ResponseBody> myWaitPayDetails(@Query("momentId") String momentId,
                                        @Query("pageNum") String pageNum,
                                        @Query("pageSize") String pageSize);

    /**
     * Patches the same crm/customers/{id} resource that oauth2UserInfo reads, with a
     * CustomerRequestModel as the JSON body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("crm/customers/{id}")
    Call<ResponseBody> customerPatch(@Path("id") String id, @Body CustomerRequestModel customerRequestModel);

    //学习页面，大课列表
    @Headers("Content-Type: application/json")
    @POST("moment/moments/collect/major_course/{order_engine}")
    Call<ResponseBody> filterMajorCourse(@Path("order_engine") String order, @Body FilterInfoRequest filterInfoRequest, @Query("pageNum") long pageNum, @Query("pageSize") long pageSize);

    @POST("userCenter/users/action/withdraw")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> withdraw(@Body WithdrawModel withdrawModel);

    /**
     * Takes the same split as the account-reset methods: the verification code goes in the query
     * and the password model in the JSON body.
     */
    @PATCH("userCenter/users/action/setWalletPassword")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> setWalletPassword(@Query("code") String code, @Body WalletPwdModel walletPwdModel);

    @Headers("Content-Type: application/json")
    @POST("statistics/shareLog")
    Call<ResponseBody> shareLog(@Body ShareLogRequest shareLogRequest);

    /**
     * Three getMoment overloads share this path. Null source or resourceId values are dropped, so
     * getMoment(u, null, null) builds the same request as getMoment(u).
     */
    @GET("moment/moments/{uid}")
    Call<ResponseBody> getMoment(@Path("uid") String uid);

    @GET("moment/moments/{uid}")
    Call<ResponseBody> getMoment(@Path("uid") String uid, @Query("source") String source, @Query("resourceId") String resourceId);

    /**
     * Adds tid and code to the query. code is a primitive int and is always sent, while a null tid
     * is dropped.
     */
    @GET("moment/moments/{uid}")
    Call<ResponseBody> getMoment(@Path("uid") String uid, @Query("source") String source, @Query("resourceId") String resourceId, @Query("tid") String tid, @Query("code")  int code);
}
