package com.pridelia.page.my.message.notifymessage.sysmessage.model;

import java.util.List;

/**
 * One row of the system message list: the message's id, title, text, time and the operations the
 * user may take on it.
 */
public class SystemMessage {
    private String id;
    private String title;
    private String content;
    private long time;
    private List<Operation> operationList;

    private SystemMessage(Builder builder) {
        id = builder.id;
        title = builder.title;
        content = builder.content;
        time = builder.time;
        operationList = builder.operationList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public List<Operation> getOperationList() {
        return operationList;
    }

    public static final class Builder {
        private String id;
        private String title;
        private String content;
        private long time;
        private List<Operation> operationList;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder time(long val) {
            time = val;
            return this;
        }

        public Builder operationList(List<Operation> val) {
            operationList = val;
            return this;
        }

        public SystemMessage build() {
            return new SystemMessage(this);
        }
    }
}
