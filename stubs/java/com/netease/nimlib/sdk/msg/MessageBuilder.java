// Stand-in for com.netease.nimlib.sdk.msg.MessageBuilder (NetEase IM SDK, an IM service that is not
// reachable here): builds the messages the app sends or opens sessions with.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    /**
     * A message to sessionId whose payload is the app's own attachment.
     */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return new Message(sessionId, sessionType, MsgTypeEnum.custom, null, attachment, System.currentTimeMillis());
    }

    /**
     * A text message to sessionId.
     */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new Message(sessionId, sessionType, MsgTypeEnum.text, text, null, System.currentTimeMillis());
    }

    /**
     * A message with nothing in it, naming only its conversation and time.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new Message(sessionId, sessionType, MsgTypeEnum.undef, null, null, time);
    }

    static class Message implements IMMessage {
        final String sessionId;
        final SessionTypeEnum sessionType;
        final MsgTypeEnum msgType;
        final String content;
        final transient MsgAttachment attachment;
        long time;
        String fromAccount;

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment, long time) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
            this.attachment = attachment;
            this.time = time;
        }

        /**
         * The same message as the other side holds it: its conversation is the sender's.
         */
        Message received() {
            Message message = new Message(fromAccount, sessionType, msgType, content, attachment, time);
            message.fromAccount = fromAccount;
            return message;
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
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }
    }
}
