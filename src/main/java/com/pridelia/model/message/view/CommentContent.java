package com.pridelia.model.message.view;

/**
 * Content of a "comment" notice: who commented, on which moment, and the comment.
 */
public class CommentContent {
    private MessageUser sender;
    private MessageMoment moment;
    private MessageComment comment;

    public MessageUser getSender() {
        return sender;
    }

    public void setSender(MessageUser sender) {
        this.sender = sender;
    }

    public MessageMoment getMoment() {
        return moment;
    }

    public void setMoment(MessageMoment moment) {
        this.moment = moment;
    }

    public MessageComment getComment() {
        return comment;
    }

    public void setComment(MessageComment comment) {
        this.comment = comment;
    }
}
