package com.pridelia.page.my.message.util;

import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventNewMessage;
import com.pridelia.model.response.GetNoticeCountAndRecordResponse;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.RetrofitUtil;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The counts of new (unread) notices by the app's message type: the types of
 * GetNoticeCountAndRecordResponse.Data (0 system, 1 like, 2 collection, 3 comment, 4 order) and
 * TYPE_ATTENTION for a new follower. The server's counts replace them when they are asked for; a
 * push adds one. Every change posts EventNewMessage. Kept in memory only.
 */
public class MessageUtil {

    public static final int TYPE_ATTENTION = 5;

    /**
     * Unseen notices by message type; made on first use.
     */
    private static Map<Integer, Integer> sNewMessageCounts;

    private static synchronized Map<Integer, Integer> counts() {
        if (sNewMessageCounts == null) {
            sNewMessageCounts = new HashMap<>();
        }
        return sNewMessageCounts;
    }

    /**
     * Forgets every new message, e.g. when the user is signed out.
     */
    public static void clearNewMessage() {
        synchronized (MessageUtil.class) {
            counts().clear();
        }
        EventBus.getDefault().post(new EventNewMessage());
    }

    /**
     * Counts one more new message of the type (a push told of it); an unknown type (below 0) is
     * not counted.
     */
    public static void receiveNewMessage(int type) {
        if (type < 0) {
            return;
        }
        synchronized (MessageUtil.class) {
            Integer count = counts().get(type);
            counts().put(type, count == null ? 1 : count + 1);
        }
        EventBus.getDefault().post(new EventNewMessage());
    }

    /**
     * The new messages of the given types together; of all types when none is given.
     */
    public static synchronized int getNewMessageCount(int... types) {
        int sum = 0;
        if (types.length == 0) {
            for (int count : counts().values()) {
                sum += count;
            }
            return sum;
        }
        for (int type : types) {
            Integer count = counts().get(type);
            sum += count == null ? 0 : count;
        }
        return sum;
    }

    /**
     * Asks the server for the unread notices of each type (getNoticeCountAndRecord) and takes its
     * counts; a signed-out user has none to ask for.
     */
    public static void requestNewMessageCount() {
        if (!AccountUtil.isLogin()) {
            return;
        }
        ApiManager.getService().getNoticeCountAndRecord().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    GetNoticeCountAndRecordResponse countResponse = JSON.parseObject(
                            RetrofitUtil.getResponseBodyAsString(response), GetNoticeCountAndRecordResponse.class);
                    if (countResponse.data == null) {
                        return;
                    }
                    synchronized (MessageUtil.class) {
                        for (GetNoticeCountAndRecordResponse.Data data : countResponse.data) {
                            counts().put(data.type, data.messageCount);
                        }
                    }
                    EventBus.getDefault().post(new EventNewMessage());
                } catch (Exception e) {
                    // An unreadable answer leaves the counts as they were.
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * The app's message type of a notice type of the server ("system", "praise", "favorite",
     * "comment", "order", "attention"); -1 for any other.
     */
    public static int convertServerMessageTypeToAppMessageType(String serverType) {
        if (serverType == null) {
            return -1;
        }
        switch (serverType) {
            case "system":
                return GetNoticeCountAndRecordResponse.Data.TYPE_SYSTEM;
            case "praise":
                return GetNoticeCountAndRecordResponse.Data.TYPE_LIKE;
            case "favorite":
                return GetNoticeCountAndRecordResponse.Data.TYPE_COLLECTION;
            case "comment":
                return GetNoticeCountAndRecordResponse.Data.TYPE_COMMENT;
            case "order":
                return GetNoticeCountAndRecordResponse.Data.TYPE_ORDER;
            case "attention":
                return TYPE_ATTENTION;
            default:
                return -1;
        }
    }

    /**
     * The message rows' target type of a moment's subject, as the message pages map it: 1 video,
     * 2 photo, 3 article, 4 special topic, 7 video course, 8 major course, 9 private course,
     * 10 training course, 5 for anything else.
     */
    public static int convertMomentSubjectToTargetType(String subject) {
        switch (subject) {
            case "video":
                return 1;
            case "photo":
                return 2;
            case "article":
                return 3;
            case "special_topic":
                return 4;
            case "video_course":
                return 7;
            case "major_course":
                return 8;
            case "private_course":
                return 9;
            case "training_course":
                return 10;
            default:
                return 5;
        }
    }
}
