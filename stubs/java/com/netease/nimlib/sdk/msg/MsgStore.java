// Part of the stand-in for the NetEase IM SDK (an IM service that is not reachable here): the IM
// service's part, kept in memory in this process: who is signed in, and every conversation's
// messages as each side holds them, with the messages not yet read. MsgService, NimUIKit and the
// UIKit's chat page work on it.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgStore {

    private static MsgStore instance;

    /** The signed-in IM account, null when none is. */
    private String account;

    /** Messages by owner account, then by the other side's account, oldest first. */
    private final Map<String, Map<String, List<IMMessage>>> conversations = new HashMap<>();

    /** Unread received messages by owner account, then by the other side's account. */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();

    public static synchronized MsgStore get() {
        if (instance == null) {
            instance = new MsgStore();
        }
        return instance;
    }

    public synchronized String getAccount() {
        return account;
    }

    public synchronized void setAccount(String account) {
        this.account = account;
    }

    /**
     * Sends message from the signed-in account: both sides hold it, and it is unread for the
     * receiver. Returns false when no account is signed in.
     */
    public synchronized boolean send(IMMessage message) {
        if (account == null || !(message instanceof MessageBuilder.Message)) {
            return false;
        }
        MessageBuilder.Message sent = (MessageBuilder.Message) message;
        sent.fromAccount = account;
        sent.time = System.currentTimeMillis();
        conversation(account, sent.sessionId).add(sent);
        if (!sent.sessionId.equals(account)) {
            conversation(sent.sessionId, account).add(sent.received());
            Map<String, Integer> counts = unreadOf(sent.sessionId);
            Integer count = counts.get(account);
            counts.put(account, count == null ? 1 : count + 1);
        }
        return true;
    }

    /**
     * The signed-in account's messages with other, oldest first; they count as read from now.
     */
    public synchronized List<IMMessage> read(String other) {
        if (account == null) {
            return Collections.emptyList();
        }
        unreadOf(account).remove(other);
        return new ArrayList<>(conversation(account, other));
    }

    /**
     * The signed-in account's conversations, the latest first.
     */
    public synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>();
        if (account == null || !conversations.containsKey(account)) {
            return list;
        }
        for (Map.Entry<String, List<IMMessage>> entry : conversations.get(account).entrySet()) {
            List<IMMessage> messages = entry.getValue();
            Integer count = unreadOf(account).get(entry.getKey());
            list.add(new Contact(entry.getKey(), messages.get(messages.size() - 1), count == null ? 0 : count));
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    private List<IMMessage> conversation(String owner, String other) {
        Map<String, List<IMMessage>> mine = conversations.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            conversations.put(owner, mine);
        }
        List<IMMessage> messages = mine.get(other);
        if (messages == null) {
            messages = new ArrayList<>();
            mine.put(other, messages);
        }
        return messages;
    }

    private Map<String, Integer> unreadOf(String owner) {
        Map<String, Integer> counts = unread.get(owner);
        if (counts == null) {
            counts = new HashMap<>();
            unread.put(owner, counts);
        }
        return counts;
    }

    /**
     * One conversation of the list: the other side and its last message.
     */
    private static class Contact implements RecentContact {
        private final String contactId;
        private final IMMessage last;
        private final int unreadCount;
        private MsgStatusEnum status = MsgStatusEnum.success;
        private long tag;
        private Map<String, Object> extension;

        Contact(String contactId, IMMessage last, int unreadCount) {
            this.contactId = contactId;
            this.last = last;
            this.unreadCount = unreadCount;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public String getFromNick() {
            return last.getFromAccount();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        @Override
        public String getRecentMessageId() {
            return contactId + "-" + last.getTime();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return status;
        }

        @Override
        public void setMsgStatus(MsgStatusEnum msgStatusEnum) {
            status = msgStatusEnum;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        @Override
        public void setTag(long tag) {
            this.tag = tag;
        }

        @Override
        public long getTag() {
            return tag;
        }

        @Override
        public Map<String, Object> getExtension() {
            return extension;
        }

        @Override
        public void setExtension(Map<String, Object> extension) {
            this.extension = extension;
        }
    }
}
