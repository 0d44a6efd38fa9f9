/*
 * Handles JPush broadcasts by their action. For custom messages, the JSON payload becomes a
 * JMessage, and its type decides the result: either MessageUtil is told of a new message, or a
 * moment-status event is posted on the default EventBus. When a notification is opened, a router
 * path is read from its extras JSON and passed to Router. Registration and notification-received
 * actions do nothing, and any other action is logged.
 */
package com.pridelia.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pridelia.arouter.Router;
import com.pridelia.base.eventbus.EventServerChangeMomentStatus;
import com.pridelia.model.message.push.DataObject;
import com.pridelia.model.message.push.JMessage;
import com.pridelia.model.message.push.MomentStatusDataObject;
import com.pridelia.page.my.message.util.MessageUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class JPushReceiver extends BroadcastReceiver {
    public static final String TAG = JPushReceiver.class.getSimpleName();
    public static final String KEY_ROUTER = "router";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        // A null or empty action returns before the bundle is read.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            // Any exception from parsing or dispatch below is caught and logged, so a bad payload
            // never escapes the receiver.
            try {
                String messageString = bundle.getString("cn.jpush.android.MESSAGE");
                JMessage jMessage = JSON.parseObject(messageString, JMessage.class);
                // A negative result from comparing "1.0" with the message version throws, so the
                // catch logs it and nothing is dispatched.
                if (StringUtils.versionCompare("1.0", jMessage.getVersion()) < 0) {
                    throw new Exception("message version not match app version");
                }

                switch (jMessage.getType()) {
                    case "message":
                        DataObject dataObject = JSON.parseObject(jMessage.getData(), DataObject.class);

                        // The server's type in the data object is mapped to the app's message type
                        // before the new-message notice is raised.
                        MessageUtil.receiveNewMessage(MessageUtil.convertServerMessageTypeToAppMessageType(dataObject.getType()));
                        break;

                    case "attention":
                        // The data of this type is not parsed; the fixed type 5 is used directly.
                        MessageUtil.receiveNewMessage(5);
                        break;

                    case "momentStatus":
                        MomentStatusDataObject momentStatusDataObject = JSON.parseObject(jMessage.getData(), MomentStatusDataObject.class);
                        // The data object's desc becomes the event's message field.
                        EventBus.getDefault().post(EventServerChangeMomentStatus.newBuilder()
                                .momentId(momentStatusDataObject.getMomentId())
                                .subject(momentStatusDataObject.getSubject())
                                .message(momentStatusDataObject.getDesc())
                                .targetStatus(momentStatusDataObject.getTargetStatus())
                                .build());

                        break;

                    // Unknown types are dropped without logging.
                    default:

                        break;
                }

            } catch (Exception e) {
                Timber.e("onReceive:" + Log.getStackTraceString(e));
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            Log.e(TAG, "用户点击打开了通知");

            // 在这里可以自己写代码去定义用户点击后的行为
            String jsonString = bundle.getString("cn.jpush.android.EXTRA");
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    // If the extras are not a JSON object, parsing or the cast fails and the empty
                    // catch drops the click without routing.
                    Map<String, String> jsonMap = (Map<String, String>) JSON.parse(jsonString);
                    String router = jsonMap.get(KEY_ROUTER);
                    Router.start(router);
                } catch (Exception ex) {

                }
            }
        } else {
            Log.e(TAG, "Unhandled intent - " + action);
        }
    }


}
