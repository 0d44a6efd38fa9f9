// Stand-in for com.netease.nimlib.sdk.msg.MessageBuilder (NetEase IM SDK, an IM service that is not
// reachable here): builds the messages the app sends. Only the custom message the app builds.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    /**
     * A message to sessionId whose payload is the app's own attachment.
     */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return new Message(sessionId, sessionType, attachment);
    }

    private static class Message implements IMMessage {
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgAttachment attachment;

        Message(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.attachment = attachment;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }
    }
}
