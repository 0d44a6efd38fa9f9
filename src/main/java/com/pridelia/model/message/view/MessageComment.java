package com.pridelia.model.message.view;

/**
 * A comment as a notice shows it: its id, text and writer's name; originComment is the comment it
 * answers, or null for a comment on the moment itself.
 */
public class MessageComment {
    private String id;
    private String content;
    private String user;
    private MessageComment originComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public MessageComment getOriginComment() {
        return originComment;
    }

    public void setOriginComment(MessageComment originComment) {
        this.originComment = originComment;
    }
}
