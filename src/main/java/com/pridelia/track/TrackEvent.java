/*
 * Defines analytics event ids, each paired with a _LABEL constant, and sends them through
 * StatService. Callers pass an id and its label to one of four sendEvent overloads. The two short
 * overloads delegate with singleTrack false, and the attrs variants also forward a map of extra
 * attributes. Each instance records the ids it has sent, so the once-only rule of singleTrack
 * applies per TrackEvent instance and lasts as long as that instance.
 */
package com.pridelia.track;

import android.content.Context;

import com.baidu.mobstat.StatService;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TrackEvent {

    //    对我的缓存文件夹的操作
    /**
     * 我的缓存完成数量
     */
    public static final String MY_CACHE_FINISH_NUM = "my_cache_finish_num";
    /**
     * The _LABEL value is sent as the event label next to its id. Each id value is its constant
     * name in lower case, which keeps the values distinct; changing a value sends a different id
     * and gives it separate once-only tracking.
     */
    public static final String MY_CACHE_FINISH_NUM_LABEL = "我的缓存完成数量";

    /**
     * 我的缓存暂停数量
     */
    public static final String MY_CACHE_PAUSE_NUM = "my_cache_pause_num";
    public static final String MY_CACHE_PAUSE_NUM_LABEL = "我的缓存暂停数量";


    /**
     * These three ids have no doc comment. Their labels name the final payment, order confirmation
     * and payment confirmation steps.
     */
    public static final String PAY_SUCCESS = "pay_success";
    public static final String PAY_SUCCESS_LABEL = "最终付款";

    public static final String CONFIRM_ORDER = "confirm_order";
    public static final String CONFIRM_ORDER_LABEL = "确认订单";

    public static final String CONFIRM_PAY = "confirm_pay";
    public static final String CONFIRM_PAY_LABEL = "确认支付";

    /**
     * 我购买的教学视频的查看最大时间
     */
    public static final String MY_BUY_LEARN_VIDEO_VIEW_DATE = "my_buy_learn_video_view_date";
    /**
     * This id and the two view-time ids after it name a date or duration, but the label-only
     * sendEvent sends no value. Within this class, the only way to send extra values is the attrs
     * map of the five-argument overload.
     */
    public static final String MY_BUY_LEARN_VIDEO_VIEW_DATE_LABEL = "多久之前查看了我的已买的教学视频";


    /**
     * 我的浏览内容查看最大时间
     */
    public static final String MY_VIEW_CONTENT_VIEW_HOW_LONG = "my_view_content_view_how_long";
    public static final String MY_VIEW_CONTENT_VIEW_HOW_LONG_LABEL = "多久之前查看了我的浏览里面的内容";

    /**
     * 我的收藏中的内容的查看最大时间
     */
    public static final String MY_FAVORITE_CONTENT_VIEW_DATE = "my_favorite_content_view_date";
    public static final String MY_FAVORITE_CONTENT_VIEW_DATE_LABEL = "多久之前查看了我的收藏里面的内容";

    /**
     * 评论消息页面回复成功
     */
    public static final String MY_COMMENT_MSG_REPLY_SUCCESS = "my_comment_msg_reply_success";
    public static final String MY_COMMENT_MSG_REPLY_SUCCESS_LABEL = "评论消息页面回复成功";

    //数据监测
    /**
     * 发布初始的视频分集视频的个数
     */
    public static final String PUBLISH_NORMAL_VIDEO_NUM = "publish_normal_video_num";
    public static final String PUBLISH_NORMAL_VIDEO_NUM_LABEL = "普通视频集束";

    /**
     * 发布初始的视频分集视频的大小
     */
    public static final String PUBLISH_NORMAL_VIDEO_SIZE = "publish_normal_video_size";
    public static final String PUBLISH_NORMAL_VIDEO_SIZE_LABEL = "普通视频每集大小";


    /**
     * 发布图集中图片的数量
     */
    public static final String PUBLISH_PHOTO_NUM = "publish_photo_num";
    public static final String PUBLISH_PHOTO_NUM_LABEL = "发布图集中图片的数量";


    /**
     * 发布文章中包含的图片视频数量
     */
    public static final String PUBLISH_PHOTO_VIDEO_NUM = "publish_photo_video_num";
    public static final String PUBLISH_PHOTO_VIDEO_NUM_LABEL = "发布文章中包含的图片视频数量";

    //编辑页面

    /**
     * 添加视频中选择拍摄视频
     */
    public static final String NORMAL_VIDEO_ADD_RECORD_VIDEO = "normal_video_add_record_video";
    public static final String NORMAL_VIDEO_ADD_RECORD_VIDEO_LABEL = "添加拍摄视频";

    /**
     * 添加视频中选择已有视频
     */
    public static final String NORMAL_VIDEO_ADD_NO_REC_VIDEO = "normal_video_add_no_rec_video";
    public static final String NORMAL_VIDEO_ADD_NO_REC_VIDEO_LABEL = "添加已有视频";

    /**
     * 修改普通视频的分集视频动作
     */
    public static final String NORMAL_VIDEO_MOD_SUB_VIDEO_ACT = "normal_video_mod_sub_video_act";
    public static final String NORMAL_VIDEO_MOD_SUB_VIDEO_ACT_LABEL = "修改普通视频分集视频动作";

    /**
     * 修改普通视频的分集视频
     */
    public static final String NORMAL_VIDEO_MOD_SPLIT_VIDEO = "normal_video_mod_split_video";
    public static final String NORMAL_VIDEO_MOD_SPLIT_VIDEO_LABEL = "修改普通视频分集视频";

    /**
     * 普通视频选择标签
     */
    public static final String NORMAL_VIDEO_ADD_TAG = "normal_video_add_tag";
    public static final String NORMAL_VIDEO_ADD_TAG_LABEL = "普通视频添加标签";

    /**
     * 预览普通视频
     */
    public static final String NORMAL_VIDEO_PREVIEW = "normal_video_preview";
    public static final String NORMAL_VIDEO_PREVIEW_LABEL = "预览普通视频";


    //编辑教学视频页面

    /**
     * 修改教学视频的分集视频动作
     */
    public static final String LEARN_VIDEO_MOD_SUB_VIDEO_ACT = "learn_video_mod_sub_video_act";
    public static final String LEARN_VIDEO_MOD_SUB_VIDEO_ACT_LABEL = "修改教学视频分集视频动作";

    /**
     * 修改教学视频的分集视频
     */
    public static final String LEARN_VIDEO_MODIFY_SPLIT_VIDEO = "learn_video_modify_split_video";
    /**
     * This learn-video id spells out modify, where its normal-video counterpart uses mod, and
     * later ids mix unsel and unselect. The two families are not parallel, so copy exact values
     * instead of deriving them.
     */
    public static final String LEARN_VIDEO_MODIFY_SPLIT_VIDEO_LABEL = "修改教学视频分集视频";

    /**
     * 是否选择第一集作为试看
     */
    public static final String LEARN_VIDEO_TRAIL_FIRST = "learn_video_trail_first";
    /**
     * The label asks a yes/no question, but neither the id nor the label carries the answer, so
     * the answer can only travel in attrs.
     */
    public static final String LEARN_VIDEO_TRAIL_FIRST_LABEL = "是否选择第一集作为试看";

    /**
     * 教学视频添加标签
     */
    public static final String LEARN_VIDEO_ADD_TAG = "learn_video_add_tag";
    public static final String LEARN_VIDEO_ADD_TAG_LABEL = "教学视频添加标签";

    /**
     * 预览教学视频
     */
    public static final String LEARN_VIDEO_PREVIEW = "learn_video_preview";
    public static final String LEARN_VIDEO_PREVIEW_LABEL = "预览教学视频";

    /**
     * 教学视频的发布类型
     */
    public static final String LEARN_VIDEO_PUBLISH_TYPE = "learn_video_publish_type";
    public static final String LEARN_VIDEO_PUBLISH_TYPE_LABEL = "教学视频的发布类型";
    /**
     * 教学视频的发布时长
     */
    public static final String LEARN_VIDEO_PUBLISH_DURATION = "learn_video_publish_duration";
    public static final String LEARN_VIDEO_PUBLISH_DURATION_LABEL = "教学视频发布时长";

    /**
     * 发布教学视频成功
     */
    public static final String LEARN_VIDEO_PUBLISH_FINISH = "learn_video_publish_finish";
    public static final String LEARN_VIDEO_PUBLISH_FINISH_LABEL = "教学视频发布量";

    /**
     * 发布教学视频失败
     */
    public static final String LEARN_VIDEO_PUBLISH_FAILED = "learn_video_publish_failed";
    public static final String LEARN_VIDEO_PUBLISH_FAILED_LABEL = "发布教学视频失败";

    /**
     * 教学视频审核未通过转化为已发布
     */
    public static final String LEARN_VIDEO_STATUS_REJ_TO_PUB = "learn_video_status_rej_to_pub";
    public static final String LEARN_VIDEO_STATUS_REJ_TO_PUB_LABEL = "教学视频审核未通过转化为已发布";

    /**
     * 修改未发布的教学视频的发布方式
     */

    public static final String UNPUB_LEARN_VIDEO_PUB_METHOD = "unpub_learn_video_pub_method";
    public static final String UNPUB_LEARN_VIDEO_PUB_METHOD_LABEL = "未发布教学视频的发布方式";


    /**
     * 被删除的上传中的教学视频的上传时长
     */
    public static final String DEL_PUBLISHING_LEARN_VIDEO_DUR = "del_publishing_learn_video_dur";
    public static final String DEL_PUBLISHING_LEARN_VIDEO_DUR_LABEL = "被删除的上传中教学视频的上传时长";


    /**
     * 删除的教学视频状态
     */
    public static final String DELETE_LEARN_VIDEO_STATUS = "delete_learn_video_status";
    public static final String DELETE_LEARN_VIDEO_STATUS_LABEL = "删除的教学视频状态";

    /**
     * 已发布教学视频编辑后发布
     */
    public static final String PUBLISH_LEARN_VIDEO_EDIT = "publish_learn_video_edit";
    public static final String PUBLISH_LEARN_VIDEO_EDIT_LABEL = "已发布教学视频编辑后发布";

    /**
     * 删除发布中的动态
     */
    public static final String DELETE_PUBLISHING_DYNAMIC = "delete_publishing_dynamic";
    public static final String DELETE_PUBLISHING_DYNAMIC_LABEL = "删除发布中的动态";

    /**
     * 删除已发布的动态
     */
    public static final String DELETE_PUBLISHED_DYNAMIC = "delete_published_dynamic";
    public static final String DELETE_PUBLISHED_DYNAMIC_LABEL = "删除已发布的动态";

    /**
     * 取消选择普通视频
     */
    public static final String CANCEL_SELECT_NORMAL_VIDEO = "cancel_select_normal_video";
    public static final String CANCEL_SELECT_NORMAL_VIDEO_LABEL = "取消选择普通视频";


    /**
     * 取消发布普通视频
     */
    public static final String CANCEL_PUBLISH_NORMAL_VIDEO = "cancel_publish_normal_video";
    public static final String CANCEL_PUBLISH_NORMAL_VIDEO_LABEL = "取消发布普通视频";

    /**
     * 完成选择普通视频子视频封面
     */
    public static final String FIN_SELECT_NORMAL_VIDEO_COVER = "fin_select_normal_video_cover";
    public static final String FIN_SELECT_NORMAL_VIDEO_COVER_LABEL = "完成选择普通视频子视频封面";

    /**
     * 取消选择普通视频子视频封面
     */
    public static final String UNSEL_NORMAL_VIDEO_SUB_COVER = "unsel_normal_video_sub_cover";
    public static final String UNSEL_NORMAL_VIDEO_SUB_COVER_LABEL = "取消选择普通视频子视频封面";

    /**
     * 选择的普通视频封面的类型
     */
    public static final String SELECT_NORMAL_VIDEO_COVER_TYPE = "select_normal_video_cover_type";
    public static final String SELECT_NORMAL_VIDEO_COVER_TYPE_LABEL = "选择的普通视频封面的类型";

    /**
     * 编辑时取消选择普通视频
     */
    public static final String UNSELECT_NORMAL_VIDEO_EDIT = "unselect_normal_video_edit";
    public static final String UNSELECT_NORMAL_VIDEO_EDIT_LABEL = "编辑时取消选择普通视频";

    /**
     * 取消选择教学视频
     */
    public static final String CANCEL_SELECT_LEARN_VIDEO = "cancel_select_learn_video";
    public static final String CANCEL_SELECT_LEARN_VIDEO_LABEL = "取消选择教学视频";

    /**
     * 编辑时取消选择教学视频
     */
    public static final String CANCEL_SELECT_LEARN_VIDEO_EDIT = "cancel_select_learn_video_edit";
    public static final String CANCEL_SELECT_LEARN_VIDEO_EDIT_LABEL = "编辑时取消选择教学视频";

    /**
     * 取消发布教学视频
     */
    public static final String CANCEL_PUBLISH_LEARN_VIDEO = "cancel_publish_learn_video";
    public static final String CANCEL_PUBLISH_LEARN_VIDEO_LABEL = "取消发布教学视频";

    /**
     * 完成选择学习视频子视频封面
     */
    public static final String FIN_SELECT_LEARN_VIDEO_COVER = "fin_select_learn_video_cover";
    public static final String FIN_SELECT_LEARN_VIDEO_COVER_LABEL = "完成选择教学视频子视频封面";

    /**
     * 取消选择教学视频子视频封面
     */
    public static final String UNSELECT_LEARN_VIDEO_SUB_COVER = "unselect_learn_video_sub_cover";
    public static final String UNSELECT_LEARN_VIDEO_SUB_COVER_LABEL = "取消选择教学视频子视频封面";

    /**
     * 选择教学视频的封面类型
     */
    public static final String SELECT_LEARN_VIDEO_COVER_TYPE = "select_learn_video_cover_type";
    public static final String SELECT_LEARN_VIDEO_COVER_TYPE_LABEL = "选择的教学视频封面的类型";

    /**
     * 刪除未完成的缓存
     */
    public static final String DELETE_MY_UNFINISH_CACHE = "delete_my_unfinish_cache";
    public static final String DELETE_MY_UNFINISH_CACHE_LABEL = "删除未完成的缓存";

    /**
     * 全局搜索方式
     */
    public static final String GLOBAL_SEARCH_METHOD = "global_search_method";
    public static final String GLOBAL_SEARCH_METHOD_LABEL = "全局搜索方式";

    /**
     * 在详情页立即购买
     */
    public static final String DETAIL_PAGE_BUY = "detail_page_buy";
    /**
     * A new event needs an id constant and a matching _LABEL constant. Its value must stay unique,
     * because eventIdList matches ids by value.
     */
    public static final String DETAIL_PAGE_BUY_LABEL = "详情页立即购买";


    /**
     * Holds each id this instance has sent at least once, with no duplicates. The list only grows,
     * and contains scans it from the start, so each check costs more as distinct ids accumulate.
     */
    List<String> eventIdList = new LinkedList<>();

    /**
     * This always sends, because singleTrack is false, but it still records the id, so a later
     * once-only call for the same id is skipped.
     */
    public void sendEvent(Context context, String eventId, String eventLabel) {
        sendEvent(context, eventId, eventLabel, false);
    }

    /**
     * Behaves like the three-argument form, but forwards attrs through the five-argument overload.
     */
    public void sendEvent(Context context, String eventId, String eventLabel, Map<String, String> attrs) {
        sendEvent(context, eventId, eventLabel, attrs, false);
    }

    // with singleTrack set, an event id that was already sent is skipped
    public void sendEvent(Context context, String eventId, String eventLabel, boolean singleTrack) {
        // Sends unless singleTrack is true and this instance already sent the id through any
        // overload. Example: sending "a" with false sends and records it; sending "a" with true
        // then sends nothing; sending "a" with false again sends.
        if (!singleTrack || !eventIdList.contains(eventId)) {
            // The second check keeps eventIdList free of duplicates when singleTrack is false and
            // the id was already recorded.
            if (!eventIdList.contains(eventId)) {
                eventIdList.add(eventId);
            }
            // The id is recorded before the send, so it counts as sent even if StatService.onEvent
            // throws.
            StatService.onEvent(context, eventId, eventLabel);
        }
    }

    /**
     * Follows the same once-only rule as the four-argument form. Both overloads share eventIdList,
     * so an id sent without attrs also blocks a later once-only send with attrs.
     */
    public void sendEvent(Context context, String eventId, String eventLabel, Map<String, String> attrs, boolean singleTrack) {
        if (!singleTrack || !eventIdList.contains(eventId)) {
            if (!eventIdList.contains(eventId)) {
                eventIdList.add(eventId);
            }
            // Unlike the label-only call, this form passes a fixed 1 together with attrs to
            // StatService.onEvent.
            StatService.onEvent(context, eventId, eventLabel, 1, attrs);
        }
    }

}
