package com.pridelia.im;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pridelia.im.model.CustomMessageType;
import com.pridelia.im.model.CustomMsgData;
import com.pridelia.im.model.attachment.CustomAttachment;
import com.pridelia.im.model.attachment.SubjectAttachment;
import com.pridelia.im.model.attachment.UserAttachment;
import com.pridelia.utils.AccountUtil;

/**
 * The app's side of the IM sessions. LoginManager calls otherImLoginCallback after the IM login
 * succeeds and otherImLogoutCallback when the user logs out. Opens chats and sends the app's own
 * cards (a moment, a user's home page) as custom IM messages.
 */
public class SessionHelper {

    private static final String TAG = "SessionHelper";

    private static SessionHelper mInstance = null;

    private SessionHelper() {
    }

    public static synchronized SessionHelper getInstance() {
        if (null == mInstance) {
            mInstance = new SessionHelper();
        }
        return mInstance;
    }

    /**
     * Records the IM account that is now signed in.
     */
    public static void otherImLoginCallback() {
        LoginInfo loginInfo = AccountUtil.getLoginInfo();
        ImCache.setAccount(loginInfo != null ? loginInfo.getAccount() : null);
    }

    /**
     * Forgets the IM account recorded at login.
     */
    public static void otherImLogoutCallback() {
        ImCache.setAccount(null);
    }

    /**
     * Opens the chat with the IM account accid.
     */
    public static void startP2PSession(Context context, String accid) {
        NimUIKit.startP2PSession(context, accid);
    }

    /**
     * Sends accid a moment card: cover and title, momentInfo as the second line, price shown for
     * courses; tapping it opens router.
     */
    public void sendMomentMessage(String accid, String subject, String cover, String title, String momentInfo, String router, String price) {
        CustomMsgData customMsgData = new CustomMsgData();
        customMsgData.setSubject(subject);
        customMsgData.setImage(cover);
        customMsgData.setTitle(title);
        customMsgData.setSubtitle(momentInfo);
        customMsgData.setRouter(router);
        customMsgData.setPrice(price);
        SubjectAttachment attachment = new SubjectAttachment();
        attachment.setKeyType(CustomMessageType.moment);
        attachment.setKetData(customMsgData);
        sendCustomMessage(accid, attachment);
    }

    /**
     * Sends accid a user card: avatar and account, followerStr as the second line; tapping it opens
     * router.
     */
    public void sendUserHomePageMessage(String accid, String avatar, String account, String followerStr, String router) {
        CustomMsgData customMsgData = new CustomMsgData();
        customMsgData.setImage(avatar);
        customMsgData.setTitle(account);
        customMsgData.setSubtitle(followerStr);
        customMsgData.setRouter(router);
        UserAttachment attachment = new UserAttachment();
        attachment.setKeyType(CustomMessageType.user);
        attachment.setKetData(customMsgData);
        sendCustomMessage(accid, attachment);
    }

    private void sendCustomMessage(final String accid, CustomAttachment attachment) {
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment);
        // The IM service answers later; the callers have already told the user it was shared.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.i(TAG, "custom message sent to " + accid);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.i(TAG, "custom message to " + accid + " failed, code " + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.i(TAG, "custom message to " + accid + " failed: " + exception);
            }
        });
    }
}
